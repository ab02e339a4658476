/*
 * Shows a paged list of MyDingQi.DataBean items that loads more as the user scrolls to the end.
 * onCreateView binds the views, attaches an adapter sharing the list field, loads page 1 and
 * installs a scroll listener. The listener tracks the last visible position and asks for page+1
 * once scrolling stops on the last item. The page field drives both the request and how success
 * merges the result: 1 replaces the list, above 1 appends, and -1 (down arrow) loads one batch and
 * scrolls to its end. Errors roll back a failed later page, and the callbacks check bound fields
 * because they can run after onDestroyView.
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
import com.my.shangfangsuo.adapter.MyRegularFinancialAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 定期
 */

public class MyRegularFinancialFragment extends Fragment {


    @Bind(R.id.recycle_dingqi)
    RecyclerView recycleDingqi;
    @Bind(R.id.swip_dingqi)
    SwipeRefreshLayout swipDingqi;
    @Bind(R.id.todown)
    ImageView todown;
    @Bind(R.id.toup)
    ImageView toup;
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
    private MyRegularFinancialAdapter adapter;
    private List<MyDingQi.DataBean> list = new LinkedList<>();
    /**
     * Scratch copy used only while putting a response in front of the current items; it holds
     * nothing between calls.
     */
    private List<MyDingQi.DataBean> list1 = new LinkedList<>();
    /**
     * Request page and merge mode at once: 1 means replace, above 1 means append, -1 means the
     * down-arrow load. The scroll listener only increments it while it is positive, so after the
     * down arrow no more pages load until something resets it to 1.
     */
    private int page = 1;

    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Updated on every scroll event, so the idle check compares against the position seen during
     * the last movement.
     */
    private int lastVisibleItem = 0;

    public MyRegularFinancialFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_regular_financial, container, false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleDingqi.setLayoutManager(linearLayoutManager);
        recycleDingqi.addItemDecoration(new SpacesItemDecoration(4));
        swipDingqi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1, which replaces the list.
                page = 1;
                getList();
            }
        });
        adapter = new MyRegularFinancialAdapter(getActivity(), list);
        recycleDingqi.setAdapter(adapter);
        getList();

        recycleDingqi.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Loads more only when scrolling has stopped on the last item. For example,
                    // with 10 items and last visible position 9, 9+1 equals 10, so page goes to 2.
                    // The isRefreshing check stops a second request while one is running.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            lastVisibleItem+1 == adapter.getItemCount()) {
                        //可见的是最后一个Item，然后判断是否可以上拉以及swipDingqi没有开启刷新
                        if (swipDingqi != null && !swipDingqi.isRefreshing()) {
                            if (page > 0) {
                                page++;
                                getList();
                            }

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is created before this listener is added, so it is non-null
                // here.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    private void getList() {
        // Captures the page this request was sent for, so the error handler can tell whether page
        // has since been changed by another action. For example, if page 3 fails while page is
        // still 3, page drops to 2, and the next scroll to the end asks for 3 again.
        final int requested = page;
        if (swipDingqi != null)
            swipDingqi.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        Request.postWithAES(Constant.MYDINGQI, params, getActivity(), MyDingQi.class,false,new Request.RequestListener<MyDingQi>() {
            @Override
            public void success(MyDingQi data) {
                // The views are gone once onDestroyView has unbound them.
                if (layoutNull == null) {
                    return;
                }
                if (nonet != null)
                    nonet.setVisibility(View.GONE);
                if (page == 1) {
                    if (data.getData().size() == 0) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        layoutNull.setVisibility(View.GONE);
                    }
                    list.clear();
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // After replacing the data, the list returns to the top so the user sees the
                    // first item of the new page.
                    recycleDingqi.scrollToPosition(0);
                } else {
                    // For page -1 the list is emptied first, so the prepend below has nothing to
                    // keep. For example, 8 returned items leave a list of 8. The final scroll goes
                    // to position 7, the last item.
                    if (page==-1){list.clear();}
                    if (page > 0) {
                        list.addAll(data.getData());
                    } else {
                        // Puts the response before the existing items by keeping them aside in
                        // list1, refilling list with the new data and then re-adding the old items
                        // behind it.
                        list1.clear();
                        list1.addAll(list);
                        list.clear();
                        list.addAll(data.getData());
                        list.addAll(list1);
                        recycleDingqi.scrollToPosition(list.size()-list1.size()+1);
                    }
                    adapter.notifyDataSetChanged();
                    if (page == -1) {
                        recycleDingqi.scrollToPosition(list.size() - 1);
                    }
                }
                // layoutNull was non-null above, and bind and unbind set every field together, so
                // swipDingqi is still bound here.
                swipDingqi.setRefreshing(false);
            }

            @Override
            public void successNoData(String data) {
                if (swipDingqi != null)
                    swipDingqi.setRefreshing(false);
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (page == requested && page > 1) {
                    // Runs before the unbound check, so the rollback happens even if the view has
                    // been destroyed.
                    page--;
                }
                if (layoutNull == null) {
                    return;
                }
                // The no-network layout appears only for a first-page failure while the device
                // reports no connection. Failed later pages just stop the spinner.
                if (page == 1) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (nonet != null)
                            nonet.setVisibility(View.VISIBLE);
                        if (layoutNull != null)
                            layoutNull.setVisibility(View.GONE);
                    }
                }
                if (swipDingqi != null)
                    swipDingqi.setRefreshing(false);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; pending callbacks use this to detect that the views are gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        getList();
    }

    /**
     * 点击向上或者向下时跳转
     */
    @OnClick({R.id.toup, R.id.todown})
    public void onClick(View view) {
        // Both arrows restart the request: up reloads page 1 from the top, and down asks for page
        // -1, whose result replaces the list and is scrolled to its last item.
        switch (view.getId()) {
            case R.id.toup:
                page = 1;
                getList();
                break;
            case R.id.todown:
                page = -1;
                getList();
                break;
        }

    }
}
