/*
 * Binds read-only rows for AssignedRBean.DataBean items into the same row layout as the
 * cancellable list, with no click handling. Each bind writes the name with id, time, amount and
 * rate, and hides the premium line when the rate is missing. The isShow flag, chosen at
 * construction, either shows the interest-date line or hides it and relabels the rate.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.AssignedRBean;

import java.util.ArrayList;

public class AssignedRAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private ArrayList<AssignedRBean.DataBean> list;
    /**
     * False with the two-argument constructor, which hides the interest-date line and uses the
     * shorter rate label.
     */
    private boolean isShow;
    private Context context;
    public AssignedRAdapter(Context context, ArrayList<AssignedRBean.DataBean> list) {
        this.context = context;
        this.list = list;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    public AssignedRAdapter(Context context, ArrayList<AssignedRBean.DataBean> list,boolean isShow) {
        this.context = context;
        this.list = list;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.isShow=isShow;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.fragment_transaction_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // A null entry skips binding and leaves the recycled holder's old texts.
        final AssignedRBean.DataBean config = list.get(position);

        if (config != null) {
            bindItem(config, (MyViewHolder) viewHolder, position);
        }
    }

    private void bindItem(final AssignedRBean.DataBean config, final MyViewHolder viewHolder, final int position) {

        viewHolder.bid_name.setText("标名：" + config.getBid_name() + config.getId());
        viewHolder.update_time.setText(config.getUpdate_time());
        viewHolder.amount.setText("金额:" + config.getAmount());
        viewHolder.annualized_rate.setText("预期年化收益率:" + config.getAnnualized_rate() + "%");
        // A missing premium rate may be null, empty or the literal text "null"; all three hide the
        // line, so "null%" is never shown.
        if(TextUtils.isEmpty(config.getPremium_annualized_rate()) || config.getPremium_annualized_rate().equals("null")){
            viewHolder.fragment_transaction_status1.setVisibility(View.GONE);
        }else{
            viewHolder.fragment_transaction_status1.setVisibility(View.VISIBLE);
            viewHolder.fragment_transaction_status1.setText("转让资产溢价率：" + config.getPremium_annualized_rate() + "%");
        }

        // The else branch sets GONE and this method never sets VISIBLE again. That is consistent
        // because isShow is fixed for the adapter's lifetime, and the holder constructor starts
        // both lines visible.
        if(isShow){
            viewHolder.fragment_transaction_status11.setText("计息时间：" + config.getIncome_date());
        }else{
            viewHolder.fragment_transaction_status11.setVisibility(View.GONE);
            // Overwrites the label set a few lines above, so rows in this mode show the rate
            // without the "预期" prefix.
            viewHolder.annualized_rate.setText("年化收益率:" + config.getAnnualized_rate() + "%");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView bid_name, update_time, amount ,annualized_rate,fragment_transaction_status1,fragment_transaction_status11;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fields and ids differ: the name goes into the money view, the amount into the type
            // view and the rate into the status view.
            update_time = (TextView) itemView.findViewById(R.id.fragment_transaction_time);
            bid_name = (TextView) itemView.findViewById(R.id.fragment_transaction_money);
            amount = (TextView) itemView.findViewById(R.id.fragment_transaction_type);
            annualized_rate = (TextView) itemView.findViewById(R.id.fragment_transaction_status);
            fragment_transaction_status1 = (TextView) itemView.findViewById(R.id.fragment_transaction_status1);
            fragment_transaction_status11 = (TextView) itemView.findViewById(R.id.fragment_transaction_status11);
            // Both optional lines start visible, and bindItem hides them per row as needed.
            fragment_transaction_status1.setVisibility(View.VISIBLE);
            fragment_transaction_status11.setVisibility(View.VISIBLE);
        }
    }
}
