/*
 * Shows voucher cards by writing each model's serial number, description and date into the row. A
 * recycled row is reused when one is given, and all three texts are rewritten on every bind.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.VoucherModel;

import java.util.List;

/**
 * Voucher cards: serial number, description and date.
 */
public class VoucherAdapter extends BaseAdapter {

	private Context mContext;
	private List<VoucherModel> mList;

	/**
	 * Takes the list before the context, unlike most adapters here.
	 */
	public VoucherAdapter(List<VoucherModel> list, Context context) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_voucher, parent, false);
		}
		VoucherModel model = mList.get(position);
		((TextView) convertView.findViewById(R.id.serialnumber)).setText(model.getSerialNumber());
		((TextView) convertView.findViewById(R.id.description)).setText(model.getDescription());
		((TextView) convertView.findViewById(R.id.date)).setText(model.getDate());
		return convertView;
	}
}
