/*
 * Shows the lines of a set meal, one row each with name, number and price. Row views are reused,
 * and every text field is rewritten for the current item.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.ConbinationDetailModel;

import java.util.List;

/**
 * The lines of a set meal: name, number and price.
 */
public class ConbinationDetailListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Must not be null: getCount reads its size without a check.
	 */
	private List<ConbinationDetailModel> mList;

	public ConbinationDetailListAdapter(Context context, List<ConbinationDetailModel> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its layout, and all three texts are reset below, so no old values
		// remain.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.conbinationdetail, parent, false);
		}
		ConbinationDetailModel model = mList.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.number)).setText(model.getNum());
		((TextView) convertView.findViewById(R.id.price)).setText(model.getPrice());
		return convertView;
	}
}
