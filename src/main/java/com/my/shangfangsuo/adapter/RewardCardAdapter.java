/*
 * Lists RewardCardBean.DataBean cards in a RecyclerView using the fragment_reward_item layout.
 * Each bind writes the card's name and end time into two text views, then passes the card's status
 * string to setImg, which picks the status image.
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
import com.my.shangfangsuo.bean.RewardCardBean;

import java.util.ArrayList;

public class RewardCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<RewardCardBean.DataBean> list;

    public RewardCardAdapter(Context context, ArrayList<RewardCardBean.DataBean> list) {
        this.context = context;
        this.list = list;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardCardAdapter.MyViewHolder(mLayoutInflater.inflate(R.layout.fragment_reward_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RewardCardBean.DataBean bean = list.get(position);
        // Null entries are not bound, and their row's views are left unchanged.
        if (bean != null) {
            bindItem(bean, (MyViewHolder) holder, position);
        }
    }

    private void bindItem(final RewardCardBean.DataBean bean, final MyViewHolder holder, final int position) {
        holder.reward_title.setText(bean.getName());
        // The end time is shown as received after the 限用日期： label, with no parsing or formatting.
        holder.reward_days.setText("限用日期：" + bean.getEndtime());

        String status = bean.getStatus();
        setImg(holder.img, status);
    }



    /**
     * Maps the three status texts 未使用, 已使用 and 已过期 to their drawables by exact string match,
     * checked in that order. Any other status value leaves the image view as it already was.
     */
    private void setImg(ImageView img, String status) {

        if (status.equals("未使用")) {
            img.setImageResource(R.drawable.qiandaoweishiyong);
        } else if (status.equals("已使用")) {
            img.setImageResource(R.drawable.qiandaoyishiyong);
        } else if (status.equals("已过期")) {
            img.setImageResource(R.drawable.qiandaoyiguoqi);
        }
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds its three views once, when the row is inflated, so bindItem can reuse them on every
     * rebind without searching again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView reward_title;
        private TextView reward_days;
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            reward_title = (TextView) itemView.findViewById(R.id.reward_title);
            reward_days = (TextView) itemView.findViewById(R.id.reward_days);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
