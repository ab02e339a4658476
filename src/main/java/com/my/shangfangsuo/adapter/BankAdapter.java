/*
 * Lists banks in a ListView adapter, each row with a logo loaded through Picasso, the name
 * followed by its code in parentheses, and an optional limit text. A parallel int array from the
 * caller sets each row's style. Value 1 gives the small, grey, white-background style. Any other
 * value gives the larger, dark, grey-background style.
 */
package com.my.shangfangsuo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.Bank;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BankAdapter extends BaseAdapter {

	private List<Bank> list;
	private Context context;
	/**
	 * Indexed by list position, so it needs at least as many entries as the list; a shorter array
	 * throws ArrayIndexOutOfBoundsException in getView.
	 */
	private int[] bg;

	public BankAdapter(int[] bg, Context context, List<Bank> lists) {
		super();
		this.context = context;
		this.list = lists;
		this.bg = bg;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A fresh row is inflated every time; recycled views are not reused
		if (true) {
			// Inflated with a null parent, so the root's layout_ attributes from the XML are not
			// applied against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.bank_item, null);
			viewHolder = new ViewHolder();
			viewHolder.bank_img = (ImageView) convertView.findViewById(R.id.bank_item_ic);
			viewHolder.bank_name = (TextView) convertView.findViewById(R.id.bank_item_name);
			viewHolder.bank_item_limit = (TextView) convertView.findViewById(R.id.bank_item_limit);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Picasso.with(context).load(list.get(position).getBank_logo()).into(viewHolder.bank_img);

		viewHolder.bank_name.setText(list.get(position).getBank_name()+"("+list.get(position).getBank_code()+")");
		// An empty limit keeps the layout's default text; since each row is freshly inflated, no
		// other bank's limit carries over.
		if(!TextUtils.isEmpty(list.get(position).getBank_limit())){
			viewHolder.bank_item_limit.setText(list.get(position).getBank_limit());
		}
		if (bg[position] == 1) {
			// Max sizes here are pixels, while setTextSize(float) below is in scaled sp.
			viewHolder.bank_img.setMaxWidth(24);
			viewHolder.bank_img.setMaxHeight(24);
			viewHolder.bank_name.setTextColor(Color.parseColor("#8f8f8f"));
			viewHolder.bank_name.setTextSize(14);
			convertView.setBackgroundColor(Color.WHITE);
			viewHolder.bank_item_limit.setTextColor(Color.parseColor("#8f8f8f"));

		} else {
			viewHolder.bank_img.setMaxWidth(38);
			viewHolder.bank_img.setMaxHeight(38);
			viewHolder.bank_name.setTextColor(Color.parseColor("#363636"));
			viewHolder.bank_name.setTextSize(17);
			convertView.setBackgroundColor(Color.parseColor("#d2d2d2"));
			viewHolder.bank_item_limit.setTextColor(Color.parseColor("#363636"));
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView bank_img;
		TextView bank_name,bank_item_limit;
	}

}
