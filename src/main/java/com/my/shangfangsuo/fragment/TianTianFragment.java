/*
 * Shows a paged list of AssignedRBean entries fetched ten at a time from a server, with
 * pull-to-refresh and load-more on scroll. onCreateView binds the views, wires the refresh and
 * scroll listeners, sets the adapter over the shared list and loads page 1. Each load goes through
 * initData, which posts the current page; its callbacks replace the list for page 1 or append to
 * it for later pages. The page field is shared by the listeners and the callbacks, and the swipe
 * layout's refreshing state marks a load in flight.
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
import com.my.shangfangsuo.adapter.AssignedRAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.AssignedRBean;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TianTianFragment extends Fragment {
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.fragment_assigned_list)
    RecyclerView recyclerView;
    @Bind(R.id.swip_news_a)
    SwipeRefreshLayout swipNewsA;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    private ArrayList<AssignedRBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    private AssignedRAdapter adapter;
    //当前即将展示的页码
    private int page = 1;
    /**
     * Adapter position of the last visible row. It is updated on every scroll and read when
     * scrolling stops, to tell whether the end of the list is showing.
     */
    private int lastVisibleItem = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assigned_debt_bids, container, false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置item间隔
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        recyclerView.setLayoutManager(linearLayoutManager);

        swipNewsA.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1, so a successful reply replaces the list
                // instead of appending to it.
                page = 1;
                initData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end is reached when the last visible position is the final adapter position,
                // e.g. position 9 of 10 items. The next page is asked for only if no load is
                // running, since initData turns the spinner on until a callback turns it off.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==
                        adapter.getItemCount()) {
                    if (swipNewsA != null) {
                        if (!swipNewsA.isRefreshing()) {
                            page++;
                            initData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem =
                        linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // The list passed here is the one the callbacks clear and fill before calling
        // notifyDataSetChanged.
        adapter = new AssignedRAdapter(getActivity(), list, false);
        recyclerView.setAdapter(adapter);
        initData();
        return view;
    }

    private void initData() {
        // The page this call asks for, kept so error can tell whether page has since been moved by
        // a refresh or a later scroll.
        final int requested = page;
        if (swipNewsA != null) {
            swipNewsA.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("offset", "10");
        Request.postWithAES("https://203.0.113.10:443/platform/index.php/api/myAssignedCurrentDebtBids", map, getActivity(), AssignedRBean.class, false, new Request.RequestListener<AssignedRBean>() {
            @Override
            public void success(AssignedRBean data) {
                // layoutNull is null after onDestroyView has unbound the views, so a reply that
                // arrives later is dropped.
                if (layoutNull == null) {
                    return;
                }
                if (nonet != null) {
                    nonet.setVisibility(View.GONE);
                }
                if (data.getData().size() == 0) {
                    //如果第一页就无数据，显示无数据图片
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        //如果不是第一页，则是滑到底部，显示已全部加载
                        ToastUtils.showToast("已全部加载", getActivity());
                    }
                } else {
                    layoutNull.setVisibility(View.GONE);
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // Pages hold up to 10 items, matching the offset sent. A later page with
                    // fewer, e.g. 4, is taken as the last one, so its rows are added and the end
                    // is announced.
                    if (data.getData().size() != 10 && page != 1) {
                        ToastUtils.showToast("已全部加载", getActivity());
                    }
                }
                if (swipNewsA != null) {
                    swipNewsA.setRefreshing(false);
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
                if (swipNewsA != null) {
                    swipNewsA.setRefreshing(false);
                }
                // On page 1 the list and the swipe layout are hidden too, so only the empty-state
                // layout remains.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipNewsA.setVisibility(View.GONE);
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
                if (swipNewsA == null) {
                    return;
                }
                swipNewsA.setRefreshing(false);
                // The no-network layout appears only when nothing has loaded yet, on page 1 with
                // an empty list; otherwise the rows already shown stay visible.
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

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and the callbacks test those fields so that they
        // do nothing once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
