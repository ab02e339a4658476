package com.my.shangfangsuo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.my.shangfangsuo.R;

//Text viewHolder
class TextVH extends RecyclerView.ViewHolder {
    /**
     * Field names don't follow their view ids. update_time holds the _time view, bid_name the
     * _money view, amount the _type view and annualized_rate the _status view.
     */
    TextView bid_name, update_time, amount, annualized_rate,fragment_transaction_status1,fragment_transaction_status11;
TextView menu;
    public TextVH(View itemView) {
        super(itemView);
        update_time = (TextView) itemView.findViewById(R.id.fragment_transaction_time);
        bid_name = (TextView) itemView.findViewById(R.id.fragment_transaction_money);
        amount = (TextView) itemView.findViewById(R.id.fragment_transaction_type);
        annualized_rate = (TextView) itemView.findViewById(R.id.fragment_transaction_status);
        fragment_transaction_status1 = (TextView) itemView.findViewById(R.id.fragment_transaction_status1);
        fragment_transaction_status11 = (TextView) itemView.findViewById(R.id.fragment_transaction_status11);
        // These three views are made visible once per holder, and nothing here hides them again.
        fragment_transaction_status1.setVisibility(View.VISIBLE);
        fragment_transaction_status11.setVisibility(View.VISIBLE);
        menu= (TextView) itemView.findViewById(R.id.tv_item_menu);
        menu.setVisibility(View.VISIBLE);
    }
}
