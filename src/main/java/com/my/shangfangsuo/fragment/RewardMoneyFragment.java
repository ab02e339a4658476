/*
 * Requests the user's signed reward records page by page, ten per page, and lists them with
 * pull-to-refresh and loading on scroll to the end. The page counter and row list are shared
 * between the refresh, scroll and reload triggers, which set the page and call initData, and the
 * reply callbacks, which replace or extend the rows or show the empty or offline panel. While a
 * request runs the refresh spinner is on, and the scroll listener will not ask for another page
 * until a callback turns it off. Views must be bound before the first request; after onDestroyView
 * unbinds them, callbacks that still arrive find null fields and return early.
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

public class RewardMoneyFragment extends Fragment {

    @Bind(R.id.reward_list)
    RecyclerView recyclerView;

    @Bind(R.id.swipview)
    SwipeRefreshLayout swipview;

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

    private RewardMoneyAdapter adapter;
    /**
     * Every loaded row, in order; the adapter is built on this list and is told of changes through
     * notifyDataSetChanged.
     */
    private ArrayList<RewardMoneyBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Number of the page last requested. It is reset to 1 by refresh, reload and view creation,
     * raised on reaching the end of the list, and lowered when a later page fails.
     */
    private int page = 1;
    //最后一个可见的item
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward,container,false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting from page 1 lets the reply replace the rows instead of adding to them.
                page = 1;
                initData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(adapter != null) {
                    // Asks for one more page only when scrolling has come to rest on the last row
                    // with nothing loading. For example, with 20 rows and last visible position
                    // 19, 19 + 1 == 20, so page goes from 2 to 3.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                            && swipview != null && !swipview.isRefreshing()) {
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the position of the last row on screen up to date for the idle check
                // above.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // The adapter exists before the first request, because a successful reply calls
        // notifyDataSetChanged on it.
        adapter = new RewardMoneyAdapter(getActivity(), list,2);
        recyclerView.setAdapter(adapter);
        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();
        return view;
    }

    private void initData() {
        // Remembers which page this call is for, so a failure can tell whether page has since been
        // reset.
        final int requested = page;
        if(swipview != null) {
            // The spinner, on until a callback turns it off, also tells the scroll listener that a
            // request is still running.
            swipview.setRefreshing(true);
        }
        // Sends the user phone, a fixed "1", the page number and a page size of 10 as strings to
        // the server.
        Request.postWithAES(Constant.SIGNCARD, RequestParams.forSignCard(((BaseApplication)getActivity().getApplicationContext()).getUserphone(),"1",
                page + "", 10 + ""), getActivity(), RewardMoneyBean.class, false, new Request.RequestListener<RewardMoneyBean>() {
            @Override
            public void success(RewardMoneyBean data) {
                // The views are gone once onDestroyView has unbound them.
                if (layoutNull == null) {
                    return;
                }
                if(swipview != null){
                    swipview.setRefreshing(false);
                }
                if(nonet != null){
                    nonet.setVisibility(View.GONE);
                }
                // Nothing on page 1 shows the empty panel; nothing on a later page shows only a
                // toast, leaving the loaded rows in place.
                if(data.getData().size() == 0) {
                    if (page == 1) {
	                    layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载",getActivity());
                    }
                }else {
	                layoutNull.setVisibility(View.GONE);
                    // A refresh or reload clears the old rows here so none appear twice; later
                    // pages are added after them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // A short page ends the list. With 13 records, page 2 returns 3, and since 3
                    // != 10 on page 2 the toast shows; a short page 1 shows none.
                    if (data.getData().size() != 10) {
                        if (page != 1) {
                            ToastUtils.showToast("已全部加载", getActivity());
                        }
                    }
                }
            }

            @Override
            public void successNoData(String data) {
                if (layoutNull == null) {
                    return;
                }
                if(nonet != null){
                    nonet.setVisibility(View.GONE);
                }
                swipview.setRefreshing(false);
                // For page 1 the empty panel takes the place of the list and the refresh area;
                // later pages just show the toast.
                if (page == 1) {
                	layoutNull.setVisibility(View.VISIBLE);
                	recyclerView.setVisibility(View.GONE);
	                swipview.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载",getActivity());
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (page == requested && page > 1) {
                    // For example, if page 2 fails, page goes back to 1 and the next scroll to the
                    // end asks for 2 again. When a refresh has already reset page to 1, page no
                    // longer equals requested and is not lowered.
                    page--;
                }
                if (swipview == null) {
                    return;
                }
                swipview.setRefreshing(false);
                // The offline panel is shown only with no network, page 1 and no rows loaded; rows
                // already shown stay otherwise.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (page == 1) {
                        // 无数据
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the callbacks check so that a late reply does not touch a
        // destroyed view.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // The offline panel's reload button restarts at page 1, like a pull-to-refresh.
        page = 1;
        initData();
    }
}
