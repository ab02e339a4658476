/*
 * Shows investment records (InvetsPerson.DataBean) in a single row type, with creation time,
 * amount and a user name passed through StringUtils.subName. A null list counts as zero rows. A
 * null entry is skipped during binding.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.InvetsPerson;
import com.my.shangfangsuo.utils.StringUtils;

import java.util.ArrayList;

public class ProductRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<InvetsPerson.DataBean> list;
    private LayoutInflater mLayoutInflater;

    public ProductRecordAdapter(Context context, ArrayList<InvetsPerson.DataBean> list) {
        this.context = context;
        this.list = list;
        this.context = context;
        // The inflater is built once from the context and reused for every row created.
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType){
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.invets_log_items, parent, false));
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder viewHolder, int position){
        InvetsPerson.DataBean data = list.get(position);
        // A null entry leaves the holder showing text from whatever row it last displayed.
        if (data != null) {
            bindItem(data, (MyViewHolder) viewHolder, position);
        }
    }
    private void bindItem(InvetsPerson.DataBean data, MyViewHolder holder, int position) {
        holder.create_time.setText(data.getCreate_time());
        // The raw user name is not shown; only the string returned by StringUtils.subName is.
        holder.user_name.setText(StringUtils.subName(data.getUser_name()));
        holder.investment_amount.setText(data.getInvestment_amount());

    }
    @Override
    public int getItemCount () {
        // A null list yields zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView user_name,investment_amount,create_time;
        public MyViewHolder (View itemView){
            super(itemView);
           user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            investment_amount = (TextView) itemView.findViewById(R.id.tv_investment_amount);
           create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
