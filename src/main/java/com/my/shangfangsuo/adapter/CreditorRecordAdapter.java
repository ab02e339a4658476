/*
 * Lists creditor record entries with three text columns: status, amount and user name. A flag
 * passed at construction switches all three texts to gold when it equals 1. The default of -1
 * keeps the layout's colours.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.CreditorRecord;

import java.util.List;

public class CreditorRecordAdapter extends RecyclerView.Adapter<CreditorRecordAdapter.MyViewHolder2> {
	private Context context;
	private List<CreditorRecord.ListBean> list;
	/**
	 * Only 1 changes anything; every other value leaves the colours from the layout.
	 */
	private int flag = -1;
	public CreditorRecordAdapter(Context context, List<CreditorRecord.ListBean> list) {
		this.context = context;
		this.list = list;
	}
	public CreditorRecordAdapter(Context context, List<CreditorRecord.ListBean> list,int flag) {
		this.context = context;
		this.list = list;
		this.flag = flag;
	}

	@Override
	public MyViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder2(LayoutInflater.from(context).inflate(R.layout.creditor_record_item, parent, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder2 holder, int position) {
		// The status goes into the apply_date view.
		holder.apply_date.setText(list.get(position).getStatus());
		holder.apply_num.setText(list.get(position).getAmount());
		holder.apply_pepole.setText(list.get(position).getUser_name());
		// Colours are set but never reset, which holds up because flag is fixed per adapter, so
		// every recycled holder gets the same treatment.
		if(flag==1){
			holder.apply_date.setTextColor(Color.parseColor("#cdae67"));
			holder.apply_num.setTextColor(Color.parseColor("#cdae67"));
			holder.apply_pepole.setTextColor(Color.parseColor("#cdae67"));
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class MyViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener{
		TextView apply_pepole,apply_num,apply_date;
		public MyViewHolder2(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			apply_pepole = (TextView) itemView.findViewById(R.id.apply_pepole);
			apply_num = (TextView) itemView.findViewById(R.id.apply_num);
			apply_date = (TextView) itemView.findViewById(R.id.apply_date);
		}
		@Override
		public void onClick(View v) {

		}
	}
}
