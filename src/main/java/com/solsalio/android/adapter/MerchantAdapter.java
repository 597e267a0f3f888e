/*
 * Renders merchant rows with image, name, star rating, review count, address and distance. A tap
 * opens MerchantHomeActivity with the merchant's id and name. Images load through one shared
 * FinalBitmap. Row views are reused, and every field and the click listener are rebound on each
 * call. The Context must be an Activity, because the tap handler casts it to set the transition
 * animation.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.activity.MerchantHomeActivity;
import com.solsalio.android.model.MerchantModel;
import com.solsalio.android.view.RatingBarView;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * Merchant rows: image, name, stars, remarks, address and distance; a tap opens the merchant's
 * home.
 */
public class MerchantAdapter extends BaseAdapter {

	private Context mContext;
	private List<MerchantModel> mList;
	private FinalBitmap mFinalBitmap;

	public MerchantAdapter(Context context, List<MerchantModel> list) {
		mContext = context;
		mList = list;
		mFinalBitmap = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be created before the data loads.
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant, parent, false);
		}
		// final so the click listener below opens the merchant of this binding.
		final MerchantModel model = mList.get(position);
		mFinalBitmap.display((ImageView) convertView.findViewById(R.id.item_merchantImage), model.getImageUrl());
		((TextView) convertView.findViewById(R.id.item_merchantName)).setText(model.getMerchantName());
		// the stars are the score's first digit, e.g. "4.5" gives 4
		((RatingBarView) convertView.findViewById(R.id.item_starView)).setStar(Integer.valueOf(model.getScore().substring(0, 1)));
		((TextView) convertView.findViewById(R.id.item_remarkAmmout)).setText(model.getRemarkCount() + "条评价");
		((TextView) convertView.findViewById(R.id.item_merchantAddress)).setText(model.getAddress());
		((TextView) convertView.findViewById(R.id.item_merchantDistance)).setText(model.getDistance());
		// The listener is replaced on each bind, so a recycled row opens the merchant it now
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MerchantHomeActivity.class);
				intent.putExtra("MERCHANTID", model.getMerchantId());
				// The name goes along with the id, so the next screen can show it without another
				// request.
				intent.putExtra("MERCHANTNAME", model.getMerchantName());
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}
		});
		return convertView;
	}
}
