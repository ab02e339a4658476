/*
 * Lists HuoqiLog.DataBean2 records as fragment_transaction_record_item rows, building each label
 * from the record's fields in onBindViewHolder. The flag given at construction switches the
 * labelling. Flag 2 shows a purchase-time and annualized-rate layout with the premium line hidden.
 * Any other flag varies the rate label and the premium line's visibility by each record's type.
 * Because holders are recycled, binding sets the premium line's visibility on every row instead of
 * relying on the defaults set in MyViewHolder.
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
import com.my.shangfangsuo.bean.HuoqiLog;
import com.my.shangfangsuo.global.BaseApplication;

import java.util.List;

/**
 * 活期收益日志
 */
public class HuoqiLogAdapter extends RecyclerView.Adapter<HuoqiLogAdapter.MyViewHolder> {
    private Context context;
    private List<HuoqiLog.DataBean2> list;
    private BaseApplication application;
    /**
     * A value of 2 selects the alternate labelling in onBindViewHolder; any other value takes the
     * type-based branch.
     */
    private int flag;
    public HuoqiLogAdapter(Context context, List<HuoqiLog.DataBean2> list,int flag) {
        this.context=context;
        this.list=list;
        this.flag=flag;
        // The application context is cast to BaseApplication, so the app must run with that
        // application class or this constructor throws ClassCastException.
        application=(BaseApplication) context.getApplicationContext();
    }

    @Override
    public HuoqiLogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuoqiLogAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_transaction_record_item,parent,false));
    }

    @Override
    public void onBindViewHolder(HuoqiLogAdapter.MyViewHolder holder, int position) {
        holder.redeem_item_time.setText(list.get(position).getCreate_time());

        // A debt_id that parses to a number above zero marks the row as transferred and appends
        // "(转)" to the name. For example, "12" adds the mark, while "0" or an empty debt_id gives
        // the plain name. A non-numeric debt_id makes parseDouble throw NumberFormatException.
        if(!TextUtils.isEmpty(list.get(position).getDebt_id())) {
            if(Double.parseDouble(list.get(position).getDebt_id())>0) {
                holder.redeem_item_name.setText("标名：" + list.get(position).getBid_name() + list.get(position).getBid_sn()+"(转)");
            }else {
                holder.redeem_item_name.setText("标名：" + list.get(position).getBid_name() + list.get(position).getBid_sn());
            }
        }else {
            holder.redeem_item_name.setText("标名：" + list.get(position).getBid_name() + list.get(position).getBid_sn());
        }
        holder.redeem_item_num.setText("金额：" + list.get(position).getInvestment_amount() + "元");
        holder.fragment_transaction_status.setText("预期溢价率："+list.get(position).getPremium_annualized_rate()+"%");
        holder.redeem_item_lilv.setText("租金收益率：" + list.get(position).getAnnualized_rate() + "%");
        // Types "1" to "4" each get their own category label; any other value leaves this view's
        // text unchanged.
        if(list.get(position).getType().equals("1")){
            holder.fragment_transaction_status1.setText("投资分类：投资");
        }else  if(list.get(position).getType().equals("2")){
            holder.fragment_transaction_status1.setText("投资分类：转让");
        }else  if(list.get(position).getType().equals("3")){
            holder.fragment_transaction_status1.setText("投资分类：赎回");
        }else  if(list.get(position).getType().equals("4")){
            holder.fragment_transaction_status1.setText("投资分类：取消转让");
        }
        // This date label is the default. Flag 2 rows, and type "1" rows under other flags,
        // overwrite it with the purchase-time label using the same income date.
        holder.fragment_transaction_status111.setText("计息日期：" + list.get(position).getIncome_date());
        // Under flag 2 the rate label is replaced and the premium line is hidden, whatever the
        // record type.
        if(flag==2) {
            holder.fragment_transaction_status111.setText("购买时间：" + list.get(position).getIncome_date());
            holder.redeem_item_lilv.setText("年化收益率：" + list.get(position).getAnnualized_rate() + "%");
            holder.fragment_transaction_status.setVisibility(View.GONE);
        }else {
            // Outside flag 2, type "1" gets the expected-annualized label and other types get the
            // rental-yield label. An empty type keeps the rental-yield label already set above.
            if(!TextUtils.isEmpty(list.get(position).getType())) {
                if (list.get(position).getType().equals("1")) {
                    holder.redeem_item_lilv.setText("预期年化收益率：" + list.get(position).getAnnualized_rate() + "%");
                } else {
                    holder.redeem_item_lilv.setText("租金收益率：" + list.get(position).getAnnualized_rate() + "%");
                }
            }
            // Outside flag 2, type "1" rows hide the premium line and show the date as purchase
            // time; other rows show it again, because holders are recycled.
            if(list.get(position).getType().equals("1")) {
                holder.fragment_transaction_status.setVisibility(View.GONE);
                holder.fragment_transaction_status111.setText("购买时间：" + list.get(position).getIncome_date());
            }else {
                holder.fragment_transaction_status.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView redeem_item_name, redeem_item_time, redeem_item_num, redeem_item_lilv;
        TextView fragment_transaction_status,fragment_transaction_status1,fragment_transaction_status111;
        public MyViewHolder(View itemView) {
            super(itemView);
            // View ids and field names don't line up: redeem_item_lilv holds
            // fragment_transaction_status1, while fragment_transaction_status1 holds
            // fragment_transaction_status11, so edit by id, not by field name.
            redeem_item_time = (TextView) itemView.findViewById(R.id.fragment_transaction_time);
            redeem_item_name = (TextView) itemView.findViewById(R.id.fragment_transaction_money);
            redeem_item_num = (TextView) itemView.findViewById(R.id.fragment_transaction_type);
            redeem_item_lilv = (TextView) itemView.findViewById(R.id.fragment_transaction_status1);
            fragment_transaction_status = (TextView) itemView.findViewById(R.id.fragment_transaction_status);
            // These views are made visible at holder creation. Binding hides
            // fragment_transaction_status for flag 2 and type "1" rows and shows it for the rest.
            fragment_transaction_status.setVisibility(View.VISIBLE);
            redeem_item_lilv.setVisibility(View.VISIBLE);

            fragment_transaction_status1= (TextView) itemView.findViewById(R.id.fragment_transaction_status11);
            fragment_transaction_status111= (TextView) itemView.findViewById(R.id.fragment_transaction_status111);
            fragment_transaction_status111.setVisibility(View.VISIBLE);
            fragment_transaction_status1.setVisibility(View.VISIBLE);
        }
    }
}
