/*
 * Shows a paged list of RegularPropertyBean entries fetched from Constant.FIXEDBIDLIST. It
 * supports pull-to-refresh, loading more at the end of the list, an empty panel, and a no-network
 * panel with a retry button. Every load goes through initDataAndView, which turns the refresh
 * spinner on and posts the page number. Its reply handlers replace the list for page 1 and append
 * for later pages, then notify the adapter. The page field is shared by the refresh, resume, retry
 * and scroll paths: the first three reset it to 1 and the scroll path advances it.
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
import com.my.shangfangsuo.adapter.PropertyRVAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegularFinancialFragment extends Fragment {


    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet1)
    RelativeLayout nonet1;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null1)
    RelativeLayout layoutNull1;
    private PropertyRVAdapter adapter;
    @Bind(R.id.propertylist)
    RecyclerView proRecyclerView;
    @Bind(R.id.propertylist_swip)
    SwipeRefreshLayout propertylist_swip;

    /**
     * This is the list handed to the adapter. Reply handlers change it in place and then call
     * notifyDataSetChanged.
     */
    private List<RegularPropertyBean.DataBean> list = new ArrayList<>();
    /**
     * Holds the last page requested, counting from 1. Load-more raises it before the request, and
     * the error handler can step it back.
     */
    private int page = 1;
    /**
     * Holds the adapter position of the last row on screen. It is refreshed on every scroll and
     * compared with the item count when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * Kept as a field because the scroll listener asks this same manager for
     * findLastVisibleItemPosition.
     */
    private LinearLayoutManager linearLayoutManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_regular_financial, container, false);
        // Must run before any annotated field is used; until then every one of them is null.
        ButterKnife.bind(this, view);
        initDataAndView(1);

        propertylist_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that the next load-more asks for page 2.
                page = 1;
                initDataAndView(1);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        proRecyclerView.setLayoutManager(linearLayoutManager);
        proRecyclerView.addItemDecoration(new SpacesItemDecoration(15));
        proRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //没有在滚动状态
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && propertylist_swip !=null && !propertylist_swip.isRefreshing()) {
                    // Loads more only when scrolling has stopped on the last row (10 items means
                    // position 9) and no request is in progress. initDataAndView turns refreshing
                    // on, which blocks a second load until this one answers. The page is rolled
                    // back on an error, not on an empty reply.
                    page++;
                    initDataAndView(page);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new PropertyRVAdapter(getActivity(),list);
        proRecyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * The parameter shadows the page field. Inside the callback, page is the number this request
     * asked for, so each reply decides between empty list and end of list by its own page.
     */
    private void initDataAndView(final int page) {
        if(propertylist_swip !=null){
            propertylist_swip.setRefreshing(true);
        }

        Map<String,String> map = new HashMap<>();
        // The page is sent as a string form value; page 3 goes out as "3".
        map.put("page", page + "");
        Request.post(Constant.FIXEDBIDLIST, map, getActivity(), RegularPropertyBean.class, true, new Request.RequestListener<RegularPropertyBean>() {
            @Override
            public void success(RegularPropertyBean data) {
                // The views are gone once onDestroyView has unbound them.
                if (layoutNull1 == null) {
                    return;
                }
                if(nonet1 !=null){
                    nonet1.setVisibility(View.GONE);
                }

                // An empty page 1 shows the empty panel. An empty later page only toasts that
                // everything is loaded and leaves the list unchanged.
                if(data.getData().size() == 0){
                    if(page == 1){
                        layoutNull1.setVisibility(View.VISIBLE);
                    }else{
                        ToastUtils.showToast("已全部加载", getActivity());
                    }
                }else{
                    // This re-shows the views that successNoData hides for page 1, so a list that
                    // was empty can come back.
                    layoutNull1.setVisibility(View.GONE);
                    propertylist_swip.setVisibility(View.VISIBLE);
                    proRecyclerView.setVisibility(View.VISIBLE);
                    if(page == 1){
                        // Page 1 replaces the list and later pages append. After two pages of 10
                        // the list holds 20; a refresh brings it back to the first 10.
                        list.clear();
                    }
                    list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
                // Clearing the spinner lifts the guard that stops the scroll listener from loading
                // the next page.
                propertylist_swip.setRefreshing(false);
            }

            @Override
            public void successNoData(String data) {
                if (layoutNull1 == null) {
                    return;
                }
                if(propertylist_swip!=null){
                    propertylist_swip.setRefreshing(false);
                }

                if(nonet1 !=null){
                    nonet1.setVisibility(View.GONE);
                }
                if(page == 1){
                    layoutNull1.setVisibility(View.VISIBLE);
                    // With the swipe container hidden, pull-to-refresh cannot be used until a
                    // successful load shows it again.
                    proRecyclerView.setVisibility(View.GONE);
                    propertylist_swip.setVisibility(View.GONE);
                }else{
                    ToastUtils.showToast("已全部加载", getActivity());
                }

            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (RegularFinancialFragment.this.page == page && page > 1) {
                    RegularFinancialFragment.this.page--;
                }
                // The rollback above runs even after the view is destroyed; only the view updates
                // stop here.
                if (propertylist_swip == null) {
                    return;
                }
                propertylist_swip.setRefreshing(false);

                // The no-network panel needs three things: the device is offline, this is page 1,
                // and nothing is listed. An error after items are shown only stops the spinner.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (nonet1 != null && page == 1 && list.size() == 0) {
                        nonet1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so replies that arrive later return early.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        page=1;
        initDataAndView(1);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page=1;
        initDataAndView(1);
    }
}
