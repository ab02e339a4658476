/*
 * Shows paged account-log records in a pull-to-refresh list, asking the account-log endpoint for
 * ten rows at a time with "4" as the third request argument. onCreateView wires the layout
 * manager, the pull listener and a scroll listener, then loads page 1. A pull, a tap on reload, or
 * the list coming to rest on its last row each set page and then call initData, which posts the
 * request and hands the reply to one of three callbacks. The page field is shared by all these
 * paths, and the error callback can step it back. Rows are kept in list, which is given to the
 * adapter when it is created: page 1 clears it, later pages append, and each change is followed by
 * notifyDataSetChanged.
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
import com.my.shangfangsuo.adapter.TransactionRecordAdapter;
import com.my.shangfangsuo.bean.TransactionRecordBean;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;

public class TransactionRecordShuhuiFragment extends Fragment {

    @Bind(R.id.fragment_record_log_list)
    RecyclerView fragmentRecordLogList;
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
     * Rows received so far, in page order. It is cleared only when a non-empty page 1 arrives, so
     * during a refresh the old rows stay visible until the new ones are in.
     */
    private ArrayList<TransactionRecordBean.DataBean> list = new ArrayList<>();
    TransactionRecordAdapter adapter;
    private LinearLayoutManager linearLayoutManager=null;
    /**
     * Page that the next initData call will request. Each caller changes it before calling, and
     * the callbacks read it again when the reply lands.
     */
    private int page=1;
    /**
     * Adapter position of the last row on screen, kept up to date by onScrolled for the idle
     * check.
     */
    private int lastVisibleItem = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_record_log, container, false);
        // Must run before any bound field is used below; until then those fields are null.
        ButterKnife.bind(this,view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentRecordLogList.setLayoutManager(linearLayoutManager);
        // A pull resets to page 1 so that the reply replaces list instead of appending to it.
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
        fragmentRecordLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当屏幕停止滚动，加载更多
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem+1==adapter.getItemCount()
                        &&swipview!=null&&!swipview.isRefreshing()
                        ) {
                    //设置正在加载更多
                    page++;
                    // Loads the next page only when scrolling stops with the last row showing and
                    // no request running. For example, with 10 rows, lastVisibleItem 9 gives 9+1
                    // == 10, so page becomes 2. initData turns the spinner on until a callback
                    // turns it off, so isRefreshing blocks a second request while one is in
                    // flight.
                    initData();
                }
            }

            //dy<0 向上
            //dy>0 向下
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Updates lastVisibleItem after every scroll, so the idle check compares against
                // the latest position.
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });

        adapter = new TransactionRecordAdapter(getActivity(), list,0);
        fragmentRecordLogList.setAdapter(adapter);
        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();
        return view;
    }

    /**
     * Shows the spinner, then posts a request for the current page with "10" and "4". The
     * callbacks below hide the spinner unless the view has already been torn down.
     */
    private void initData() {
        // Remembers which page this call asked for, so error can tell whether page has moved
        // since. For example, a pull may have reset it to 1 while page 3 was still loading.
        final int requested = page;
        if (swipview!=null){
            swipview.setRefreshing(true);
        }

        Request.postWithAES(Constant.ACCOUNTLOG,
                RequestParams.forAccountLog(page + "", "10", "4"), getActivity(), TransactionRecordBean.class, false,
                new Request.RequestListener<TransactionRecordBean>() {
                    @Override
                    public void success(TransactionRecordBean data) {
                        // layoutNull becomes null once ButterKnife.unbind has run in
                        // onDestroyView, so a reply that arrives after the view is gone is dropped
                        // here.
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipview!=null){
                            swipview.setRefreshing(false);
                        }
                        if (nonet!=null){
                            nonet.setVisibility(View.GONE);
                        }
                        // An empty reply shows the empty layout on page 1. On a later page it only
                        // means there are no more rows, so just the all-loaded toast appears.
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
                            // A full page of 10 stays silent because more rows may follow. A short
                            // later page, such as 7 rows on page 3, marks the end and shows the
                            // toast. Page 1 never shows the toast here, even when it is short.
                            if (data.getData().size() == 10 || page == 1) {

                            } else {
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
                        if (swipview!=null){
                            swipview.setRefreshing(false);
                        }
                        // Unlike success, an empty page 1 here also hides the list and the refresh
                        // layout, leaving only the empty layout visible.
                        if (page == 1) {
                            layoutNull.setVisibility(View.VISIBLE);
                            fragmentRecordLogList.setVisibility(View.GONE);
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
                        // The page rollback above runs before this check, so it still happens
                        // after the view is gone.
                        if (swipview == null) {
                            return;
                        }
                        swipview.setRefreshing(false);
                        // The no-network panel replaces only a first load that has no rows yet. A
                        // failed refresh or later page leaves the rows already shown.
                        if (!NetworkUtils.isNetworkAvailable(getActivity())&&page == 1&&list.size()==0) {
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
        // Nulls the bound fields, which the callbacks test so they can skip replies that arrive
        // after this point.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        initData();
    }
}
