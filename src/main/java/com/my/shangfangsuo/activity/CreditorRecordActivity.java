/*
 * Shows a paged list of creditor records for one bid in a RecyclerView, fetched ten at a time from
 * the server. onCreate reads the intent's 'type' and 'bid_sn', picks the title and endpoint, sets
 * up the list and asks for page 1. getCreditorList posts the request, and its callbacks switch
 * between the list, the no-data panel and the no-network panel. The 'more' button raises the page
 * field and fetches the next page, while the retry button resets it to 1. The page field, url,
 * bid_sn and the record list are the state these steps share.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.CreditorRecordAdapter;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.CreditorRecord;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditorRecordActivity extends BaseActivity {

    @Bind(R.id.recycle_creditor_record)
    RecyclerView recycleCreditorRecord;
    @Bind(R.id.creditor_icon)
    ImageView creditorIcon;
    @Bind(R.id.creditor_name)
    TextView creditorName;
    @Bind(R.id.creditor_number)
    TextView creditorNumber;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null)
    LinearLayout layoutNull;
    @Bind(R.id.creditor_nodata)
    RelativeLayout creditorNodata;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet)
    RelativeLayout nonet;
    /**
     * Last page asked for. It starts at 1, goes up on each 'more' tap, goes down again when that
     * page's request fails, and returns to 1 on retry.
     */
    private int page = 1;
    private String url, bid_sn = null;
    /**
     * Records from all pages loaded so far, in order; cleared only when page 1 succeeds.
     */
    private List<CreditorRecord.ListBean> list = new ArrayList<>();
    private CreditorRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditor_record);
        ButterKnife.bind(this);
        Intent in = getIntent();
        String type = in.getStringExtra("type");
        bid_sn = in.getStringExtra("bid_sn");
        // The "type" extra must be present, or equals throws. Any other value leaves url null.
        if (type.equals("huoqi")) {
            setTitles("天天债权详情");
            url = Constant.HUOQICREDITOR;
        } else if (type.equals("dingqi")) {
            setTitles("定期债权详情");
            url = Constant.DEBT;
        }

        // Underlines the 'more' text so it reads as a link.
        more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        recycleCreditorRecord.setLayoutManager(new LinearLayoutManager(mContext));
        recycleCreditorRecord.addItemDecoration(new SpacesItemDecoration(1));
        // The RecyclerView's own size does not depend on its content, so it can skip relayout when
        // items change.
        recycleCreditorRecord.setHasFixedSize(true);
        recycleCreditorRecord.setItemAnimator(new DefaultItemAnimator());
        getCreditorList(1);
    }

    /**
     * The parameter shadows the page field: the callbacks below test the page this request was
     * for, and reach the field only through CreditorRecordActivity.this.
     */
    private void getCreditorList(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Ten records are asked for per page.
        map.put("offset", "10");
        map.put("bid_sn", bid_sn);
        Request.post(url, map, mContext, CreditorRecord.class, false, new Request.RequestListener<CreditorRecord>() {
            @Override
            public void success(CreditorRecord data) {
                // The total comes from the response, not from the records loaded so far, so it is
                // correct before later pages arrive.
                creditorNumber.setText("共" + data.getTotal() + "笔");
                // An empty list on page 1 means there are no records at all; on a later page it
                // only marks the end of the data, which just gets a toast.
                if (data.getList().size() == 0) {
                    if (page == 1) {
                        creditorNodata.setVisibility(View.VISIBLE);
                        recycleCreditorRecord.setVisibility(View.GONE);
                        more.setVisibility(View.VISIBLE);
                        nonet.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast("已全部加载", mContext);
                    }
                } else {
                    creditorNodata.setVisibility(View.GONE);
                    recycleCreditorRecord.setVisibility(View.VISIBLE);
                    more.setVisibility(View.VISIBLE);
                    nonet.setVisibility(View.GONE);
                    // Page 1 replaces everything and builds a new adapter, so a retry does not
                    // duplicate rows; later pages append to the list and refresh the adapter built
                    // for page 1.
                    if (page == 1) {
                        list.clear();
                        list.addAll(data.getList());
                        adapter = new CreditorRecordAdapter(mContext, list);
                        recycleCreditorRecord.setAdapter(adapter);
                    } else {
                        list.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void successNoData(String data) {
                if (page == 1) {
                    creditorNodata.setVisibility(View.VISIBLE);
                    recycleCreditorRecord.setVisibility(View.GONE);
                    nonet.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast("已全部加载", mContext);
                }
            }

            @Override
            public void error(String status, String msg) {
                // A failed later page is asked for again on the next tap.
                if (CreditorRecordActivity.this.page == page && page > 1) {
                    CreditorRecordActivity.this.page--;
                }
                // Only a first-page failure with status "1000" shows the no-network panel, whose
                // retry button restarts at page 1; other failures keep the current views.
                if (status.equals("1000") && page == 1) {
                    nonet.setVisibility(View.VISIBLE);
                    creditorNodata.setVisibility(View.GONE);
                    recycleCreditorRecord.setVisibility(View.GONE);
                }

            }
        });

    }

    @OnClick({R.id.more, R.id.zaicijiazai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                // Example: after page 1 loads, a tap raises page to 2 and requests page 2; if that
                // fails, error lowers it back to 1.
                page++;
                getCreditorList(page);
                break;
            case R.id.zaicijiazai:
                // Retry drops the paging state and reloads from the first page, which clears the
                // list once it succeeds.
                page = 1;
                getCreditorList(page);
                break;

        }
    }


}
