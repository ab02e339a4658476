/*
 * Shows one row per AssignedBean.DataBean, each with a slide-out menu button that cancels the
 * item's transfer. The adapter puts an ItemSlideHelper on the RecyclerView it is attached to and
 * acts as that helper's callback. It answers menu width, view-holder lookup and hit testing
 * through the stored mRecyclerView. A cancel tap posts the item's id to one of two endpoints,
 * picked by its type. On success the item leaves the shared list once the user dismisses the hint.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.AssignedBean;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.network.RequestParams;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.view.left.ItemSlideHelper;

import java.util.ArrayList;

public class AssignedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSlideHelper.Callback {

    private Context mContext;
    /**
     * Held by reference, not copied, so removals made by the cancel flow also shrink the caller's
     * list.
     */
    private ArrayList<AssignedBean.DataBean> list;
    /**
     * Null until onAttachedToRecyclerView runs, and getChildViewHolder and findTargetView use it,
     * so they only work after attachment.
     */
    private RecyclerView mRecyclerView;

    public AssignedAdapter(Context context, ArrayList<AssignedBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_transaction_record_item, parent, false);
        return new TextVH(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips binding, so a recycled holder keeps whatever text it showed for its
        // previous row.
        final AssignedBean.DataBean bean = list.get(position);
        if (bean != null) {
            bindItem(bean, (TextVH) holder, position);
        }
    }

    private void bindItem(final AssignedBean.DataBean bean, TextVH viewHolder, final int position) {
        // The id is appended straight after the name with no separator, e.g. name "A" and id "12"
        // show "标名：A12".
        viewHolder.bid_name.setText("标名：" + bean.getBid_name() + bean.getId());
        viewHolder.update_time.setText(bean.getUpdate_time());
        viewHolder.amount.setText("金额：" + bean.getAmount());
        viewHolder.annualized_rate.setText("预期年化收益率：" + bean.getAnnualized_rate() + "%");
        viewHolder.fragment_transaction_status1.setText("转让资产溢价率：" + bean.getPremium_annualized_rate() + "%");
        viewHolder.fragment_transaction_status11.setText("计息时间：" + bean.getIncome_date());
        // The menu label is fixed and set on every bind; only its click handler captures the row's
        // bean.
        viewHolder.menu.setText("取消转让");
        viewHolder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                // Type "1" selects CANCELCESSION, and every other value selects CANCELCESSION1;
                // the request body is built from the id alone in both cases.
                if (bean.getType().equals("1")) {
                    url = Constant.CANCELCESSION;
                } else {
                    url = Constant.CANCELCESSION1;
                }
                // Only successNoData and error react; a success callback that carries data leaves
                // the dialog unshown and the list untouched.
                Request.postWithAES(url, RequestParams.forCancelCession(bean.getId()), mContext, null, false, new Request.RequestListener() {
                    @Override
                    public void success(Object responseInfo) {

                    }

                    @Override
                    public void successNoData(String msg) {
                        DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "取消成功！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is removed only after the hint is dismissed. The bond
                                // itself is removed, since rows may have shifted since bind time.
                                list.remove(bean);
                                notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void error(String code, String msg) {
                        // An empty or null server message falls back to a fixed failure text; in
                        // both branches the dialog button does nothing and the row stays.
                        if (TextUtils.isEmpty(msg)) {
                            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", "取消失败！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        } else {
                            DialogUtils.getInstance().showHint(mContext, 3, "温馨提示", msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }

                    }
                });
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the slide callbacks below can reach the view; each attach creates a helper with
        // this adapter as its callback.
        mRecyclerView = recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }


    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {

        // The menu width is read only when the row root is a LinearLayout with exactly two
        // children, the second being the menu; any other shape yields 0. This is the declared
        // layout width, so the menu needs a fixed size, since match_parent or wrap_content come
        // back as -1 or -2.
        if (holder.itemView instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) holder.itemView;
            if (ll.getChildCount() == 2) {
                View menu = ll.getChildAt(1);
                return menu.getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Returns the child under the point in RecyclerView coordinates, or null when no child is
        // there.
        return mRecyclerView.findChildViewUnder(x, y);
    }


}
