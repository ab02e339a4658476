/*
 * Shows TransactionRecordBean.DataBean entries as fragment_transaction_record_item rows. bindItem
 * writes the time, description, amount and status with Chinese labels. It then parses the amount
 * as a number and uses its sign to choose one of two icons.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.TransactionRecordBean;

import java.util.ArrayList;

public class TransactionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<TransactionRecordBean.DataBean> list;
    private int flag;

    public TransactionRecordAdapter(Context context, ArrayList<TransactionRecordBean.DataBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.context = context;
        this.flag = flag;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionRecordAdapter.MyViewHolder(mLayoutInflater.inflate(R.layout.fragment_transaction_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TransactionRecordBean.DataBean bean = list.get(position);
        // A null entry is not bound, and its row's views are left unchanged.
        if (bean != null) {
            bindItem(bean, (MyViewHolder) holder, position);
        }
    }

    private void bindItem(final TransactionRecordBean.DataBean bean, final MyViewHolder holder, final int position) {
        holder.time.setText(bean.getCreate_time());
        holder.money.setText("类型：  " + bean.getChange_desc());
        holder.type.setText("金额：  " + bean.getAmount() + "元");
        holder.status.setText("状态：  " + bean.getStatus());

        // The amount string must parse as a double. For text that is not a number, parseDouble
        // throws NumberFormatException, which propagates out of bindItem.
        double amount = Double.parseDouble(bean.getAmount());

        // Zero counts as non-negative, so "0" and "12.5" get the zheng icon and "-12.5" gets the
        // fu icon.
        if (amount >= 0) {
            holder.tubiao.setImageResource(R.drawable.zheng);
        } else {
            holder.tubiao.setImageResource(R.drawable.fu);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView time;
        private TextView money;
        private TextView status;
        private ImageView tubiao;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Field names don't match the view ids: type holds the _money view and money holds the
            // _type view. So the 类型 text lands in fragment_transaction_type, and the 金额 text lands
            // in fragment_transaction_money.
            type = (TextView) itemView.findViewById(R.id.fragment_transaction_money);
            time = (TextView) itemView.findViewById(R.id.fragment_transaction_time);
            money = (TextView) itemView.findViewById(R.id.fragment_transaction_type);
            status = (TextView) itemView.findViewById(R.id.fragment_transaction_status);
            tubiao = (ImageView) itemView.findViewById(R.id.tubiao);
        }
    }

}
