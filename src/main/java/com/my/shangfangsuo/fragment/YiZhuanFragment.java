/*
 * Shows the user's transfer rows page by page, asking for 10 rows per request. initData posts page
 * and offset to Constant.MYASSIGNINGDEBTBIDS through Request.postWithAES, and its callbacks either
 * replace the shared list (page 1) or append to it, then notify AssignedAdapter, which reads that
 * same list. Pull-to-refresh and the zaicijiazai button reset page to 1. An idle scroll that ends
 * on the last row advances page. The swipe indicator also serves as the loading flag that keeps a
 * load-more from starting while a request is still running.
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

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.AssignedAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.AssignedBean;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 转让中的债权: paged list of 10 rows; a row slides open to cancel its transfer.
 */
public class YiZhuanFragment extends Fragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipNewsA;
    private View nonet;
    private View layoutNull;
    /**
     * The adapter holds this same instance, so every change must be followed by a notify call or
     * the view shows stale rows.
     */
    private ArrayList<AssignedBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    private AssignedAdapter adapter;
    //当前即将展示的页码
    private int page = 1;
    /**
     * Refreshed on each scroll event and compared with the adapter's count when scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assigned_debt_bids, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_assigned_list);
        swipNewsA = (SwipeRefreshLayout) view.findViewById(R.id.swip_news_a);
        nonet = view.findViewById(R.id.nonet);
        layoutNull = view.findViewById(R.id.layout_null);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Leaves 15 px under each row.
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        recyclerView.setLayoutManager(linearLayoutManager);
        swipNewsA.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes the success callback clear the list
                // instead of appending.
                page = 1;
                initData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows shown, the last visible position is 9, and 9 + 1 == 10
                // starts page 2. The isRefreshing check stops repeated idle events from starting
                // another request while one is running, because initData turns refreshing on
                // before it posts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && !swipNewsA.isRefreshing()) {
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
        // Reloads from the first page, like a pull-to-refresh.
        view.findViewById(R.id.zaicijiazai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initData();
            }
        });
        // The adapter is created before the first initData, because the callbacks and the scroll
        // listener both call it.
        adapter = new AssignedAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        initData();
        return view;
    }

    private void initData() {
        // Turned on before posting and turned off in every callback, which releases the load-more
        // guard.
        swipNewsA.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        // The offset of 10 must match the size check in success; if one changes without the other,
        // the end-of-list toast fires at the wrong time.
        map.put("page", "" + page);
        map.put("offset", "10");
        Request.postWithAES(Constant.MYASSIGNINGDEBTBIDS, map, getActivity(), AssignedBean.class, false, new Request.RequestListener<AssignedBean>() {
            @Override
            public void success(AssignedBean data) {
                nonet.setVisibility(View.GONE);
                swipNewsA.setRefreshing(false);
                // Page 1 replaces the rows, so a refresh does not show old and new rows together.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(data.getData());
                adapter.notifyDataSetChanged();
                layoutNull.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                // A short later page means no rows remain, for example page 3 returning 4 rows; a
                // short first page shows no toast.
                if (data.getData().size() != 10 && page != 1) {
                    ToastUtils.showToast("已全部加载", getActivity());
                }
            }

            @Override
            public void successNoData(String data) {
                nonet.setVisibility(View.GONE);
                swipNewsA.setRefreshing(false);
                // With no data, the first page clears the list and shows the empty layout, while
                // later pages keep their rows and only toast.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    layoutNull.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast("已全部加载", getActivity());
                }
            }

            @Override
            public void error(String status, String msg) {
                swipNewsA.setRefreshing(false);
                // The no-network layout appears only when the device is offline, the first page
                // was requested and no rows are shown; in any other case the current rows stay on
                // screen.
                if (!NetworkUtils.isNetworkAvailable(getActivity()) && page == 1 && list.size() == 0) {
                    nonet.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
