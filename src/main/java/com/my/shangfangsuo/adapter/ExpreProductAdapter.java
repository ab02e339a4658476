/*
 * Binds a list of ExpriBean.DataBean2 rows to a RecyclerView, one expre_product_item view per row
 * showing the experience amount with a 元 suffix and the create time. The adapter keeps the
 * caller's list reference, so a caller that changes the list must then call a notify method for
 * the rows to refresh.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.ExpriBean;

import java.util.List;

/**
 * 体验金列表: one row per DataBean2 with its amount and time.
 */
public class ExpreProductAdapter extends RecyclerView.Adapter<ExpreProductAdapter.MyViewHolder> {
    private Context context;
    private List<ExpriBean.DataBean2> list;

    public ExpreProductAdapter(Context context, List<ExpriBean.DataBean2> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.expre_product_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The amount is joined as text, so a null amount shows as "null元".
        holder.expre_amount.setText(list.get(position).getExperience_amount() + "元");
        holder.expre_time.setText(list.get(position).getCreate_time());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return list.size();
    }

    /**
     * Holds the two text views found once per inflated row so that binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView expre_amount;
        TextView expre_time;

        public MyViewHolder(View view) {
            super(view);
            expre_amount = (TextView) view.findViewById(R.id.expre_amount);
            expre_time = (TextView) view.findViewById(R.id.expre_time);
        }
    }
}
