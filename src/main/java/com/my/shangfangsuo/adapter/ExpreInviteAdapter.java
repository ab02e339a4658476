/*
 * Shows a list of ExpreInvite.DataBean2 records in a RecyclerView, one expre_invite_record_item
 * row per record. onCreateViewHolder inflates the row, and MyViewHolder looks up its five text
 * views once. onBindViewHolder then copies the record at the given position into those views. The
 * adapter keeps the caller's list as passed, so the caller must notify the adapter after changing
 * it.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.ExpreInvite;

import java.util.List;

public class ExpreInviteAdapter extends RecyclerView.Adapter<ExpreInviteAdapter.MyViewHolder> {
    private Context context;
    private List<ExpreInvite.DataBean2> list;
    public ExpreInviteAdapter(Context context, List<ExpreInvite.DataBean2> list) {
        super();
        this.context=context;
        this.list=list;
    }
    @Override
    public ExpreInviteAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.expre_invite_record_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ExpreInviteAdapter.MyViewHolder holder, int position) {
        // Only the rate gets a "%" suffix, so a rate of 8.5 shows as "8.5%". The other four views
        // show their getters' results as they are.
        holder.pre_lilv.setText(list.get(position).getAnnualized_rate()+"%");
        holder.pre_haisheng_day.setText(list.get(position).getRemainDay());
        holder.per_money.setText(list.get(position).getInvestment_amount());
        holder.per_shouyi_money.setText(list.get(position).getAccruedInterest());
        holder.zongriqi.setText(list.get(position).getPeriod());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView per_shouyi_money;
        TextView per_money;
        TextView pre_haisheng_day;
        TextView pre_lilv;
        TextView zongriqi;
        /**
         * Views are looked up once per holder, so binding only has to set text.
         */
        public MyViewHolder(View view) {
            super(view);
           per_shouyi_money= (TextView) view.findViewById(R.id.per_shouyi_money);
           per_money= (TextView) view.findViewById(R.id.per_money);
           pre_haisheng_day= (TextView) view.findViewById(R.id.pre_haisheng_day);
           pre_lilv= (TextView) view.findViewById(R.id.pre_lilv);
           zongriqi= (TextView) view.findViewById(R.id.zongriqi);
        }
    }
}
