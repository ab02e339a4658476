/*
 * Binds RewardMoneyBean.DataBean entries to rows of the fragment_reward_item layout.
 * onBindViewHolder takes the entry at the position, and bindItem writes its rate, creation time
 * and status into three text views looked up once by MyViewHolder.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.RewardMoneyBean;

import java.util.ArrayList;

public class RewardMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<RewardMoneyBean.DataBean> list;
    private int flag;

    public RewardMoneyAdapter(Context context, ArrayList<RewardMoneyBean.DataBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.context = context;
        this.flag = flag;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.fragment_reward_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RewardMoneyBean.DataBean bean = list.get(position);
        // Null entries are skipped, and their rows are not rebound.
        if (bean != null) {
            bindItem(bean, (MyViewHolder) holder, position);
        }
    }

    private void bindItem(RewardMoneyBean.DataBean bean, final MyViewHolder holder, final int position) {
        // The rate string is shown with 元 appended, as a money amount, so "5" becomes "5元".
        holder.money.setText(bean.getRate()+"元");
        // The creation time follows the 时间： label exactly as received.
        holder.time.setText("时间："+bean.getCreate_time());
        holder.type.setText(bean.getStatus());
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView money, time,type;

        public MyViewHolder(View itemView) {
            super(itemView);
            money = (TextView) itemView.findViewById(R.id.money);
            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
        }
    }
}
