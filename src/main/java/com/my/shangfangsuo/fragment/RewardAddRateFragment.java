/*
 * Shows a paged list of RewardMoneyBean entries fetched from Constant.SIGNCARD through
 * Request.postWithAES. It supports pull-to-refresh, load-more at the end of the list, an empty
 * panel, and a no-network panel with retry. Each load goes through initData, which captures the
 * shared page field, turns the spinner on and posts it. Replies replace the list when the field is
 * 1 and append otherwise. First load, refresh and retry set page to 1, while the scroll listener
 * advances it. Reply handlers stop early once onDestroyView has unbound the views.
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
import com.my.shangfangsuo.adapter.RewardMoneyAdapter;
import com.my.shangfangsuo.bean.RewardMoneyBean;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class RewardAddRateFragment extends Fragment {

    @Bind(R.id.reward_list)
    RecyclerView recyclerView;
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
    @Bind(R.id.swipview)
    SwipeRefreshLayout swipview;
    /**
     * This is the list handed to the adapter. Replies change it in place and then notify the
     * adapter.
     */
    private ArrayList<RewardMoneyBean.DataBean> list = new ArrayList<>();
    private RewardMoneyAdapter adapter;

    private LinearLayoutManager linearLayoutManager = null;
    /**
     * The callbacks read this live field, not the value captured when each request was made.
     */
    private int page = 1;
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        // Must run before any annotated field is used.
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //没有在滚动状态
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && swipview !=null && !swipview.isRefreshing()) {
                    // Same end-of-list rule as the other list: idle, last row visible, and no
                    // refresh running. A failed request steps the page back.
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
        adapter = new RewardMoneyAdapter(getActivity(), list, 1);
        recyclerView.setAdapter(adapter);
        // The adapter is set before the first request, so the success callback has something to
        // notify.
        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();

        return view;
    }

    private void initData() {
        // Keeps the page this call asks for, because the field can change before the reply
        // arrives. The error handler compares against it.
        final int requested = page;
        if(swipview !=null){
            swipview.setRefreshing(true);
        }
        // The parameters come from RequestParams.forSignCard: the application's getUserphone
        // value, a fixed "2", the page, and a page size of "10".
        Request.postWithAES(Constant.SIGNCARD, RequestParams.forSignCard(((BaseApplication) getActivity().getApplicationContext()).getUserphone(), "2", page + "", "10"), getActivity(), RewardMoneyBean.class, false, new Request.RequestListener<RewardMoneyBean>() {
            @Override
            public void success(RewardMoneyBean data) {
                // The views are gone once onDestroyView has unbound them.
                if (layoutNull == null) {
                    return;
                }
                if (swipview != null) {
                    // Clearing the spinner lifts the scroll listener's guard for the next page.
                    swipview.setRefreshing(false);
                }

                if (nonet != null) {
                    nonet.setVisibility(View.GONE);
                }

                // An empty page 1 shows the empty panel. A later empty page only toasts that
                // everything is loaded.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载", getActivity());
                    }
                } else {
                    layoutNull.setVisibility(View.GONE);

                    // This tests the live field rather than requested, so replacing versus
                    // appending follows the field's value when the reply arrives.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // A short later page marks the end of the list. If page 3 returns 4 items,
                    // they are added and the toast shows; a further scroll asks for page 4 and
                    // ends in the same toast.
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
                if (nonet != null) {
                    nonet.setVisibility(View.GONE);
                }
                if (swipview != null) {
                    swipview.setRefreshing(false);
                }
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipview.setVisibility(View.GONE);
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
                // The page rollback above runs even when the view is already gone.
                if (swipview == null) {
                    return;
                }
                swipview.setRefreshing(false);

                // This checks the field after the rollback. The panel needs the device offline,
                // page 1 and an empty list, so an error with items shown only stops the spinner.
                if (!NetworkUtils.isNetworkAvailable(getActivity()) && page == 1 && list.size() == 0) {
                    if (nonet != null) {
                        nonet.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so late replies return early.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        initData();
    }
}
