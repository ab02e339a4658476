/*
 * Lists RegularPropertyBean.DataBean products in two row types. Entries of type "1" inflate
 * propertylist_head_item into ViewHolder, which extends MyViewHolder and adds ButterKnife-bound
 * views. All other entries inflate propertylist_item into MyViewHolder. getItemViewType chooses
 * the type, onCreateViewHolder picks the layout, and onBindViewHolder dispatches on the holder
 * class. Clicking any row opens RegularBorrowsActivity with the row's bean under "key" and "where"
 * set to "dingqi".
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.RegularBorrowsActivity;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.view.CircleProgressView;

import java.util.List;

public class PropertyRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private static final int NEWPRO_ITEM = 0;
    private static final int REGUPRO_ITEM = 1;
    private LayoutInflater mLayoutInflater;
    private List<RegularPropertyBean.DataBean> list;

    public PropertyRVAdapter(Context context,List<RegularPropertyBean.DataBean> list) {
        this.context = context;
        this.list = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NEWPRO_ITEM, here REGUPRO_ITEM, gets the head layout and the
        // ViewHolder subclass.
        if(viewType == NEWPRO_ITEM){
            return new MyViewHolder(mLayoutInflater.inflate(R.layout.propertylist_item, parent, false));
        }else{
            return new ViewHolder(mLayoutInflater.inflate(R.layout.propertylist_head_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RegularPropertyBean.DataBean data = list.get(position);
        // ViewHolder must be tested first: it is also a MyViewHolder, so the reverse order would
        // send head rows to bindItem.
        if (viewHolder instanceof ViewHolder) {
            bindHeadItem(data, (ViewHolder) viewHolder, position);
        } else if (viewHolder instanceof MyViewHolder) {
            bindItem(data, (MyViewHolder) viewHolder, position);
        }
    }

    private void bindHeadItem(RegularPropertyBean.DataBean data, ViewHolder holder, int position) {
        holder.tvRename.setText(data.getBid_name());
        // Shows a rate range such as "8~12%" from the minimum and maximum annualized rates.
        holder.tvRerate.setText(data.getAnnualized_rate() +"~" + data.getMax_annualized_rate() + "%");
        holder.tvRemoney.setText(data.getInvestment_amount_min());

    }
    private void bindItem(RegularPropertyBean.DataBean data, MyViewHolder holder, int position) {
        holder.property_title.setText(data.getBid_name());
        // Several views are null-checked because findViewById returns null for an id the inflated
        // layout lacks.
        if(holder.property_days != null){
            holder.property_days.setText(data.getAnnualized_rate() + "%");
        }
        // Status "1", "2" and "3" map to three labels; any other status leaves the text from the
        // holder's previous row.
        if(list.get(position).getStatus().equals("1") && holder.tv_zhuangtai != null){
            holder.tv_zhuangtai.setText("抢购中");
        }else if(list.get(position).getStatus().equals("2")){
            holder.tv_zhuangtai.setText("收益中");
        }else if(list.get(position).getStatus().equals("3")){
            holder.tv_zhuangtai.setText("已结清");
        }
        if(holder.tv_bianhao != null){
            holder.tv_bianhao.setText(data.getBid_sn());
        }
        // Type "0" shows the xinshou block and hides feixinshou; other types do the opposite.
        if(data.getType().equals("0")){
            holder.xinshou.setVisibility(View.VISIBLE);
            holder.feixinshou.setVisibility(View.GONE);
        }else{
            if(holder.xinshou != null){
                holder.xinshou.setVisibility(View.GONE);
            }
            if(holder.feixinshou != null){
                holder.feixinshou.setVisibility(View.VISIBLE);
            }
        }
        if(holder.touziqixian != null){
            holder.touziqixian.setText(data.getPeriod() + data.getUnit());
        }
        if(holder.tv_jindu != null){
            holder.tv_jindu.setText(data.getPercent());
        }
        if(TextUtils.isEmpty(data.getPercent())){

        }
        // percent text without a trailing "%"
        String percent = "";
        // Any "%" in the string causes the last character to be cut, so "45.5%" becomes "45.5".
        // An empty result shows no progress; any other must parse as a float, and a null percent
        // fails here.
        if(data.getPercent().contains("%")){
            percent = data.getPercent().substring(0, data.getPercent().length() - 1);
        }else{
            percent = data.getPercent();
        }

        if(holder.progressBar != null){
            // The float is truncated to an int, so "45.9" sets progress 45.
            holder.progressBar.setProgress(TextUtils.isEmpty(percent) ? 0 : (int)Float.parseFloat(percent));
        }
        // Type "5" rows show the minimum investment amount in the rate slot and swap both labels;
        // other rows show the premium rate with a "%" suffix.
        if (list.get(position).getType().equals("5")) {
            holder.reday.setText("起投金额(元)");
            holder.zujin.setText("预期年化收益率");
            holder.property_rate.setText(list.get(position).getInvestment_amount_min());
        }else {
            holder.reday.setText("预期资产溢价率");
            holder.property_rate.setText(data.getPremium_annualized_rate() + "%");
        }
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    /**
     * Only type "1" maps to REGUPRO_ITEM; "0", "5" or any other value maps to NEWPRO_ITEM and the
     * propertylist_item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType().equals("1")?REGUPRO_ITEM:NEWPRO_ITEM;
    }

      /**
       * Head-row holder: the MyViewHolder constructor runs first and fills its findViewById
       * fields, then ButterKnife fills the annotated ones.
       */
      public class ViewHolder extends MyViewHolder{
        @Bind(R.id.tv_rename)
        TextView tvRename;
        @Bind(R.id.img_state)
        ImageView imgState;
        @Bind(R.id.layout_reborrow)
        LinearLayout layoutReborrow;
        @Bind(R.id.tv_rerate)
        TextView tvRerate;
        @Bind(R.id.tv_remoney)
        TextView tvRemoney;
        @Bind(R.id.remoney)
        TextView remoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This replaces the listener that the MyViewHolder constructor already set, with one
            // that does the same thing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RegularBorrowsActivity.class);
                    Bundle bundle=new Bundle();
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows the holder's current row.
                    bundle.putSerializable("key",list.get(getPosition()));
                    bundle.putString("where","dingqi");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }


    }
    /**
     * Item-row holder; its constructor also gives every row, head rows included, a click listener
     * that opens the detail screen.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView property_title;
        private TextView property_rate;
        private TextView property_days;
        private RelativeLayout xinshou;
        private RelativeLayout feixinshou;
        private TextView tv_zhuangtai;
        private TextView tv_jindu;
        private CircleProgressView progressBar;
        private TextView tv_bianhao;
        private TextView touziqixian;
        private TextView zujin;
        private TextView reday;
        public MyViewHolder(View itemView) {
            super(itemView);
            feixinshou = (RelativeLayout) itemView.findViewById(R.id.feixinshou);
            property_title = (TextView) itemView.findViewById(R.id.tv_rename);
            property_rate = (TextView) itemView.findViewById(R.id.tv_rerate);
            zujin = (TextView) itemView.findViewById(R.id.zujin);
            property_days = (TextView) itemView.findViewById(R.id.tv_reday);
            tv_jindu = (TextView) itemView.findViewById(R.id.tv_jindu);
            reday = (TextView) itemView.findViewById(R.id.reday);
            xinshou = (RelativeLayout) itemView.findViewById(R.id.xinshou);
            tv_zhuangtai = (TextView) itemView.findViewById(R.id.tv_zhuangtai);
            tv_jindu = (TextView) itemView.findViewById(R.id.tv_jindu);
            tv_bianhao = (TextView) itemView.findViewById(R.id.tv_bianhao);
            touziqixian = (TextView) itemView.findViewById(R.id.touziqixian);
             progressBar = (CircleProgressView) itemView.findViewById(R.id.progressbar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RegularBorrowsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("key",list.get(getPosition()));
                    bundle.putString("where","dingqi");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
