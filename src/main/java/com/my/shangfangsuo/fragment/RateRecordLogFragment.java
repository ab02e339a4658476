/*
 * Shows a paged, pull-to-refresh list of income records loaded from a network API. onCreateView
 * binds the views, wires refresh and scroll-to-end loading, and requests page 1. initData sends
 * the current page. Its callbacks either replace or append to list, or switch between the list, an
 * empty layout and a no-network layout. The page field is shared by the refresh listener, the
 * scroll listener, the retry button and the callbacks, which move it up and down.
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
import com.my.shangfangsuo.adapter.RecordLogAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.RecordLogBean;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class RateRecordLogFragment extends Fragment {
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.swipview)
    SwipeRefreshLayout swipRecord1;
    @Bind(R.id.fragment_record_log_list)
    RecyclerView recyclerView;
    /**
     * list is handed to the adapter; this class only changes it and then calls
     * notifyDataSetChanged.
     */
    private RecordLogAdapter adapter;
    private ArrayList<RecordLogBean.DataBean> list = new ArrayList<>();
    /**
     * Starts at 1. Refresh and retry reset it, load-more raises it, and a failed later page lowers
     * it again.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Kept up to date by onScrolled and read when scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_log, container, false);
        ButterKnife.bind(this, view);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipRecord1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success handler clear the list before adding the
                // new rows.
                page = 1;
                initData();
            }
        });

        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load runs only when scrolling has stopped on the last row and no load is in
                // flight. initData turns refreshing on, which blocks a second load; e.g. with 10
                // rows and lastVisibleItem 9, page becomes 2.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1 && swipRecord1 != null && !swipRecord1
                        .isRefreshing()) {
//                    加载更多数据
                    page++;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new RecordLogAdapter(getActivity(), list, 2);
        recyclerView.setAdapter(adapter);
        // Loads the first page when the view is created.
        initData();
        return view;
    }


    private void initData() {
        // Remembers the page this request was sent for, so error can tell whether page has changed
        // since.
        final int requested = page;

        if (swipRecord1 != null) {
            // Refreshing stays on until a callback turns it off, which also blocks load-more in
            // the meantime.
            swipRecord1.setRefreshing(true);
        }

        Request.postWithAES("https://203.0.113.26:443/app/index.php/api/getActivityIncomeLog",
                RequestParams.forActivityIncomeLog("" + page, "54"), getActivity(), RecordLogBean.class, false, new Request
                        .RequestListener<RecordLogBean>() {
                    @Override
                    public void success(RecordLogBean data) {
                        // The views are gone once onDestroyView has unbound them.
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipRecord1 != null) {
                            swipRecord1.setRefreshing(false);
                        }
                        if (nonet != null) {
                            nonet.setVisibility(View.GONE);
                        }

                        // A non-empty page hides the empty layout and shows the list.
                        if (data != null && data.getData() != null && data.getData().size() != 0) {

                            layoutNull.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Page 1 replaces the rows; later pages append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(data.getData());
                            adapter.notifyDataSetChanged();

                            // A later page with other than 10 rows shows the "all loaded" toast;
                            // e.g. page 3 returning 4 rows appends them and then shows the toast,
                            // while a 4-row page 1 shows no toast.
                            if (data.getData().size() != 10) {
                                if (page != 1) {
                                    ToastUtils.showToast("已全部加载", getActivity());
                                }
                            }
                        } else if (page == 1) {
                            // An empty first page shows the empty layout in place of the list.
                            layoutNull.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // An empty later page leaves the rows already shown and only shows the
                            // toast.
                            ToastUtils.showToast("已全部加载", getActivity());
                        }


                    }

                    @Override
                    public void successNoData(String data) {
                        // Like success, it stops once onDestroyView has nulled the views.
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipRecord1 != null) {
                            swipRecord1.setRefreshing(false);
                        }
                        nonet.setVisibility(View.GONE);
                        if (page == 1) {
                            layoutNull.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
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
                        // The page rollback above runs before this check, so it also happens after
                        // the view is gone; e.g. a failed page 3 leaves page at 2 unless a refresh
                        // has meanwhile reset it to 1.
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipRecord1 != null) {
                            swipRecord1.setRefreshing(false);
                        }
                        // The no-network layout replaces the content only when nothing has loaded
                        // yet; otherwise the rows already shown stay visible.
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            if (page == 1 && list.size() == 0) {
                                layoutNull.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                if(nonet!=null){
                                    nonet.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });

    }

    //	注销页面控件
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the pending request callbacks check before touching
        // views.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // The retry button reloads from page 1, in the same way as a pull-to-refresh.
        page=1;
        initData();
    }
}
