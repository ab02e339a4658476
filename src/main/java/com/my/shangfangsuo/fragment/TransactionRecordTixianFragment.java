/*
 * Lists account-log records ten to a page in a pull-to-refresh view, sending "2" as the third
 * request argument. onCreateView sets up the layout manager, the pull listener and a scroll
 * listener, then asks for page 1. Pulling, tapping reload, and the list settling on its last row
 * each adjust page and call initData, which posts the request and passes the reply to one of three
 * callbacks. Every path reads and writes the shared page field, and error may move it back by one.
 * Rows are kept in list, which is handed to the adapter at creation: a non-empty page 1 clears it,
 * later pages add to it, and each change is followed by notifyDataSetChanged.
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

public class TransactionRecordTixianFragment extends Fragment {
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
     * Rows loaded so far, in page order. Only a non-empty page 1 clears it, so old rows stay on
     * screen while a refresh is running.
     */
    private ArrayList<TransactionRecordBean.DataBean> list = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Page the next initData call asks for. Callers set or increment it before calling, and the
     * callbacks read it when the reply arrives.
     */
    private int page = 1;
    /**
     * Position of the last row on screen, refreshed by onScrolled and read by the idle check.
     */
    private int lastVisibleItem = 0;
    private TransactionRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_log, container, false);
        // Must happen before the bound fields are used below; until then they are null.
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentRecordLogList.setLayoutManager(linearLayoutManager);
        swipview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace list rather than append to it.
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
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && swipview != null && !swipview.isRefreshing()
                ) {
                    //设置正在加载更多
                    page++;
                    // Asks for the next page only when the list has come to rest on its last row
                    // and no request is running. With 20 rows, lastVisibleItem 19 gives 19+1 ==
                    // 20, so page goes from 2 to 3. initData keeps isRefreshing true until a
                    // callback clears it, which stops overlapping requests.
                    initData();
                }
            }

            //dy<0 向上
            //dy>0 向下
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps lastVisibleItem current for the idle check above.
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });

        adapter = new TransactionRecordAdapter(getActivity(), list, 0);
        fragmentRecordLogList.setAdapter(adapter);
        // A view made anew starts again at page 1, so no earlier page is added twice.
        page = 1;
        initData();
        return view;
    }

    /**
     * Starts the spinner, then posts a request for the current page with "10" and "2". The
     * callbacks below stop the spinner unless the view is already gone.
     */
    private void initData() {
        // Page this call asked for. error compares it with page to see whether something, such as
        // a pull back to 1, has changed page while the request was out.
        final int requested = page;
        if (swipview != null) {
            swipview.setRefreshing(true);
        }

        Request.postWithAES(Constant.ACCOUNTLOG,
                RequestParams.forAccountLog(page + "", "10", "2"), getActivity(), TransactionRecordBean.class, false,
                new Request.RequestListener<TransactionRecordBean>() {
                    @Override
                    public void success(TransactionRecordBean data) {
                        // After onDestroyView runs ButterKnife.unbind, layoutNull is null, so a
                        // late reply is ignored.
                        if (layoutNull == null) {
                            return;
                        }
                        if (swipview != null) {
                            swipview.setRefreshing(false);
                        }
                        if (nonet != null) {
                            nonet.setVisibility(View.GONE);
                        }
                        // No rows on page 1 shows the empty layout. No rows on a later page only
                        // means the end was already reached, so just the toast appears.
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
                            // Exactly 10 rows means more may follow, so there is no toast. Fewer
                            // on a later page, such as 4 on page 2, is the last page and shows the
                            // toast. A short page 1 shows no toast.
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
                        if (swipview != null) {
                            swipview.setRefreshing(false);
                        }
                        // On page 1 this path, unlike success, also hides the list and the refresh
                        // layout, so only the empty layout remains.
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
                        // The rollback above runs before this check, so page is corrected even
                        // when the view has already been destroyed.
                        if (swipview == null) {
                            return;
                        }
                        swipview.setRefreshing(false);
                        // The no-network panel appears only on a first load with no rows. Failures
                        // on a refresh or a later page keep the rows already shown.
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
        // Clears the bound fields, which the callbacks check so they can skip replies that arrive
        // later.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        initData();
    }
}
