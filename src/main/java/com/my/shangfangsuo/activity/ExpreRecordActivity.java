/*
 * Shows a scrolling list of record entries fetched page by page through encrypted POST requests.
 * Pull-to-refresh loads page 1 again, and stopping the scroll on the last row loads the next page.
 * The `page` field, the shared `list` and the `adapter` tie these paths together. A first-page
 * response replaces the list and builds a new adapter over it, while later pages append to the
 * same list and notify the adapter. The callbacks also toggle the no-data and no-network overlays
 * and stop the refresh spinner.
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
import com.my.shangfangsuo.adapter.ExpreInviteAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.ExpreInvite;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpreRecordActivity extends BaseActivity {

    private SwipeRefreshLayout expre_record_swip;
    private RecyclerView expre_record_recycle;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Holds the adapter position of the last row on screen, refreshed on every scroll; the idle
     * check compares it with the item count to detect the end of the list.
     */
    private int lastVisibleItem = 0;
    /**
     * Starts at 1. Pull-to-refresh resets it to 1, reaching the list end adds 1 and a failed later
     * page takes that back, so it names the last page requested that did not fail.
     */
    private int page = 1;
    private RelativeLayout expre_invite_record_no_net, expre_invite_record_no_data;
    /**
     * The adapter is built over this same list instance, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<ExpreInvite.DataBean2> list = new ArrayList<ExpreInvite.DataBean2>();
    /**
     * Stays null until a first page with data arrives; the end-of-list check tests for null, so no
     * next page is asked for before then.
     */
    private ExpreInviteAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expre_record);
        initView();
        // The first load always requests page 1, so its response takes the replace branch and
        // creates the adapter.
        intiData(page);
        expre_record_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 获取列表数据并设置适配器
    private void intiData(final int page) {
        // The parameter shadows the field; the callbacks compare the two to tell which page this
        // response belongs to and whether the field has moved since.
        DialogUtils.getInstance().showLoading(mContext);

        Map<String, String> dataMap = new HashMap<>();
        // The page number is sent as a decimal string, for example "2".
        dataMap.put("page", page + "");
        Request.postWithAES("https://203.0.113.10:443/example/index.php/api/experienceLog",
                dataMap, mContext, ExpreInvite.class, false, new Request.RequestListener<ExpreInvite>() {
                    @Override
                    public void success(ExpreInvite t) {
                        expre_invite_record_no_net.setVisibility(View.GONE);
                        DialogUtils.getInstance().killLoading();

                        // Page 1 discards earlier rows and rebinds a fresh adapter, so a refresh
                        // after scrolling through several pages starts over from the top.
                        if (page == 1) {
                            if (t == null || t.getData().size() == 0) {
                                expre_invite_record_no_data.setVisibility(View.VISIBLE);
                            } else {
                                list.clear();
                                list.addAll(t.getData());
                                adapter = new ExpreInviteAdapter(mContext, list);
                                expre_record_recycle.setAdapter(adapter);
                                expre_invite_record_no_data.setVisibility(View.GONE);
                            }

                        } else {
                            // A later page appends whatever rows came back, and an empty page adds
                            // nothing.
                            if (t != null && t.getData() != null) {
                                list.addAll(t.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        if (expre_record_swip != null) {
                            expre_record_swip.setRefreshing(false);
                        }
                    }

                    @Override
                    public void successNoData(String errormessage) {
                        DialogUtils.getInstance().killLoading();
                        if (expre_record_swip != null) {
                            expre_record_swip.setRefreshing(false);
                        }
                        // Checks the field's current page rather than the requested one before
                        // showing the empty overlay.
                        if (ExpreRecordActivity.this.page == 1) {
                            expre_invite_record_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(String errorcode, String message) {
                        // A failed later page is asked for again on the next scroll.
                        if (ExpreRecordActivity.this.page == page && page > 1) {
                            // Example: at page 2, a scroll sets the field to 3; if page 3 fails
                            // the field returns to 2, so the next scroll to the end asks for 3
                            // again. The rollback is skipped if another request has already moved
                            // the field.
                            ExpreRecordActivity.this.page--;
                        }
                        DialogUtils.getInstance().killLoading();
                        // The no-network overlay appears only for a first-page failure with code
                        // "1000"; other failures change no overlay.
                        if (page == 1 && "1000".equals(errorcode)) {
                            expre_invite_record_no_net.setVisibility(View.VISIBLE);
                        }
                        if (expre_record_swip != null) {
                            expre_record_swip.setRefreshing(false);
                        }
                    }
                });
    }

    private void initView() {

        setTitles("体验金投资记录");

        expre_record_swip = (SwipeRefreshLayout) findViewById(R.id.expre_record_swip);
        expre_record_recycle = (RecyclerView) findViewById(R.id.expre_record_recycle);
        expre_invite_record_no_net = (RelativeLayout) findViewById(R.id.expre_invite_record_no_net);
        expre_invite_record_no_data = (RelativeLayout) findViewById(R.id.expre_invite_record_no_data);

        linearLayoutManager = new LinearLayoutManager(mContext);
        expre_record_recycle.setLayoutManager(linearLayoutManager);

        //添加Item间隔
        expre_record_recycle.addItemDecoration(new SpacesItemDecoration(8));

        expre_record_recycle.setHasFixedSize(true);
        expre_record_recycle.setItemAnimator(new DefaultItemAnimator());


        //初始化SwipeRefreshLayout的滑动事件，下拉分页刷新事件
        expre_record_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes the success callback replace the list
                // instead of appending to it.
                page = 1;
                intiData(page);
            }
        });

        expre_record_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滑动且最后一项可见时加载下一页
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (expre_record_swip != null) {
                        // Shows the spinner during a next-page load; every callback path turns it
                        // off again.
                        expre_record_swip.setRefreshing(true);
                    }
                    // The field is raised before the request is sent; the error callback lowers it
                    // again if that page fails.
                    page++;
                    intiData(page);
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll so the value is current when the scroll state turns
                // idle.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }


}
