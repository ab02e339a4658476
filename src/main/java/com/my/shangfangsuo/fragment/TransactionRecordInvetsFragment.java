/*
 * Lists account records from Constant.ACCOUNTLOG, with the query's third parameter set to "3", in
 * a RecyclerView with pull-to-refresh and load-more when the last row comes into view. The refresh
 * listener, the scroll listener, the retry click and initData's callbacks all share page and list.
 * Page 1 responses replace list, and later pages are appended after page is raised. onCreateView
 * binds the views and builds the adapter before the first initData. onDestroyView's unbind nulls
 * the view fields, so each callback checks them before using views.
 */
package com.my.shangfangsuo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.TransactionRecordAdapter;
import com.my.shangfangsuo.bean.TransactionRecordBean;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class TransactionRecordInvetsFragment extends Fragment {


    @Bind(R.id.fragment_record_log_list)
    RecyclerView fragmentRecordLogList;
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.swipview)
    SwipeRefreshLayout swipview;
    /**
     * Wraps list, so rows appear after list changes and notifyDataSetChanged is called; the third
     * argument is 0 here.
     */
    TransactionRecordAdapter adapter;
    /**
     * Held by the fragment rather than the view, and cleared only when a page-1 response with rows
     * arrives.
     */
    private ArrayList<TransactionRecordBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * One-based page number sent with each request. The scroll listener raises it before a
     * load-more, and error lowers it again when that load fails.
     */
    private int page = 1;
    /**
     * Updated on every scroll event so that onScrollStateChanged can compare it with the item
     * count when scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_log, container, false);
        // Must run before the next lines, which use fragmentRecordLogList and swipview.
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentRecordLogList.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
        fragmentRecordLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling stops with the last row showing. For example, with 20
                // rows the last visible position is 19, 19 + 1 equals getItemCount, and page goes
                // from 2 to 3.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (swipview != null) {
                            // initData sets the indicator refreshing, so idle events during a load
                            // do not raise page a second time.
                            if (!swipview.isRefreshing()) {
                                page++;
                                initData();
                            }
                        }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses linearLayoutManager, which was set on the list before this listener was
                // added.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new TransactionRecordAdapter(getActivity(), list, 0);
        fragmentRecordLogList.setAdapter(adapter);

        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();
        return view;
    }

    /**
     * 交易明细数据
     */
    private void initData() {
        // Saved so that error can see whether page changed after this request went out.
        final int requested = page;
        if (swipview != null) {
            // The refreshing indicator also holds off the scroll listener until one of the
            // callbacks turns it off.
            swipview.setRefreshing(true);
        }
        String url = Constant.ACCOUNTLOG;
        // Sends page number page and a page size of 10, with "3" as the third parameter of the
        // account-log query.
        Request.postWithAES(url, RequestParams.forAccountLog(page + "", "10", "3"), getActivity(), TransactionRecordBean.class, false, new Request.RequestListener<TransactionRecordBean>() {
            @Override
            public void success(TransactionRecordBean data) {
                // The views are gone once onDestroyView has unbound them.
                if (layoutNull == null) {
                    return;
                }
                if (swipview != null) {
                    swipview.setRefreshing(false);
                }
                if (nonet != null) {
                    nonet.setVisibility(View.GONE);
                }
                // An empty first page shows the empty layout; an empty later page shows only the
                // toast and keeps list as is.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("\u5df2\u5168\u90e8\u52a0\u8f7d", getActivity());
                    }
                } else {
                    layoutNull.setVisibility(View.GONE);
                    if (page == 1) {
                        // A page-1 response replaces the rows, so refreshing does not duplicate
                        // what is already listed.
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // A later page shorter than 10 rows ends the list. For example, page 2 with 4
                    // rows gives 14 rows and shows the toast, while a short page 1 shows none.
                    if (data.getData().size() != 10 && page != 1) {
                        ToastUtils.showToast("\u5df2\u5168\u90e8\u52a0\u8f7d", getActivity());
                    }
                }
            }

            @Override
            public void successNoData(String data) {
                if (layoutNull == null) {
                    return;
                }
                if (nonet != null) {
                    nonet.setVisibility(View.GONE);
                }
                if (swipview != null) {
                    swipview.setRefreshing(false);
                }
                // For page 1 the list and the refresh layout are hidden and the empty layout is
                // shown; for later pages only the toast appears.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    fragmentRecordLogList.setVisibility(View.GONE);
                    swipview.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("\u5df2\u5168\u90e8\u52a0\u8f7d", getActivity());
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (page == requested && page > 1) {
                    // For example, a scroll asked for page 4 and the request fails, so page
                    // returns to 3. If a refresh reset page to 1 in the meantime, page no longer
                    // equals requested and is kept.
                    page--;
                }
                if (swipview == null) {
                    return;
                }
                swipview.setRefreshing(false);
                // The no-network panel is shown only when page 1 failed, nothing is listed yet and
                // the device reports no network; otherwise the existing rows stay.
                if (!NetworkUtils.isNetworkAvailable(getActivity()) && page == 1 && list.size() == 0) {
                    if (nonet != null) {
                        nonet.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here the view fields are null, and the request callbacks test them before touching
        // views.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // Retry starts again at page 1, as pull-to-refresh does, and it is called through the
        // ViewBinder's debounced listener.
        page = 1;
        initData();
    }

}
