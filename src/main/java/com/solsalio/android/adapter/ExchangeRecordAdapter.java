/*
 * Fills one row per points exchange record with image, product title, points and date. Images load
 * through one shared FinalBitmap, and row views are reused with every field rewritten.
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
import com.solsalio.android.model.ExchangerecordModel;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * Points exchange rows: image, product, points and date.
 */
public class ExchangeRecordAdapter extends BaseAdapter {

	private List<ExchangerecordModel> mList;
	private Context mContext;
	private FinalBitmap mFinalBitmap;

	public ExchangeRecordAdapter(List<ExchangerecordModel> list, Context context) {
		mList = list;
		mContext = context;
		mFinalBitmap = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be built before the data arrives.
		return mList == null ? 0 : mList.size();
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
		// A recycled view is reused as it is. All four fields are set below, so no old record
		// shows through.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchangerecord, parent, false);
		}
		ExchangerecordModel model = mList.get(position);
		// The image is loaded from the record's URL into the row's ImageView.
		mFinalBitmap.display((ImageView) convertView.findViewById(R.id.img), model.getImgUrl());
		((TextView) convertView.findViewById(R.id.title)).setText(model.getTitle());
		((TextView) convertView.findViewById(R.id.score)).setText(model.getScore());
		((TextView) convertView.findViewById(R.id.date)).setText(model.getDate());
		return convertView;
	}
}
