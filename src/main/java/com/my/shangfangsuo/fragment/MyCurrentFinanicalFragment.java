/*
 * Shows a pull-to-refresh list of MyHuoqi.DataBean items fetched from the server. onCreateView
 * binds the views and attaches an adapter that shares the list field, then loads. onResume,
 * pull-to-refresh and the reload button each reset page to 1 and call getList. getList sends the
 * page number through Request.postWithAES. A page-1 success replaces the list and toggles the
 * empty-state layout. An error while the device has no network shows the no-network layout.
 * Responses can arrive after onDestroyView has unbound the views, so the callbacks check the bound
 * fields for null first.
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
import com.my.shangfangsuo.adapter.MyCurrentAdapte;
import com.my.shangfangsuo.adapter.SpacesItemDecoration;
import com.my.shangfangsuo.bean.MyHuoqi;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.NetworkUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 *
 * 活期
 */

public class MyCurrentFinanicalFragment extends Fragment {

    @Bind(R.id.recycle_huoqi)
    RecyclerView recycleHuoqi;
    @Bind(R.id.swip_huoqi)
    SwipeRefreshLayout swipHuoqi;
    @Bind(R.id.no_net_ic)
    ImageView noNetIc;
    @Bind(R.id.no_net_txt)
    TextView noNetTxt;
    @Bind(R.id.zaicijiazai)
    Button zaicijiazai;
    @Bind(R.id.nonet11)
    RelativeLayout nonet11;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.layout_null11)
    RelativeLayout layoutNull11;
    /**
     * Page number sent with each request; when it is 1 a successful response replaces the list
     * instead of being appended to it.
     */
    private int page = 1;

    private MyCurrentAdapte adapte;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter holds this same list object, so it is changed in place and the adapter notified;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<MyHuoqi.DataBean> list = new LinkedList<>();

    public MyCurrentFinanicalFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_current_finanical, container, false);
        // Must run before any bound field is read below, since it fills them through the generated
        // ViewBinder.
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleHuoqi.setLayoutManager(linearLayoutManager);
        recycleHuoqi.addItemDecoration(new SpacesItemDecoration(4));
        swipHuoqi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
            }
        });
        adapte = new MyCurrentAdapte(getActivity(), list);
        recycleHuoqi.setAdapter(adapte);
        // The lifecycle calls onResume after onCreateView, so the first display sends two page-1
        // requests; both replace the list, so the second simply overwrites the first.
        getList();


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    private void getList() {

        // Null once onDestroyView has unbound the views; getList can still be reached then, for
        // example through onResume.
        if (swipHuoqi != null) {

            swipHuoqi.setRefreshing(true);
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        Request.postWithAES(Constant.MYHUOQI, params, getActivity(), MyHuoqi.class,false,new Request.RequestListener<MyHuoqi>() {
            @Override
            public void success(MyHuoqi data) {
                // The views are gone once onDestroyView has unbound them.
                if (nonet11 == null) {
                    return;
                }
                nonet11.setVisibility(View.GONE);
                if (page == 1) {
                    // An empty first page shows the empty-state layout; for example, 0 items shows
                    // it and 5 items hides it. Either way the list is then rebuilt from the
                    // response.
                    if (data.getData().size() == 0) {
                        layoutNull11.setVisibility(View.VISIBLE);
                    } else
                        layoutNull11.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(data.getData());
                    adapte.notifyDataSetChanged();
                } else {
                    list.addAll(data.getData());
                    adapte.notifyDataSetChanged();

                }
                if (swipHuoqi != null)
                    swipHuoqi.setRefreshing(false);
            }

            // The server answered with no data. Only the spinner stops; the list and the state
            // layouts keep what they showed before.
            @Override
            public void successNoData(String data) {
                if (swipHuoqi != null)
                    swipHuoqi.setRefreshing(false);

            }

            @Override
            public void error(String status, String msg) {
                if (nonet11 == null) {
                    return;
                }
                // The no-network layout is shown only for a first-page failure while the device
                // reports no connection. A server error with the network up leaves the layouts
                // unchanged and just stops the spinner.
                if (page == 1) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (nonet11 != null)
                            nonet11.setVisibility(View.VISIBLE);
                        if (layoutNull11 != null)
                            layoutNull11.setVisibility(View.GONE);
                    }


                }
                if (swipHuoqi != null)
                    swipHuoqi.setRefreshing(false);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; pending request callbacks rely on this to detect that the views
        // are gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zaicijiazai)
    public void onClick() {
        page = 1;
        getList();
    }
}
