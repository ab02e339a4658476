/*
 * Shows the user's fixed-term holdings (MyDingQi.DataBean) as rows with bid name, amount, rates
 * and dates, and wires two buttons per row: zhuanrang opens RedeemRegularActivity and huigou opens
 * RedeemCurrentActivity. Each passes the row's bean under "key", or goes to LoginActivity when the
 * application holds no token. Both buttons are wired only when the row's type is non-empty and not
 * "0". Huigou is enabled only once the row's deadline is today or earlier. Once attached, the
 * adapter keeps the RecyclerView and registers an ItemSlideHelper, then answers that helper's
 * callbacks for hit-testing and slide width.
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
import com.my.shangfangsuo.activity.RedeemCurrentActivity;
import com.my.shangfangsuo.activity.RedeemRegularActivity;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.view.left.ItemSlideHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyRegularFinancialAdapter extends RecyclerView.Adapter<MyRegularFinancialAdapter.MyViewHolderr> implements ItemSlideHelper.Callback {
    private Context context;
    /**
     * Held as passed in, not copied; every bind, click and getItemCount reads it directly.
     */
    private List<MyDingQi.DataBean> list;
    /**
     * Null until onAttachedToRecyclerView runs; getChildViewHolder and findTargetView dereference
     * it, so the slide callbacks depend on that call having happened first.
     */
    private RecyclerView mRecyclerView;

    public MyRegularFinancialAdapter(Context context,List<MyDingQi.DataBean> list){
        this.context=context;
        this.list = list;
    }

    @Override
    public MyViewHolderr onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_transaction_record_item, parent, false);
        return new MyViewHolderr(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolderr viewHolder, final int position) {
        // Each setter re-reads list.get(position) rather than caching the entry, and the final
        // position is also captured by the click listeners below.
        viewHolder.redeem_item_time.setText(list.get(position).getCreate_time());
        // A non-empty debt_id is parsed as a double and adds the "(转)" suffix only when positive,
        // so "12" gets the suffix and "0" does not; a non-numeric debt_id makes parseDouble throw.
        if (!TextUtils.isEmpty(list.get(position).getDebt_id())){
            if (Double.parseDouble(list.get(position).getDebt_id())>0){
                viewHolder.redeem_item_name.setText("标名："+list.get(position).getBid_name() + list.get(position).getBid_sn() + "(转)");
            }else {
                viewHolder.redeem_item_name.setText("标名："+list.get(position).getBid_name() + list.get(position).getBid_sn());
            }
        }else {
            viewHolder.redeem_item_name.setText("标名："+list.get(position).getBid_name() + list.get(position).getBid_sn());
        }
        viewHolder.redeem_item_num.setText("金额："+list.get(position).getInvestment_balance() + "元");
        viewHolder.fragment_transaction_status.setText("预期溢价率：" + list.get(position).getPremium_annualized_rate() + "%");
        viewHolder.redeem_item_lilv.setText("租金年化率：" + list.get(position).getAnnualized_rate() + "%");
        // The fragment_transaction_status1 field holds the view with id
        // fragment_transaction_status11, so this is the income-date line.
        viewHolder.fragment_transaction_status1.setText("计息日期：" + list.get(position).getIncome_date());


        /********转让**********/
        if (!TextUtils.isEmpty(list.get(position).getType()) && !list.get(position).getType().equals("0")){
            // This listener and the whole huigou setup below run only when type is non-empty and
            // not "0". Other rows drop the listeners that a recycled holder kept from its previous
            // row.
            viewHolder.zhuanrang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication application = (BaseApplication) context.getApplicationContext();
                    String token = application.getToken();
                    if (TextUtils.isEmpty(token)){
                        IntentUtils.startActvity(context,LoginActivity.class);
                    }else {
                        // Runs at click time against whatever entry now sits at the position
                        // captured during binding.
                        if (!list.get(position).getType().equals("0")){
                            Intent intent = new Intent(context, RedeemRegularActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("key",list.get(position));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        // Both sides are dates only: today is formatted and reparsed so it becomes midnight in the
        // default zone, the same as the parsed deadline.
        SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");

        Date beginDate = null; //时间从
        Date endDate = null; //时间到

        long day =0;

        try {

            beginDate = myFmt.parse(list.get(position).getDeadline());
            endDate = myFmt.parse(myFmt.format(new Date()));
            // The difference is in milliseconds, not days, and only its sign is used: a deadline
            // equal to today gives 0, and a deadline one day later gives -86400000.
            day = (endDate.getTime()-beginDate.getTime());
        } catch (ParseException e) {
            // On a parse failure day stays 0, so the huigou button ends up enabled.
            e.printStackTrace();
        }
        // A zero or positive difference means the deadline is today or already past.
        if (day>=0){
            viewHolder.huigou.setEnabled(true);
            viewHolder.huigou.setBackgroundResource(R.drawable.select_blue);
            viewHolder.huigou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication application = (BaseApplication) context.getApplicationContext();
                    String token = application.getToken();
                    if (TextUtils.isEmpty(token)){
                        IntentUtils.startActvity(context,LoginActivity.class);
                    }else {
                        if (!list.get(position).getType().equals("0")){
                            Intent intent = new Intent(context, RedeemCurrentActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("key",list.get(position));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }else {
            // Clicks are blocked here by setEnabled(false) alone, because any listener set while
            // the holder showed another row is not cleared in this branch.
            viewHolder.huigou.setEnabled(false);
            viewHolder.huigou.setBackgroundResource(R.color.gray);
        }

        }else {
            // Rows that skip the setup above must drop listeners a recycled holder kept from its
            // previous row.
            viewHolder.zhuanrang.setOnClickListener(null);
            viewHolder.huigou.setOnClickListener(null);
        }
        // Type "5" relabels the rate line and hides huigou and the premium line. Every other
        // non-empty type restores visibility, because a recycled holder may have been hidden by an
        // earlier type "5" row; an empty type changes no visibility.
        if (!TextUtils.isEmpty(list.get(position).getType())){
            if(list.get(position).getType().equals("5")){
                viewHolder.fragment_transaction_status1.setText("计息日期：" + list.get(position).getIncome_date());
                viewHolder.redeem_item_lilv.setText("预期年化收益率：" + list.get(position).getAnnualized_rate() + "%");
                viewHolder.huigou.setVisibility(View.GONE);
                viewHolder.fragment_transaction_status.setVisibility(View.GONE);
            }else{
                viewHolder.redeem_item_lilv.setVisibility(View.VISIBLE);
                viewHolder.fragment_transaction_status.setVisibility(View.VISIBLE);
                viewHolder.huigou.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflated layout, so binding does no lookups.
     */
    public class MyViewHolderr extends RecyclerView.ViewHolder {

        TextView redeem_item_name;
        TextView redeem_item_time;
        TextView redeem_item_num;
        TextView redeem_item_lilv;
        TextView redeem_item_lilv1;
        TextView redeem_item_nums;
        TextView fragment_transaction_status;
        TextView fragment_transaction_status1;
        TextView fragment_transaction_status111;
        /**
         * Huigou and zhuanrang are the two action buttons that onBindViewHolder enables, styles
         * and wires.
         */
        TextView huigou;
        TextView zhuanrang;
        TextView menu;
        ImageView more;
        ImageView zhuan_icon;
        public MyViewHolderr(View itemView) {
            super(itemView);

            // Field names differ from the ids they hold; for example, redeem_item_name shows
            // fragment_transaction_money.
            redeem_item_time = (TextView) itemView.findViewById(R.id.fragment_transaction_time);
            redeem_item_name = (TextView) itemView.findViewById(R.id.fragment_transaction_money);
            redeem_item_num = (TextView) itemView.findViewById(R.id.fragment_transaction_type);
            redeem_item_lilv = (TextView) itemView.findViewById(R.id.fragment_transaction_status);
            fragment_transaction_status = (TextView) itemView.findViewById(R.id.fragment_transaction_status1);
            fragment_transaction_status1 = (TextView) itemView.findViewById(R.id.fragment_transaction_status11);
            fragment_transaction_status111 = (TextView) itemView.findViewById(R.id.fragment_transaction_status111);
            // Visibility is set once here at creation; later changes come only from
            // onBindViewHolder.
            fragment_transaction_status.setVisibility(View.VISIBLE);
            fragment_transaction_status1.setVisibility(View.VISIBLE);

            huigou = (TextView) itemView.findViewById(R.id.huigou);
            zhuanrang = (TextView) itemView.findViewById(R.id.zhuanrang);
            huigou.setVisibility(View.VISIBLE);
            zhuanrang.setVisibility(View.VISIBLE);
            more = (ImageView) itemView.findViewById(R.id.more);
            // The more icon is hidden for every row this adapter creates.
            more.setVisibility(View.GONE);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView=recyclerView;
        // Passing this adapter as the callback makes the helper's gestures call back into
        // getHorizontalRange, getChildViewHolder and findTargetView.
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(),this));
    }

    /**
     * Slide width: a LinearLayout root with exactly two children slides by its second child's
     * layout width; any other layout returns 0, meaning no slide. A wrap_content or match_parent
     * width yields that negative constant, not pixels.
     */
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        if(holder.itemView instanceof LinearLayout){
            ViewGroup viewGroup= (ViewGroup) holder.itemView;
            if(viewGroup.getChildCount()==2){
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Delegates to the stored RecyclerView, so it fails if the adapter was never attached.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Returns the row under the touch point, or null when the point hits no row.
        return mRecyclerView.findChildViewUnder(x,y);
    }
}
