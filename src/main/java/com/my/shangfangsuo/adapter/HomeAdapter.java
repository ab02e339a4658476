/*
 * Shows one of two lists in a RecyclerView, chosen by the type passed at construction. Type 1
 * shows NewList.New announcements in news_item rows, and type 2 shows RedeemList.Redeem records in
 * redeem_item rows. The same type drives layout inflation, the view lookup in MyViewHolder,
 * binding and the item count, so all four stay in step. Tapping a type 1 row opens
 * NewsDetailsActivity with the news fields as strings. Tapping a type 2 row opens a redeem screen
 * chosen by the record's own type.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.NewsDetailsActivity;
import com.my.shangfangsuo.activity.RedeemCurrentActivity;
import com.my.shangfangsuo.activity.RedeemRegularActivity;
import com.my.shangfangsuo.bean.NewList;
import com.my.shangfangsuo.bean.RedeemList;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    private int type;
    private Context context;
    private List<NewList.New> list;
    private List<RedeemList.Redeem> list1;
    //获取公告
    public HomeAdapter(int type, Context context, List<NewList.New> list) {
        this.type = type;
        this.context = context;
        this.list = list;
    }

    /**
     * Its argument order differs from the other constructor, and only list1 is set, so this one
     * pairs with type 2.
     */
    public HomeAdapter(Context context, List<RedeemList.Redeem> list1,int type) {
        this.type=type;
        this.context = context;
        this.list1 = list1;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        // The layout is picked by the adapter-wide type, not by viewType, so every row in one
        // adapter uses the same layout.
        if (type == 1) {
            inflate = LayoutInflater.from(context).inflate(R.layout.news_item, parent, false);
        } else if (type == 2) {
            inflate = LayoutInflater.from(context).inflate(R.layout.redeem_item, parent, false);
        }
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (type == 1) {
            // For news rows the time goes into time_biaoti and the title into time_content.
            holder.time_biaoti.setText(list.get(position).getNews_time());
            holder.time_content.setText(list.get(position).getNews_title());
        }else if (type == 2) {
            holder.redeem_item_name.setText(list1.get(position).getBid_name());
            holder.redeem_item_name_num.setText(list1.get(position).getBid_sn());
            holder.redeem_item_time.setText(list1.get(position).getCreate_time());
            holder.redeem_item_num.setText(list1.get(position).getAmount());
            holder.redeem_item_lilv.setText(list1.get(position).getAnnualized_rate());
        }
    }

    @Override
    public int getItemCount() {
        if(type==1){
            return list.size();
        }else if(type==2){
            return list1.size();
        }
        // Any type other than 1 or 2 shows no rows.
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView time_biaoti, time_content;
        TextView redeem_item_name, redeem_item_time, redeem_item_num, redeem_item_lilv;
        TextView redeem_item_name_num;
        ImageView new_more,is_read;

        public MyViewHolder(View view) {
            super(view);
            // Only the views of the current type's layout are looked up; the other fields stay
            // null, and binding for that type never touches them.
            if (type == 1) {
                time_biaoti = (TextView) view.findViewById(R.id.time_biaoti);
                time_content = (TextView) view.findViewById(R.id.time_content);
                new_more = (ImageView) view.findViewById(R.id.new_more);
            }else if(type==2){
                redeem_item_name= (TextView) view.findViewById(R.id.redeem_item_name);
                redeem_item_name_num= (TextView) view.findViewById(R.id.redeem_item_name_num);
                redeem_item_time= (TextView) view.findViewById(R.id.redeem_item_time);
                redeem_item_num= (TextView) view.findViewById(R.id.redeem_item_num);
                redeem_item_lilv= (TextView) view.findViewById(R.id.redeem_item_lilv);
            }
            // The whole row is clickable, and the holder itself handles the tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (type == 1) {
                Intent i = new Intent();
                Bundle b = new Bundle();
                // getAdapterPosition gives the row's position at tap time. Four news fields are
                // passed as separate strings, each under its own key.
                b.putString("news_content", list.get(getAdapterPosition()).getNews_content());
                b.putString("news_title", list.get(getAdapterPosition()).getNews_title());
                b.putString("news_time", list.get(getAdapterPosition()).getNews_time());
                b.putString("news_summary", list.get(getAdapterPosition()).getNews_summary());
                i.putExtras(b);
                i.setClass(context, NewsDetailsActivity.class);
                context.startActivity(i);
            }else if(type==2) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole record goes under "key", where both redeem screens read it.
                bundle.putSerializable("key",list1.get(getAdapterPosition()));
                intent.putExtras(bundle);

            // Record type "0" opens RedeemCurrentActivity, while "1" and "2" both open
            // RedeemRegularActivity.
            if(list1.get(getAdapterPosition()).getType().equals("0")) {
                    intent.setClass(context, RedeemCurrentActivity.class);
                }else if (list1.get(getAdapterPosition()).getType().equals("1")){
                    intent.setClass(context, RedeemRegularActivity.class);
                }else if (list1.get(getAdapterPosition()).getType().equals("2")){
                    intent.setClass(context, RedeemRegularActivity.class);
                }
                context.startActivity(intent);
            }
        }
    }



}
