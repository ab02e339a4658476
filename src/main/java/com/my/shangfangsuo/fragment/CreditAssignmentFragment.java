/*
 * Shows a list of debt-transfer bids with pull-to-refresh and paging, ten items per page.
 * onCreateView wires three triggers: pull-down reloads page 1, scrolling to the last item loads
 * the next page, and the adapter shows the shared list. getData posts the page number and reacts
 * through three callbacks. Page 1 replaces the list and later pages append to it. An empty result
 * shows the empty layout on page 1 and a toast on later pages. A failure while offline shows the
 * no-network layout only when nothing is loaded yet. The page field, the list and the refresh
 * spinner are shared state that all of these paths read or change.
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
import com.my.shangfangsuo.adapter.CreditAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * * 债权转让页面
 */
public class CreditAssignmentFragment extends Fragment {


    /**
     * Kept current by onScrolled and compared with the adapter's item count when scrolling stops,
     * to tell whether the bottom was reached.
     */
    private int lastVisibleItem = 0;
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    @Bind(R.id.recycle_credit)
    RecyclerView recycleCredit;
    @Bind(R.id.swip_credit)
    SwipeRefreshLayout swipCredit;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    RelativeLayout layoutNull;
    /**
     * 1-based page number. The refresh, onResume and the retry button reset it to 1, and only the
     * scroll listener increments it.
     */
    private int page = 1;
    private CreditAdapter adapter;
    /**
     * The adapter is given this very instance, so the list must be changed in place (clear/addAll)
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<Credit.DataBean> list = new ArrayList<Credit.DataBean>();
    private LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_credit_assignment, container, false);
        // Has to run before the lines below, because they use the fields it fills.
        ButterKnife.bind(this, inflate);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleCredit.setLayoutManager(linearLayoutManager);
        swipCredit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {    //下拉事件
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }
        });
        recycleCredit.addItemDecoration(new SpacesItemDecoration(15));      //间隙
        //上拉事件
        recycleCredit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Loads the next page only when scrolling has stopped and the last item is
                    // visible. For example, with 10 items and lastVisibleItem 9, 9 + 1 == 10, so
                    // page 2 is requested. getData turns the spinner on, so isRefreshing() stays
                    // true while a request is pending and blocks duplicate page loads.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && null != swipCredit && !swipCredit.isRefreshing()) {
                        page++;
                        getData(page);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // The adapter is created here, after the listeners are attached, which is why the scroll
        // listener checks it for null.
        adapter = new CreditAdapter(getActivity(), list);
        recycleCredit.setAdapter(adapter);
        // First fetch. onResume also requests page 1 each time the fragment resumes.
        getData(page);

        return inflate;
    }

    /**
     * The page parameter hides the field. Each callback uses this captured value, so the reply is
     * handled against the page that was actually requested even if the field changes in the
     * meantime.
     */
    private void getData(final int page) {
        if (null != swipCredit) {
            // The spinner also acts as the in-flight flag that the scroll listener checks.
            swipCredit.setRefreshing(true);
        }
        String url = "https://203.0.113.10:443/example/index.php/api/debtBids";
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Sent as decimal strings. The fixed offset of 10 is the page size the scroll logic relies
        // on.
        paramsMap.put("page", page+"");
        paramsMap.put("offset", 10+"");

        Request.post(url, paramsMap, getActivity(), Credit.class, true, new Request.RequestListener<Credit>() {

            @Override
            public void success(Credit response) {
                if (null != nonet) {
                    nonet.setVisibility(View.GONE);
                }
                // An empty page 1 means there are no bids at all. On later pages it means the end
                // has been reached.
                if (response.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载", getActivity());
                    }
                } else {
                    // Clearing only for page 1 makes a refresh replace the data. For example,
                    // after three pages (30 items), a pull-down leaves just the 10 new items.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(response.getData());
                    adapter.notifyDataSetChanged();// 数据集变化后,通知适配器

                }
                // Stopping the spinner is what lets the scroll listener load further pages again.
                swipCredit.setRefreshing(false);
            }

            @Override
            public void successNoData(String response) {
                if (null != swipCredit) {
                    swipCredit.setRefreshing(false);
                }
                nonet.setVisibility(View.GONE);
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    recycleCredit.setVisibility(View.GONE);
                    swipCredit.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", getActivity());
                }
            }

            @Override
            public void error(String status, String msg) {
                if (null != swipCredit) {
                    swipCredit.setRefreshing(false);
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    // The no-network layout appears only for a first-page request with nothing
                    // loaded, so a failed refresh keeps data that is already on screen.
                    if (page == 1 && list.size() == 0)
                        if (null != nonet) {
                            nonet.setVisibility(View.VISIBLE);
                        }
                }
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resets paging so that returning to the screen reloads from the start.
        page = 1;
        getData(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Replies that arrive after this rely on the null checks in
        // getData's callbacks.
        ButterKnife.unbind(this);
    }


    /**
     * The retry button shown by the no-network layout. It reloads from page 1.
     */
    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        getData(1);
    }
}
