/*
 * Lists records fetched from the account log endpoint ten per page, with pull-to-refresh and
 * load-more on scroll. onCreateView binds the views, wires the refresh and scroll listeners,
 * attaches the adapter over the shared list and requests page 1. initData sends the current page,
 * and its callbacks either replace the list (page 1) or append to it, then refresh the adapter.
 * page is shared between the listeners and the callbacks, and the swipe layout's refreshing flag
 * keeps a second load from starting while one is running.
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
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 类说明：充值记录
 */
public class TransactionRecordChongzhiFragment extends Fragment {
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.fragment_record_log_list)
    RecyclerView fragmentRecordLogList;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.swipview)
    SwipeRefreshLayout swipview;
    TransactionRecordAdapter adapter;
    private ArrayList<TransactionRecordBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    //当前即将展示的页码
    private int page = 1;
    /**
     * Last visible adapter position, updated by onScrolled and compared with the item count once
     * scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_log, container, false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentRecordLogList.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 so that the reply replaces the rows instead of
                // adding to them.
                page = 1;
                initData();
            }
        });
        fragmentRecordLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end is reached when the last visible row is the final one, e.g. position 9
                // of 10. The next page is requested only while the spinner is off, because
                // initData keeps it on until a callback clears it.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1) {
                    if (swipview != null) {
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
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // This is the list that success clears and appends to before notifying the adapter.
        adapter = new TransactionRecordAdapter(getActivity(), list, 0);
        fragmentRecordLogList.setAdapter(adapter);
        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();
        return view;
    }

    private void initData() {
        // Remembers which page this call asked for, so error can check that page has not been
        // changed by another call since.
        final int requested = page;
        if (swipview != null) {
            swipview.setRefreshing(true);
        }
        Request.getInstance().postWithAES1("https://203.0.113.10:443/platform/index.php/api/getAccountLog", RequestParams.forAccountLog(page + "", "10", "1"), getActivity(), TransactionRecordBean.class, false, new Request.RequestListener<TransactionRecordBean>() {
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
                // Page 1 replaces the rows when it has data. A later page appends, or only
                // announces the end if it came back empty.
                if (page == 1) {
                    if (data.getData().size() == 0) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        layoutNull.setVisibility(View.GONE);
                        list.clear();
                        list.addAll(data.getData());
                    }
                } else {
                    if (data.getData().size() == 0) {
                        ToastUtils.showToast("已全部加载", getActivity());
                    } else {
                        layoutNull.setVisibility(View.GONE);
                        list.addAll(data.getData());
                    }
                }
                // Runs in every branch of success, including the empty ones where the list did not
                // change.
                adapter.notifyDataSetChanged();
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
                // An empty first page hides the list and the swipe layout, leaving only the
                // empty-state layout; a later page just announces the end.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    fragmentRecordLogList.setVisibility(View.GONE);
                    swipview.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", getActivity());
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (page == requested && page > 1) {
                    page--;
                }
                if (swipview == null) {
                    return;
                }
                swipview.setRefreshing(false);
                // The no-network layout is shown only with no connection, on page 1 and with no
                // rows loaded, so rows that are already visible are kept.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (page == 1) {
                        if (list.size() == 0) {
                            if (nonet != null) {
                                nonet.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and each callback checks them before touching the
        // layout.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // Retry restarts from page 1, like a pull-to-refresh.
        page = 1;
        initData();
    }
}
