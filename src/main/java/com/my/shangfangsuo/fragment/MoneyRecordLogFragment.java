/*
 * Shows a paged log of records fetched from the server, with pull-to-refresh, load-more at the end
 * of the list, an empty-state layout, and a no-network panel with a retry button. onCreateView
 * binds the views, installs the layout manager, the listeners and the adapter, then requests page
 * 1. Refresh, retry and reaching the last item all call initData, which posts the page and updates
 * the shared list and views from one of three callbacks. page is the cursor these paths share: set
 * to 1, raised by one per load-more, and lowered again when a later page fails.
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
import com.my.shangfangsuo.bean.RecordLogBean;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class MoneyRecordLogFragment extends Fragment {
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
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.swipview)
    SwipeRefreshLayout swipRecord;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private RecordLogAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and appended to in place, never replaced; page 1
     * replaces its contents and later pages are added at the end.
     */
    private ArrayList<RecordLogBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * 1-based number of the page last requested. Refresh and retry set it to 1, reaching the end
     * adds 1, and a failed later page subtracts 1.
     */
    private int page = 1;
    /**
     * Last on-screen position, refreshed on each scroll and compared with the item count when
     * scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_log, container, false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentRecordLogList.setLayoutManager(linearLayoutManager);
        swipRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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
                // Loads more only when scrolling has stopped on the final item. For example, 20
                // items with last visible position 19 gives 19 + 1 == 20, so page goes up. The
                // isRefreshing check skips this while a request is in flight, because initData
                // turns the spinner on.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (swipRecord != null && !swipRecord.isRefreshing()) {
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new RecordLogAdapter(getActivity(), list, 2);
        fragmentRecordLogList.setAdapter(adapter);
        // The first request runs after the adapter is attached, so page 1's result fills the
        // adapter's list.
        initData();
        return view;
    }

    private void initData() {
        // Page number when this request starts, kept so that error can tell whether page has been
        // changed by another request since.
        final int requested = page;
        if (swipRecord != null) {
            swipRecord.setRefreshing(true);
        }

        // The request parameters are built from the page number as a string and a second fixed
        // value; success treats any later page of fewer than 10 items as the last.
        Request.postWithAES(Constant.ACTIVITYINCOMELOG,
                RequestParams.forActivityIncomeLog(page + "", "53"), getActivity(), RecordLogBean.class, false, new Request.RequestListener<RecordLogBean>() {
                    @Override
                    public void success(RecordLogBean data) {
                        // The views are gone once onDestroyView has unbound them.
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipRecord != null) {
                            swipRecord.setRefreshing(false);
                        }
                        if (nonet != null) {
                            nonet.setVisibility(View.GONE);
                        }
                        // A null body, a null data list and an empty list are all handled as
                        // empty, so nothing below dereferences a missing list.
                        if (data == null || data.getData() == null || data.getData().size() == 0) {
                            if (page == 1) {
                                layoutNull.setVisibility(View.VISIBLE);
                                // On page 1, the list itself is hidden so that only the empty
                                // layout shows.
                                fragmentRecordLogList.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast("已全部加载", getActivity());
                            }
                        } else {
                            layoutNull.setVisibility(View.GONE);
                            // The list is shown again here because an earlier empty first page may
                            // have hidden it.
                            fragmentRecordLogList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                            // For example, page 4 returning 3 items is appended and then the toast
                            // reports that everything has loaded; a short page 1 shows no toast.
                            if (data.getData().size() != 10 && page != 1) {
                                ToastUtils.showToast("已全部加载", getActivity());
                            }
                        }
                    }

                    @Override
                    public void successNoData(String data) {
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipRecord != null) {
                            swipRecord.setRefreshing(false);
                        }
                        if (nonet != null) {
                            nonet.setVisibility(View.GONE);
                        }
                        // Only page 1 hides both the list and the refresh layout; later pages just
                        // report the end.
                        if (page == 1) {
                            layoutNull.setVisibility(View.VISIBLE);
                            fragmentRecordLogList.setVisibility(View.GONE);
                            swipRecord.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast("已全部加载", getActivity());
                        }
                    }

                    @Override
                    public void error(String status, String error) {
                        // A failed later page is asked for again on the next scroll.
                        if (page == requested && page > 1) {
                            // For example, a failed page 3 sets page back to 2, so the next scroll
                            // to the end requests 3 again; page 1 is never lowered.
                            page--;
                        }
                        if (swipRecord == null) {
                            return;
                        }
                        swipRecord.setRefreshing(false);
                        // The no-network panel is shown only when offline with nothing loaded on
                        // page 1. Other errors just stop the spinner and leave the list as it is.
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            if (page == 1 && list.size() == 0) {
                                if (nonet != null) {
                                    nonet.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why each callback checks for null before using a view.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        this.page = 1;
        initData();
    }
}
