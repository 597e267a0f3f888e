/*
 * Shows product-type names as one text row each. The row whose model flag is true is painted white
 * with green text, and every other row gets the background color with black text. Rows are
 * recycled, so each getView call sets both colors for every row rather than only for the current
 * one.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.ProjectNameModel;

import java.util.List;

/**
 * The merchant's product types; the current one is highlighted.
 */
public class MerchantProjectLeftAdapter extends BaseAdapter {

	private Context mContext;
	private List<ProjectNameModel> mList;

	public MerchantProjectLeftAdapter(Context context, List<ProjectNameModel> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// The list given to the constructor must not be null, because size is called on it
		// directly.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_merchantprojectleft, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(mList.get(position).getName());
		// Boolean.TRUE.equals treats a null flag as false instead of throwing on unboxing, so an
		// entry with no flag shows as not current.
		boolean current = Boolean.TRUE.equals(mList.get(position).getTypeFlag());
		name.setBackgroundColor(mContext.getResources().getColor(current ? R.color.common_white : R.color.bg_color));
		name.setTextColor(mContext.getResources().getColor(current ? R.color.common_light_green : R.color.common_black));
		return convertView;
	}
}
