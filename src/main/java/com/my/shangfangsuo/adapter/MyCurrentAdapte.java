/*
 * Lists MyHuoqi.DataBean holdings as fragment_transaction_record_items rows and serves as the
 * callback for an ItemSlideHelper touch listener. onAttachedToRecyclerView stores the RecyclerView
 * and registers the helper. getHorizontalRange, getChildViewHolder and findTargetView then answer
 * the helper's queries, and the last two use that stored RecyclerView. Tapping a row's zhuanrang
 * view sends a signed-out user to LoginActivity. Otherwise it opens NewRedeemCurrentActivity with
 * the row's record.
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
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.NewRedeemCurrentActivity;
import com.my.shangfangsuo.bean.MyHuoqi;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.view.left.ItemSlideHelper;

import java.util.List;

/**
 * 我的活期
 */
public class MyCurrentAdapte extends RecyclerView.Adapter<MyCurrentAdapte.MyViewHolder> implements ItemSlideHelper.Callback{
    private   Context context;
    private List<MyHuoqi.DataBean> list;

    public MyCurrentAdapte(Context context, List<MyHuoqi.DataBean> list) {
        this.context=context;
        this.list=list;
    }
    /**
     * Set only in onAttachedToRecyclerView; getChildViewHolder and findTargetView read it, so they
     * need the adapter to be attached first.
     */
    private RecyclerView mRecyclerView;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_transaction_record_items, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.redeem_item_time.setText(list.get(position).getCreate_time());
        // Every row gets the "(转)" suffix, with no check on the record.
        holder.redeem_item_name.setText("标名：" + list.get(position).getBid_name() + list.get(position).getBid_sn()+"(转)");
        // The amount shows the investment balance. The purchase-time label below reuses
        // create_time, the same value shown in the time view.
        holder.redeem_item_num.setText("金额：" + list.get(position).getInvestment_balance() + "元");
        holder.fragment_transaction_status.setVisibility(View.GONE);
        holder.redeem_item_lilv.setText("年化收益率：" + list.get(position).getAnnualized_rate() + "%");
        holder.fragment_transaction_status1.setText("购买时间：" +list.get(position).getCreate_time());
        // A new listener replaces the previous record's listener on each bind, and it captures the
        // position passed to this bind for list.get.
        holder.zhuanrang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication application= (BaseApplication) context.getApplicationContext();
                // An empty or null token counts as signed out, so the user is sent to log in
                // instead.
                if(TextUtils.isEmpty(application.getToken())){
                    IntentUtils.startActvity(context,LoginActivity.class);
                }else {
                    Intent intent = new Intent(context, NewRedeemCurrentActivity.class);
                    Bundle bundle = new Bundle();
                    // The "huoqi" marker and the record under "key" travel together.
                    bundle.putString("huoqi","huoqi");
                    bundle.putSerializable("key",list.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Each attach to a RecyclerView adds another ItemSlideHelper listener to it.
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder viewHolder) {
        //ItemView中需要隐藏的View的总长度
        if (viewHolder.itemView instanceof LinearLayout) {
            ViewGroup parent = (ViewGroup) viewHolder.itemView;
            if (parent.getChildCount() == 2) {
                return parent.getChildAt(1).getLayoutParams().width;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Maps a touched child view back to its holder through the stored RecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Returns the row under the touch point, or null when there is none.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    public class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView huigou,zhuanrang,redeem_item_name,redeem_item_time, redeem_item_num, redeem_item_lilv,redeem_item_nums,redeem_item_lilv1;
        TextView  fragment_transaction_status,fragment_transaction_status1,fragment_transaction_status111;
        LinearLayout cehua;
        ImageView more,zhuan_icon;
        public MyViewHolder(View itemView) {
            super(itemView);
            redeem_item_time = (TextView) itemView.findViewById(R.id.fragment_transaction_time);
            redeem_item_name = (TextView) itemView.findViewById(R.id.fragment_transaction_money);
            redeem_item_num = (TextView) itemView.findViewById(R.id.fragment_transaction_type);
            redeem_item_lilv = (TextView) itemView.findViewById(R.id.fragment_transaction_status);
            cehua= (LinearLayout) itemView.findViewById(R.id.cehua);
            // Ids and fields differ here: redeem_item_lilv is fragment_transaction_status, while
            // this field is fragment_transaction_status1, the view that binding hides.
            fragment_transaction_status = (TextView) itemView.findViewById(R.id.fragment_transaction_status1);
            fragment_transaction_status1 = (TextView) itemView.findViewById(R.id.fragment_transaction_status11);
            fragment_transaction_status111 = (TextView) itemView.findViewById(R.id.fragment_transaction_status111);
            fragment_transaction_status.setVisibility(View.VISIBLE);
            fragment_transaction_status1.setVisibility(View.VISIBLE);
            huigou= (TextView) itemView.findViewById(R.id.huigou);
            zhuanrang= (TextView) itemView.findViewById(R.id.zhuanrang);
            // Only the zhuanrang view is shown; huigou and the more icon are hidden on every row
            // of this list.
            huigou.setVisibility(View.GONE);
            zhuanrang.setVisibility(View.VISIBLE);
            more= (ImageView) itemView.findViewById(R.id.more);
            more.setVisibility(View.GONE);
            cehua.setWeightSum(1);
        }
    }
}
