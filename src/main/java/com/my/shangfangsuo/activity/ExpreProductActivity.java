/*
 * Lists experience-fund products a page at a time, with pull-to-refresh and loading of more rows
 * when the list is scrolled to its end. intiData posts the page number. For page 1 its reply
 * replaces the list contents and sets a new adapter, and for later pages it appends to the same
 * list and notifies the adapter. The refresh listener, the scroll listener and the error callback
 * all change or read the page field. Placeholder layouts replace the list when there is no data or
 * no network.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.ExpreProductAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.ExpriBean;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体验金产品列表
 */
public class ExpreProductActivity extends BaseActivity {
    private SwipeRefreshLayout expre_product_swip;
    private RecyclerView expre_product_recycle;
    private RelativeLayout expre_product_record_no_net;
    private RelativeLayout expre_product_record_no_data;
    /**
     * The same list object is handed to each new adapter. Page 1 clears and refills it and later
     * pages append to it, so notifyDataSetChanged shows the new rows.
     */
    private List<ExpriBean.DataBean2> list = new ArrayList<>();
    private ExpreProductAdapter adapter = null;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * This holds the position of the last visible row, updated on every scroll and compared with
     * the item count when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * This is the page last requested. The scroll listener raises it, a failed later page steps it
     * back and refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expre_product);
        setTitles("体验金列表");
        initView();
        intiData(page);
    }

    /**
     * The parameter hides the field of the same name. Inside the callbacks, page is the page this
     * request asked for, and ExpreProductActivity.this.page is the field's current value.
     */
    private void intiData(final int page) {
        DialogUtils.getInstance().showLoading(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        Request.postWithAES("https://203.0.113.26:443/app/index.php/api/experienceList", map, mContext, ExpriBean.class, false, new Request.RequestListener<ExpriBean>() {
            @Override
            public void success(ExpriBean data) {
                expre_product_record_no_net.setVisibility(View.GONE);
                if (expre_product_swip != null) {
                    expre_product_swip.setRefreshing(false);
                }
                DialogUtils.getInstance().killLoading();
                // On page 1 a null or empty result hides the list and the refresh layout and shows
                // the no-data layout. Otherwise the list is refilled and a new adapter is set.
                if (page == 1) {
                    if (data == null || data.getData().size() == 0) {
                        expre_product_record_no_data.setVisibility(View.VISIBLE);
                        expre_product_recycle.setVisibility(View.GONE);
                        expre_product_swip.setVisibility(View.GONE);
                    } else {
                        list.clear();
                        list.addAll(data.getData());
                        adapter = new ExpreProductAdapter(mContext, list);
                        expre_product_recycle.setAdapter(adapter);
                        expre_product_record_no_data.setVisibility(View.GONE);
                        expre_product_recycle.setVisibility(View.VISIBLE);
                        expre_product_swip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a later page an empty result only shows the all-loaded toast and page
                    // stays raised, so the next scroll to the end asks for the page after it.
                    if (data.getData().size() == 0) {
                        ToastUtils.showToast("已全部加载", mContext);
                    } else {
                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void successNoData(String data) {
                DialogUtils.getInstance().killLoading();
                expre_product_record_no_net.setVisibility(View.GONE);
                if (expre_product_swip != null) {
                    expre_product_swip.setRefreshing(false);
                }
                // This branch reads the field rather than the parameter, and the two match unless
                // another request has changed the field since this one was sent.
                if (ExpreProductActivity.this.page == 1) {
                    expre_product_record_no_data.setVisibility(View.VISIBLE);
                    expre_product_recycle.setVisibility(View.GONE);
                    expre_product_swip.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", mContext);
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (ExpreProductActivity.this.page == page && page > 1) {
                    // Example: a scroll raises page from 2 to 3 and the request for 3 fails, so
                    // the field goes back to 2 and the next scroll asks for 3 again. If a refresh
                    // has already reset the field to 1, the equality check fails and no step back
                    // happens.
                    ExpreProductActivity.this.page--;
                }
                DialogUtils.getInstance().killLoading();
                if (page == 1) {
                    // Only on page 1 and only for status "1000" does the no-network layout appear;
                    // other statuses leave the screen as it was.
                    if (status.equals("1000")) {
                        expre_product_record_no_net.setVisibility(View.VISIBLE);
                    }
                }
                if (expre_product_swip != null) {
                    expre_product_swip.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        expre_product_swip = (SwipeRefreshLayout) findViewById(R.id.expre_product_swip);
        expre_product_recycle = (RecyclerView) findViewById(R.id.expre_product_recycle);
        linearLayoutManager = new LinearLayoutManager(mContext);
        expre_product_recycle.setLayoutManager(linearLayoutManager);
        expre_product_recycle.addItemDecoration(new SpacesItemDecoration(4));
        expre_product_recycle.setHasFixedSize(true);
        expre_product_recycle.setItemAnimator(new DefaultItemAnimator());
        expre_product_record_no_net = (RelativeLayout) findViewById(R.id.expre_product_record_no_net);
        expre_product_record_no_data = (RelativeLayout) findViewById(R.id.expre_product_record_no_data);
        expre_product_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The assignment resets the field before the call, so the request and its
                // callbacks both see page 1.
                intiData(page = 1);
            }
        });
        expre_product_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // This runs when scrolling stops with the last row visible. For example, with
                    // 10 items a lastVisibleItem of 9 gives 9 + 1 == 10. adapter is null until
                    // page 1 has loaded with data, so no later page is requested before that.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (expre_product_swip != null) {
                            expre_product_swip.setRefreshing(true);
                        }
                        // The field is raised before the request is sent, and the error callback
                        // steps it back if that page fails.
                        page++;
                        intiData(page);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is taken on every scroll, so the idle check in onScrollStateChanged
                // uses the latest value.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }
}
