/*
 * Fetches the user's reward records from the server ten at a time and shows them in a list with
 * pull-to-refresh, loading the next page once scrolling stops on the last row. The refresh, scroll
 * and reload triggers change the shared page counter and call initData, and its callbacks either
 * replace the list, append to it, or show the empty or offline panel. The refresh spinner doubles
 * as the busy flag that keeps a second page request from starting while one is running. Views are
 * bound before the first request, and once onDestroyView unbinds them the callbacks meet null
 * fields and stop.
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
import com.my.shangfangsuo.adapter.RewardCardAdapter;
import com.my.shangfangsuo.bean.RewardCardBean;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class RewardCheckFragment extends Fragment {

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

    private RewardCardAdapter adapter;
    /**
     * Holds every row loaded so far; the adapter is built on this list and learns of changes
     * through notifyDataSetChanged.
     */
    private ArrayList<RewardCardBean.DataBean> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Page asked for by the latest request, from 1 up. Refresh, reload and view creation reset it
     * to 1, scrolling to the end raises it, and a failed later page lowers it again.
     */
    private int page = 1;
    //最后一个可见的item
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward,container,false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the rows instead of adding to them.
                page = 1;
                initData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(adapter != null) {
                    // The next page is asked for only when scrolling has stopped, the last row is
                    // on screen and no load is running. For example, with 10 rows and last visible
                    // position 9, 9 + 1 == 10, so page goes from 1 to 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                            && swipview != null && !swipview.isRefreshing()) {
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Saves the last row on screen after every scroll, for the idle check above to
                // compare with the item count.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // The adapter is set before the first request, since the success callback calls
        // notifyDataSetChanged on it.
        adapter = new RewardCardAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();
        return view;
    }

    private void initData() {
        // Keeps the page this call asked for, so a failure can tell whether a refresh has reset
        // page in the meantime.
        final int requested = page;
        if(swipview != null) {
            // Turning the spinner on is what makes the scroll listener's isRefreshing test hold
            // off further page requests until a callback turns it off.
            swipview.setRefreshing(true);
        }
        // Posts the user phone, a fixed "1", the page number and a page size of 10, all as
        // strings; one of the listener's callbacks then handles the reply.
        Request.postWithAES(Constant.CARD, RequestParams.forCard(((BaseApplication)getActivity().getApplicationContext()).getUserphone(),"1",
                page + "", 10 + ""), getActivity(), RewardCardBean.class, false, new Request.RequestListener<RewardCardBean>() {
            @Override
            public void success(RewardCardBean data) {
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
                // An empty page 1 shows the empty panel; an empty later page only shows a toast
                // and keeps the rows already loaded.
                if(data.getData().size() == 0) {
                    if (page == 1) {
                    	layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载",getActivity());
                    }
                }else {
                	layoutNull.setVisibility(View.GONE);
                    // Page 1 clears the old rows so that a refresh does not list them twice; later
                    // pages are appended.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // A page shorter than 10 is taken as the last one. With 25 records, page 3
                    // brings 5, and since 5 != 10 and page is 3 the toast shows; a short first
                    // page shows none.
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
				if (nonet != null) {
					nonet.setVisibility(View.GONE);
				}
				if (swipview != null) {
					swipview.setRefreshing(false);
				}
				// On page 1 the list and the refresh area are both hidden behind the empty panel;
				// on a later page only the toast appears.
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
                    // For example, a failed request for page 3 leaves page at 2, so the next
                    // scroll to the end asks for 3 again. If a refresh has set page to 1
                    // meanwhile, page differs from requested and is left alone.
                    page--;
                }
                if (swipview == null) {
                    return;
                }
                swipview.setRefreshing(false);
                // The offline panel appears only when the device has no network, page is 1 and no
                // rows have been loaded; otherwise rows already on screen stay.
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
        // Clears the bound fields, which is what the callbacks' null checks depend on when a reply
        // comes after the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        initData();
    }
}
