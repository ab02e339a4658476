/*
 * Shows the user's investment records, page by page, in a pull-to-refresh list, and picks one of
 * two record endpoints from the launching intent. onCreate wires up the refresh gesture, the
 * scroll listener and the reload button, and all three lead into getCurrentList, which posts the
 * current page and reacts through its listener. They share the page counter: refresh and reload
 * reset it to 1, scrolling to the end raises it, and a failed later page rolls it back. Page 1
 * replaces the list and the adapter, while later pages append to the same list.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.HuoqiLogAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.HuoqiLog;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InviteRecordActivity extends BaseActivity {

    @Bind(R.id.recycle_invite_record)
    RecyclerView recycleInviteRecord;
    @Bind(R.id.swip_invite_record)
    SwipeRefreshLayout swipInviteRecord;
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
    private int page = 1;
    private HuoqiLogAdapter adapter;
    /**
     * The adapter is handed this list, which is cleared and refilled in place, so later pages only
     * need to notify the adapter.
     */
    private List<HuoqiLog.DataBean2> list = new LinkedList<>();
    /**
     * This intent value picks the endpoint and is also passed to the adapter.
     */
    private int flag;
    private String url;
    /**
     * Position of the last visible row. It is updated on every scroll and compared with the
     * adapter's item count when scrolling stops.
     */
    private int lastVisibleItem = 0;
    private LinearLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        ButterKnife.bind(this);
        setTitles("投资记录");
        // A missing extra gives -1, which, like any value other than 1, selects HUOQILOG.
        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1) {
            url = Constant.DINGQILOG;
        } else {
            url = Constant.HUOQILOG;
        }
        manager = new LinearLayoutManager(mContext);
        swipInviteRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getCurrentList();
            }
        });
        recycleInviteRecord.addItemDecoration(new SpacesItemDecoration(4));
        recycleInviteRecord.setLayoutManager(manager);
        recycleInviteRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Loads the next page only when scrolling has stopped on the final row and no
                    // request is running. getCurrentList turns refreshing on, so the isRefreshing
                    // check blocks duplicate requests. Example: with 10 rows, lastVisibleItem 9
                    // gives 9 + 1 == 10, and page goes from 1 to 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && (swipInviteRecord != null && !swipInviteRecord.isRefreshing())) {
                        page++;
                        getCurrentList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
        getCurrentList();
    }

    private void getCurrentList() {
        // Remembers which page this call asked for, so that error can tell whether another trigger
        // has changed page since.
        final int requested = page;
        if (swipInviteRecord != null) {
            swipInviteRecord.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();
        // Sends the page number as text, together with a fixed offset of 10.
        map.put("page", page + "");
        map.put("offset", "10");

        Request.postWithAES(url, map, mContext, HuoqiLog.class, false, new Request.RequestListener<HuoqiLog>() {
            @Override
            public void success(HuoqiLog data) {
                if (swipInviteRecord != null) {
                    swipInviteRecord.setRefreshing(false);
                }
                nonet.setVisibility(View.GONE);

                // An empty first page shows the empty layout instead of the list. An empty later
                // page keeps the loaded rows and only shows a toast saying that everything is
                // loaded.
                if (data.getData().size() == 0) {
                    if (page == 1) {
                        layoutNull.setVisibility(View.VISIBLE);
                        swipInviteRecord.setVisibility(View.GONE);
                        recycleInviteRecord.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast("已全部加载", mContext);
                    }
                } else {
                    layoutNull.setVisibility(View.GONE);
                    swipInviteRecord.setVisibility(View.VISIBLE);
                    recycleInviteRecord.setVisibility(View.VISIBLE);
                    // Page 1 clears and refills the list and attaches a new adapter, so a refresh
                    // drops rows from earlier pages. Later pages append to the list and notify the
                    // existing adapter.
                    if (page == 1) {
                        list.clear();
                        list.addAll(data.getData());
                        adapter = new HuoqiLogAdapter(mContext, list, flag);
                        recycleInviteRecord.setAdapter(adapter);
                    } else {
                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void successNoData(String data) {
                if (swipInviteRecord != null) {
                    swipInviteRecord.setRefreshing(false);
                }
                nonet.setVisibility(View.GONE);
                // This is handled like an empty data list: the empty layout on page 1, and the
                // all-loaded toast on any later page.
                if (page == 1) {
                    layoutNull.setVisibility(View.VISIBLE);
                    swipInviteRecord.setVisibility(View.GONE);
                    recycleInviteRecord.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", mContext);
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next scroll.
                if (page == requested && page > 1) {
                    page--;
                }
                // The no-network panel appears only when page is 1 after the rollback. That
                // includes a failed page 2 that was just rolled back to 1, which also hides the
                // list.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    if (page == 1) {
                        nonet.setVisibility(View.VISIBLE);
                        recycleInviteRecord.setVisibility(View.GONE);
                    }
                }
                if (swipInviteRecord != null) {
                    swipInviteRecord.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        // The reload button starts again from the first page, the same as a pull to refresh.
        page = 1;
        getCurrentList();
    }
}
