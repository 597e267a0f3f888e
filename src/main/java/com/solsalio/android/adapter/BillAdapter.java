/*
 * Fills one list row per bill with its picture, name, date and amount. Row views are reused, and
 * FinalBitmap loads each image into its ImageView from the model's URL.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.BillModel;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * The bills of the account: image, title, date and amount.
 */
public class BillAdapter extends BaseAdapter {

	/**
	 * Must not be null: getCount calls size on it without a check.
	 */
	private List<BillModel> mList;
	private Context mContext;
	private FinalBitmap mFinalBitmap;

	public BillAdapter(List<BillModel> list, Context context) {
		mList = list;
		mContext = context;
		// One FinalBitmap instance serves every row of this adapter.
		mFinalBitmap = FinalBitmap.create(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row view is inflated only when no recycled view is passed in. Every field is then
		// overwritten, so recycled rows show no stale data.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill, parent, false);
		}
		BillModel model = mList.get(position);
		mFinalBitmap.display((ImageView) convertView.findViewById(R.id.img), model.getImageUrl());
		((TextView) convertView.findViewById(R.id.name)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.date)).setText(model.getDate());
		((TextView) convertView.findViewById(R.id.money)).setText(model.getPrice());
		return convertView;
	}
}
