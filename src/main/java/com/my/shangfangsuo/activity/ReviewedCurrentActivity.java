/*
 * Loads the list of current products from the server once, in onCreate, and shows it in a vertical
 * RecyclerView. The request callback refills the activity's own list, then sets a new adapter and
 * layout manager on each success. An error shows the server's message in a dialog, but only when
 * one is given.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.CurrentPropertyRVAdapter;
import com.my.shangfangsuo.bean.CurrentPropertyBean;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewedCurrentActivity extends BaseActivity {

    private RecyclerView cuRecyclerView;
    private CurrentPropertyRVAdapter adapter;
    /**
     * Owned by the activity and handed to the adapter. It is cleared before each refill, so a
     * repeated success does not duplicate entries.
     */
    private List<CurrentPropertyBean.DataBean> list = new ArrayList<CurrentPropertyBean.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviewed_current);
        cuRecyclerView = (RecyclerView) findViewById(R.id.cupropertylist);
        initDataAndView();
    }

    /**
     * 初始化数据和View
     */
    private void initDataAndView() {
        Request.post("https://203.0.113.10:443/service/index.php/api/getCurrentList", RequestParams.forCurrentList(), ReviewedCurrentActivity.this
                , CurrentPropertyBean.class, false, new Request.RequestListener<CurrentPropertyBean>() {
                    @Override
                    public void success(CurrentPropertyBean data) {
                        list.clear();
                        list.addAll(data.getData());
                        // The adapter and layout manager are set only once data arrives; until
                        // then the RecyclerView has neither.
                        adapter = new CurrentPropertyRVAdapter(ReviewedCurrentActivity.this,list);
                        cuRecyclerView.setAdapter(adapter);
                        cuRecyclerView.setLayoutManager(new LinearLayoutManager(ReviewedCurrentActivity.this));
                    }

                    @Override
                    public void successNoData(String data) {

                    }

                    @Override
                    public void error(String status, String msg) {
                        // With an empty message nothing is shown; successNoData likewise leaves
                        // the list empty with no feedback.
                        if (!TextUtils.isEmpty(msg)){
                            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, null);
                        }
                    }
                });
    }
}
