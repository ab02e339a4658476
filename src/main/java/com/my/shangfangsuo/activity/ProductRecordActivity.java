/*
 * Lists the investment records for one bid, identified by the bid_sn intent extra, with
 * pull-to-refresh and load-more. onCreate binds the views, requests page 1, attaches the refresh
 * and scroll listeners, then creates one adapter over the shared list. initData posts bid_sn, the
 * page number and "10" through RequestParams.forInvestors. Its callbacks clear or append to the
 * list and notify the adapter, switch the empty and no-network layouts, and stop the spinner,
 * whose refreshing flag keeps load-more from firing while a request is pending.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.ProductRecordAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.InvetsPerson;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 投资记录
 */
public class ProductRecordActivity extends BaseActivity {

    @Bind(R.id.invets_log_list)
    RecyclerView invetsLogList;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.swip_news)
    SwipeRefreshLayout swipNews;

    /**
     * This is the backing list of the single adapter. It is cleared and refilled in place, so the
     * adapter never needs replacing.
     */
    private ArrayList<InvetsPerson.DataBean> list = new ArrayList<InvetsPerson.DataBean>();
    private ProductRecordAdapter adapter;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Holds the last page requested, starting at 1; it is raised on load-more and lowered when
     * that page fails.
     */
    private int page = 1;
    private int lastVisibleItem = 0;
    private String bid_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_record);
        ButterKnife.bind(this);
        setTitles("投资记录");

        bid_sn = getIntent().getStringExtra("bid_sn");

        linearLayoutManager = new LinearLayoutManager(mContext);
        invetsLogList.addItemDecoration(new SpacesItemDecoration(15));
        invetsLogList.setLayoutManager(linearLayoutManager);
        initData(page);

        swipNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData(page);
            }
        });

        invetsLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops on the last row with no request pending.
                // With 20 records and last visible position 19, 19 + 1 == 20, so page 3 is
                // requested if page was 2.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && swipNews != null && !swipNews.isRefreshing()) {
                    page++;
                    initData(page);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // One adapter serves the activity's lifetime, bound to the same list object that the
        // callbacks modify.
        adapter = new ProductRecordAdapter(mContext, list);
        invetsLogList.setAdapter(adapter);

    }

    private void initData(final int page) {
        if (swipNews != null) {
            swipNews.setRefreshing(true);
        }
        // The final page parameter lets each callback act on its own request's page, and "10"
        // matches the size check in success.
        Request.post(Constant.GETINVESTORS, RequestParams.forInvestors(bid_sn, page + "", "10"), this, InvetsPerson.class, false, new Request.RequestListener<InvetsPerson>() {
            @Override
            public void success(InvetsPerson data) {
                nonet.setVisibility(View.GONE);
                // Zero records on page 1 shows the empty layout. On a later page only the
                // all-loaded toast appears, and page stays raised.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载", mContext);

                    }

                } else {
                    Log.e("211", "21");
                    layoutNull.setVisibility(View.GONE);
                    // Page 1 clears the existing list and notifies the same adapter instead of
                    // building a new one.
                    if (page == 1) {
                        list.clear();
                        Log.e("212", "21");
                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        Log.e("213", "21");
                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // A later page holding any number of records other than 10, for example 6,
                    // reports that everything is loaded.
                    if (data.getData().size() != 10) {
                        if (page != 1) {
                            ToastUtils.showToast("已全部加载", mContext);
                        }
                    }
                }
                swipNews.setRefreshing(false);
            }

            @Override
            public void successNoData(String data) {
                Log.e("13", "13");
                nonet.setVisibility(View.GONE);
                swipNews.setRefreshing(false);
                // On page 1 the empty layout replaces both the list and its refresh layout.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    invetsLogList.setVisibility(View.GONE);
                    swipNews.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", mContext);
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (ProductRecordActivity.this.page == page && page > 1) {
                    ProductRecordActivity.this.page--;
                }
                Log.e("12", "12");
                swipNews.setRefreshing(false);

                // The no-network screen is shown only when there is no connection, the request was
                // for page 1 and the list is empty.
                if (!NetworkUtils.isNetworkAvailable(mContext) && page == 1 && list.size() == 0) {
                    nonet.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // Retry restarts from page 1, which clears the list on success.
        page = 1;
        initData(1);
    }
}
