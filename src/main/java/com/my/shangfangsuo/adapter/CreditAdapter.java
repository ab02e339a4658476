/*
 * Shows credit items as cards from the property list layout, filling name, annualized rate,
 * premium rate, amount and serial number. Type "5" hides the benjin block and uses the
 * expected-rate caption; other types show it with the rent-rate caption. Each view holder handles
 * its own click and reads the list at tap time.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.CreditActivity;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.IntentUtils;

import java.util.List;

/**
 * Credit list rows. A tap opens CreditActivity, or LoginActivity when there is no token.
 */
public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.MyViewHolderss> {
	private Context context;
	private List<Credit.DataBean> list;
	public CreditAdapter(Context context, List<Credit.DataBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public MyViewHolderss onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new MyViewHolderss(LayoutInflater.from(context).inflate(R.layout.propertylist_items, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolderss holder, int position) {
		holder.tv_rename.setText(list.get(position).getBid_name());
		// Values are shown as sent with "%" appended, so a null rate appears as "null%".
		holder.tv_rerate.setText(list.get(position).getAnnualized_rate() + "%");
		holder.tv_reday.setText(list.get(position).getPremium_annualized_rate() + "%");
		holder.tv_remoney.setText(list.get(position).getAmount());
		// img_state is a TextView here and receives the serial number.
		holder.img_state.setText(list.get(position).getBid_sn());
		// Both branches set visibility and caption, so a recycled holder never keeps the previous
		// row's state; getType() must be non-null.
		if (list.get(position).getType().equals("5")) {
			holder.benjin.setVisibility(View.GONE);
			holder.zujin.setText("预期年化收益率");
		} else  {
			holder.benjin.setVisibility(View.VISIBLE);
			holder.zujin.setText("租金年化收益率");
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class MyViewHolderss extends RecyclerView.ViewHolder implements View.OnClickListener{
		TextView tv_rename, tv_rerate, tv_reday, reday, tv_remoney, remoney, img_state ,zujin;
		LinearLayout benjin;
		public MyViewHolderss(View view) {
			super(view);
			zujin = (TextView) view.findViewById(R.id.zujin);
			tv_rename = (TextView) view.findViewById(R.id.tv_rename);
			tv_rerate = (TextView) view.findViewById(R.id.tv_rerate);
			tv_reday = (TextView) view.findViewById(R.id.tv_reday);
			reday = (TextView) view.findViewById(R.id.reday);
			tv_remoney = (TextView) view.findViewById(R.id.tv_remoney);
			remoney = (TextView) view.findViewById(R.id.remoney);
			img_state = (TextView) view.findViewById(R.id.img_state);
			benjin = (LinearLayout) view.findViewById(R.id.benjin);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The token is read from the application object at tap time, so a login after binding
			// is picked up without rebinding.
			BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
			if(TextUtils.isEmpty(baseApplication.getToken())){
				IntentUtils.startActvity(context,LoginActivity.class);
			}else{
				Intent intent = new Intent(context,CreditActivity.class);
				Bundle bundle = new Bundle();
				// The clicked bean goes in whole under "key". getAdapterPosition() must be a real
				// index; during a pending update it is NO_POSITION (-1).
				bundle.putSerializable("key",list.get(getAdapterPosition()));
				bundle.putString("bid_sn",list.get(getAdapterPosition()).getBid_sn());
				// Besides the bean, the bundle carries its serial number and the fixed source tag
				// "zhaiquan".
				bundle.putString("where","zhaiquan");
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		}
	}
}
