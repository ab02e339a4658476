/*
 * Shows a list of RecordLogBean.DataBean entries in a RecyclerView, one invets_log_items row per
 * entry. onCreateViewHolder inflates a row, and MyViewHolder looks up its views once.
 * onBindViewHolder then takes the entry at the given position, and bindItem copies its time,
 * description and amount into those views. The flag passed to the constructor decides in bindItem
 * whether the per_name block is shown.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.RecordLogBean;

import java.util.ArrayList;

public class RecordLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<RecordLogBean.DataBean> list;
    /**
     * Set once in the constructor; any value other than 1 makes bindItem show per_name and fill
     * ssss.
     */
    private int flag;

    public RecordLogAdapter(Context context, ArrayList<RecordLogBean.DataBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.context = context;
        this.flag = flag;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordLogAdapter.MyViewHolder(mLayoutInflater.inflate(R.layout.invets_log_items, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecordLogBean.DataBean bean = list.get(position);
        // A null entry is skipped, and that row's views are left as they are.
        if (bean != null) {
            bindItem(bean, (MyViewHolder) holder, position);
        }
    }

    private void bindItem(final RecordLogBean.DataBean bean, final MyViewHolder holder, final int position) {
        holder.reward_time.setText(bean.getCreate_time());
        holder.reward_content.setText(bean.getChange_desc());
        // Appends 元 to the raw amount string without parsing it, so "100.00" shows as "100.00元".
        holder.reward_money.setText(bean.getAmount() + "元");
        if (flag != 1) {
            holder.per_name.setVisibility(View.VISIBLE);
            // ssss gets the same change description already written into reward_content.
            holder.ssss.setText(bean.getChange_desc());
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows and onBindViewHolder is
        // never asked for a position.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView reward_time;
        private TextView reward_content;
        private TextView reward_money;
        private TextView ssss;
        private RelativeLayout per_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            per_name = (RelativeLayout) itemView.findViewById(R.id.per_name);
            reward_time = (TextView) itemView.findViewById(R.id.tv_create_time);
            reward_content = (TextView) itemView.findViewById(R.id.tv_user_name);
            reward_money = (TextView) itemView.findViewById(R.id.tv_investment_amount);
            ssss = (TextView) itemView.findViewById(R.id.ssss);
        }
    }
}
