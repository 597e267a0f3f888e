/*
 * Lists the lines of an order by writing each model's name, amount and price into the row's three
 * text views. This adapter applies no formatting of its own.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.OrderDetailModel;

import java.util.List;

/**
 * The products of an order: name, amount and price.
 */
public class OrderDetailAdapter extends BaseAdapter {

	private Context mContext;
	private List<OrderDetailModel> mList;

	public OrderDetailAdapter(Context context, List<OrderDetailModel> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// The list must not be null, because size is called on it directly.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_orderdetail, parent, false);
		}
		OrderDetailModel model = mList.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.amount)).setText(model.getAmount());
		((TextView) convertView.findViewById(R.id.price)).setText(model.getPrice());
		return convertView;
	}
}
