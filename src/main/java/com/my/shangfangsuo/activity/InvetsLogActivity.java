/*
 * Shows the user's investment income records in a paged list with pull-to-refresh and load-more at
 * the bottom. Every load goes through initData, which asks the server for the current page. It
 * then either replaces the list for page 1 or appends to it, and notifies the adapter. The refresh
 * spinner doubles as the busy flag that stops a second load-more. The request callbacks toggle the
 * empty, no-network and retry views.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.RecordLogAdapter;
import com.my.shangfangsuo.bean.RecordLogBean;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class InvetsLogActivity extends BaseActivity {

    @Bind(R.id.invetslist)
    RecyclerView invetslist;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.swipview1)
    SwipeRefreshLayout swipview;
    private RecordLogAdapter adapter;
    private ArrayList<RecordLogBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * 1-based page index. Refresh and retry reset it to 1, load-more raises it, and a failed later
     * page lowers it again.
     */
    private int page = 1;
    /**
     * Adapter position of the last visible row. It is updated on every scroll and read when
     * scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invets_log);
        ButterKnife.bind(this);
        setTitles("投资收益记录");
        linearLayoutManager = new LinearLayoutManager(mContext);
        invetslist.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
        invetslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Load-more fires only when scrolling has stopped with the final row in view.
                    // For example, with 10 items and last visible position 9, 9 + 1 == 10 triggers
                    // it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        //加载更多
                        if (swipview != null) {
                            // initData turns the spinner on, so while a load is running this check
                            // keeps a second page from being requested.
                            if (!swipview.isRefreshing()) {
                                page++;
                                initData();
                            }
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

        adapter = new RecordLogAdapter(this, list,1);
        invetslist.setAdapter(adapter);
        initData();

    }

    private void initData() {
        // Remembers which page this call asked for, so the error handler only rolls back its own
        // increment.
        final int requested = page;
        if (swipview != null) {
            swipview.setRefreshing(true);
        }
        Request.postWithAES("https://203.0.113.1:443/api-server/index.php/api/getInvestIncomeLog", RequestParams.forInvestIncomeLog("" + page), this, RecordLogBean.class, false, new Request.RequestListener<RecordLogBean>() {
            @Override
            public void success(RecordLogBean data) {
                // The views are gone once onDestroy has unbound them.
                if (swipview == null) {
                    return;
                }
                swipview.setRefreshing(false);
                nonet.setVisibility(View.GONE);
                // An empty page 1 shows the empty-state view. An empty later page only tells the
                // user everything is loaded and leaves the list as it was.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载", mContext);
                    }
                } else {
                    layoutNull.setVisibility(View.GONE);
                    // Page 1 replaces the old rows, which is how pull-to-refresh and retry start
                    // over instead of duplicating them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // Pages are treated as full at 10 rows. A short later page, for example 7 rows
                    // on page 3, is appended and reported as the end.
                    if (data.getData().size() != 10) {
                        if (page != 1) {
                            ToastUtils.showToast("已全部加载", mContext);
                        }
                    }
                }
            }

            @Override
            public void successNoData(String data) {
                if (nonet == null) {
                    return;
                }
                nonet.setVisibility(View.GONE);
                if (swipview != null) {
                    swipview.setRefreshing(false);
                }
                // With no data on page 1, the list and the refresh layout are both hidden, leaving
                // only the empty-state view.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    invetslist.setVisibility(View.GONE);
                    swipview.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", mContext);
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
                // The no-network view appears only for page 1 with nothing already in the list.
                // Otherwise the old rows stay and no message is given.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    if (page == 1) {
                        if (list.size() == 0) {
                            nonet.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }


    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // Retry restarts from page 1, so a successful reply clears the list before filling it.
        page = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound fields become null after this, which is why the callbacks return early then.
        ButterKnife.unbind(this);
    }
}
