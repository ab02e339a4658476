/*
 * Lists current property items, showing name, annualized rate, participant count, total amount and
 * a status image. A tap opens CurrentBorrowsActivity. Its Bundle carries fixed tags plus the
 * clicked item's rate, serial number and total amount.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.CurrentBorrowsActivity;
import com.my.shangfangsuo.bean.CurrentPropertyBean;

import java.util.List;

public class CurrentPropertyRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Read again at click time, so onClick sees the list as it is then, not as it was when the row
     * was bound.
     */
    private List<CurrentPropertyBean.DataBean> list;

    public CurrentPropertyRVAdapter(Context context, List<CurrentPropertyBean.DataBean> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mLayoutInflater.inflate(R.layout.cupropertylist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // A null entry skips binding and leaves the holder's previous content.
        final CurrentPropertyBean.DataBean config = list.get(position);

        if (config != null) {
            bindItem(config, (MyViewHolder) viewHolder, position);
        }
    }

    private void bindItem(final CurrentPropertyBean.DataBean config, final MyViewHolder viewHolder, final int position) {
        viewHolder.cuproperty_title.setText(config.getBid_name());
        viewHolder.cuproperty_rate.setText(config.getAnnualized_rate() + "%");
        // The count gets a "人" suffix, e.g. 12 shows "12人".
        viewHolder.cuproperty_days.setText(config.getPeople() + "人");
        viewHolder.cuproperty_money.setText(config.getTotal_amount());
        // The status is read through list.get(position), the same entry as config here.
        setImg(viewHolder.img, list.get(position).getStatus());
    }


    private void setImg(ImageView image, String status) {
        // Only status "2" gets the shouyizhong drawable; every other value gets daoqijieqing, and
        // a null status throws.
        if (status.equals("2")) {
            image.setImageResource(R.drawable.shouyizhong);
        } else {
            image.setImageResource(R.drawable.daoqijieqing);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView cuproperty_title, cuproperty_rate, cuproperty_days, cuproperty_money;

        private LinearLayout linbro;
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);

            cuproperty_title = (TextView) itemView.findViewById(R.id.tv_rename);
            cuproperty_rate = (TextView) itemView.findViewById(R.id.tv_rerate);
            cuproperty_days = (TextView) itemView.findViewById(R.id.tv_reday);
            cuproperty_money = (TextView) itemView.findViewById(R.id.tv_remoney);
            linbro = (LinearLayout) itemView.findViewById(R.id.layout_reborrow);
            img = (ImageView) itemView.findViewById(R.id.img_state);
            itemView.setOnClickListener(this);
        }

        // Opens the detail screen for the clicked item
        @Override
        public void onClick(View v) {
                Intent intent = new Intent(context, CurrentBorrowsActivity.class);
                Bundle bundle = new Bundle();
                // "statee" and "where" are fixed and identical for every row; only the last three
                // extras vary.
                bundle.putString("statee", "sssss");
                bundle.putString("where", "huoqi");
                // All three reads use getAdapterPosition(), which is NO_POSITION (-1) while an
                // update is pending, so list.get would throw at that moment.
                bundle.putString("annualized_rate",list.get(getAdapterPosition()).getAnnualized_rate());
                bundle.putString("bid_sn",list.get(getAdapterPosition()).getBid_sn());
                bundle.putString("total_amount",list.get(getAdapterPosition()).getTotal_amount());
                intent.putExtras(bundle);
                context.startActivity(intent);
        }
    }
}
