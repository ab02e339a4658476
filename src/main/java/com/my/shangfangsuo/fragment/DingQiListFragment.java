/*
 * Shows a paged list fetched from the server, with pull-to-refresh, load-more at the end of the
 * list, an empty-state layout, and a no-network panel with a retry button. onCreateView binds the
 * views, sets up the RecyclerView and its listeners, and requests page 1. The refresh gesture, the
 * retry click and the end-of-list scroll all lead into initData, which posts the page number and
 * handles the reply in one of three callbacks. The list is shared with the adapter, so callbacks
 * change it in place and then notify the adapter, while page is the cursor they all read and
 * write.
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
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DingQiListFragment extends Fragment{
    @Bind(R.id.fragment_assigned_list)
    RecyclerView recyclerView;
    @Bind(R.id.swip_news_a)
    SwipeRefreshLayout swipNewsA;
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
    private AssignedRAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is cleared and appended to but never
     * replaced: page 1 replaces its contents and later pages are added at the end.
     */
    private ArrayList<AssignedRBean.DataBean> list=new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * 1-based number of the page last requested. Refresh and retry reset it to 1, reaching the end
     * adds 1, and a failed later page takes it back by 1.
     */
    private int page = 1;
    /**
     * Position of the last item on screen, updated on every scroll and compared with the item
     * count once scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assigned_debt_bids, container, false);
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        recyclerView.setLayoutManager(linearLayoutManager);
        swipNewsA.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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
                // More is loaded only when scrolling has stopped with the final item showing. For
                // example, with 10 items loaded, a last visible position of 9 gives 9 + 1 == 10,
                // so page goes up. The isRefreshing check stops a second request while one is in
                // flight, since initData turns the spinner on.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (swipNewsA != null && !swipNewsA.isRefreshing()) {
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new AssignedRAdapter(getActivity(), list,true);
        recyclerView.setAdapter(adapter);
        // The first load runs after the adapter is attached, so page 1's result lands in the
        // adapter's list.
        initData();
        return view;
    }

    private void initData() {
        // Page number at the time of this request, kept so that error can tell whether another
        // request has moved page since.
        final int requested = page;
        if (swipNewsA != null) {
            swipNewsA.setRefreshing(true);
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("page", "" + page);
        // Ten items per page; success compares the returned count with this same 10 to detect the
        // last page.
        map.put("offset", "10");
        Request.postWithAES(Constant.MYASSIGNEDDEBTBIDS, map, getActivity(), AssignedRBean.class, false, new Request.RequestListener<AssignedRBean>() {
            @Override
            public void success(AssignedRBean data) {
                // The views are gone once onDestroyView has unbound them.
                if (layoutNull == null) {
                    return;
                }
                if (swipNewsA != null) {
                    swipNewsA.setRefreshing(false);
                }
                if (nonet != null) {
                    nonet.setVisibility(View.GONE);
                }
                // An empty first page means there is nothing to show, so the empty layout appears;
                // on a later page it only means the end was already reached.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("已全部加载", getActivity());
                    }
                } else {
                    layoutNull.setVisibility(View.GONE);
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    // A short later page is the last one. For example, page 3 returning 7 items is
                    // appended and then the toast reports that everything has loaded; a short
                    // first page gets no toast.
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
                if (swipNewsA != null) {
                    swipNewsA.setRefreshing(false);
                }
                // Only on page 1 are the list and the refresh layout hidden in favour of the empty
                // layout.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipNewsA.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", getActivity());
                }
            }

            @Override
            public void error(String status, String error) {
                // A failed later page is asked for again on the next scroll.
                if (page == requested && page > 1) {
                    // For example, a failed page 3 sets page back to 2, so the next end-of-list
                    // scroll asks for 3 again; page 1 is never lowered.
                    page--;
                }
                if (swipNewsA == null) {
                    return;
                }
                swipNewsA.setRefreshing(false);
                // The no-network panel appears only when the device is offline and nothing has
                // loaded yet. Other failures just stop the spinner and keep the current list.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (page == 1 && list.size() == 0) {
                        if (nonet != null) {
                            nonet.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why each callback checks for null before using a view.
        ButterKnife.unbind(this);
    }
    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        this.page=1;
        initData();
    }
}
