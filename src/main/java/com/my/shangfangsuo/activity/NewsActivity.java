/*
 * Shows the news feed as a paged list with pull-to-refresh and load-more. onCreate binds the
 * views, sets up the list and requests page 1. A swipe refresh or the retry button resets page to
 * 1, and the scroll listener asks for the next page once scrolling stops on the last item.
 * getNewList posts the page number, and its callbacks rebuild or extend the shared list, switch
 * the empty and no-network layouts, and stop the spinner, whose refreshing flag also blocks
 * load-more while a request is pending.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.HomeAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.NewList;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表
 */
public class NewsActivity extends BaseActivity {

    @Bind(R.id.news_recycle)
    RecyclerView newsRecycle;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.swip_news)
    SwipeRefreshLayout swip_news;

    private List<NewList.New> list = new ArrayList<NewList.New>();
    private HomeAdapter homeAdapter = null;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Holds the last page requested, starting at 1; it is raised on load-more and lowered again
     * when that page fails.
     */
    private int page = 1;
    /**
     * Holds the adapter position of the last visible row, updated on every scroll and compared
     * with the item count to detect the end of the list.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitles(getString(R.string.news));
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        linearLayoutManager = new LinearLayoutManager(mContext);
        newsRecycle.addItemDecoration(new SpacesItemDecoration(15));
        newsRecycle.setLayoutManager(linearLayoutManager);
        getNewList(page);

        swip_news.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNewList(page);
            }
        });

        newsRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped, the last row is on screen and no request
                // is running. With 10 items and last visible position 9, 9 + 1 == 10, so page 2 is
                // requested.
                if (homeAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == homeAdapter.getItemCount() && swip_news != null && !swip_news.isRefreshing()) {
                    page++;
                    getNewList(page);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 获取新闻列表
     */
    public void getNewList(final int page) {
        // The page parameter shadows the field, so each callback below sees the page of its own
        // request even if the field has moved on.
        if (swip_news != null) {
            swip_news.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();
        // No page size is sent; the check against 10 below treats a page of any other size as the
        // last one.
        map.put("page", page + "");
        Request.post(Constant.NewList, map, mContext, NewList.class, true, new Request.RequestListener<NewList>() {
            @Override
            public void success(NewList data) {
                nonet.setVisibility(View.GONE);
                // An empty result on page 1 shows the empty layout. On a later page it only
                // reports that everything is loaded, and the page field keeps its raised value.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载", mContext);

                    }

                } else {
                    layoutNull.setVisibility(View.GONE);
                    // Page 1 replaces the contents: the list is refilled and a new adapter is built
                    // on it.
                    if (page == 1) {
                        list.clear();
                        list.addAll(data.getData());
                        homeAdapter = new HomeAdapter(1, mContext, list);
                        newsRecycle.setAdapter(homeAdapter);
                    } else {
                        list.addAll(data.getData());
                        homeAdapter.notifyDataSetChanged();
                    }
                    // Any count other than 10 on a later page shows the all-loaded toast, for
                    // example 4 items on page 3; a first page never shows it.
                    if (data.getData().size() != 10) {
                        if (page != 1) {
                            ToastUtils.showToast("已全部加载", mContext);
                        }
                    }
                }

                if (swip_news != null) {
                    swip_news.setRefreshing(false);
                }

            }

            @Override
            public void successNoData(String data) {
                nonet.setVisibility(View.GONE);
                swip_news.setRefreshing(false);
                // On page 1 the list and its refresh layout are hidden and the empty layout is
                // shown in their place.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    newsRecycle.setVisibility(View.GONE);
                    swip_news.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", mContext);
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (NewsActivity.this.page == page && page > 1) {
                    // The page is only stepped back while the field still holds the failed page,
                    // so a refresh that reset it to 1 in the meantime is kept. For example, if
                    // page 3 fails while the field is 3, it drops to 2 and the next scroll asks
                    // for 3 again.
                    NewsActivity.this.page--;
                }
                if (swip_news != null) {
                    swip_news.setRefreshing(false);
                }
                //如果是没网的状态下
                if (!NetworkUtils.isNetworkAvailable(mContext) && page == 1 && list.size() == 0) {
                    // The no-network screen appears only when the network is down, the request was
                    // for page 1 and nothing is listed yet; otherwise loaded items stay visible.
                    nonet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // The retry button restarts from page 1, which replaces both the list and the adapter on
        // success.
        page = 1;
        getNewList(page);
    }
}
