/*
 * Renders "guess you like" rows with image, title, description, price, struck-through regular
 * price, sales count and distance. A tap on a row opens GroupPurchaseDetailActivity with the
 * item's bpId under "PRODUCTID". The Context passed in must be an Activity, because the tap
 * handler casts it to set the transition animation.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.activity.GroupPurchaseDetailActivity;
import com.solsalio.android.model.FavoriteItemModel;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * The home page's "guess you like" rows; a tap opens the group purchase.
 */
public class FavoriteAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Must not be null: getCount reads its size without a check.
	 */
	private List<FavoriteItemModel> mList;
	private FinalBitmap mFinalBitmap;

	public FavoriteAdapter(Context context, List<FavoriteItemModel> list) {
		mContext = context;
		mList = list;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_favorite, parent, false);
		}
		// final so the click listener below captures the model of this binding.
		final FavoriteItemModel model = mList.get(position);
		mFinalBitmap.display((ImageView) convertView.findViewById(R.id.img), model.getImageUrl());
		((TextView) convertView.findViewById(R.id.title)).setText(model.getTitle());
		((TextView) convertView.findViewById(R.id.content)).setText(model.getContent());
		((TextView) convertView.findViewById(R.id.price)).setText("¥" + model.getPrice());
		TextView commonPrice = (TextView) convertView.findViewById(R.id.conmmprice);
		// setFlags replaces every paint flag with these two: strike-through for the old price and
		// anti-aliasing so the text stays smooth.
		commonPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		commonPrice.setText("¥" + model.getCommonPrice());
		((TextView) convertView.findViewById(R.id.saleacount)).setText("已售" + model.getSaleCount());
		((TextView) convertView.findViewById(R.id.distance)).setText(model.getDistance());
		// The listener is replaced on each bind, so a recycled row opens the item it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, GroupPurchaseDetailActivity.class);
				Bundle data = new Bundle();
				data.putString("PRODUCTID", model.getBpId());
				intent.putExtras(data);
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}
		});
		return convertView;
	}
}
