/*
 * Shows video entries, each with a thumbnail, a name and a description. A tap on a row's info area
 * starts the video player screen with that entry's video URL. One FinalBitmap instance is created
 * per adapter and reused to load the thumbnail of every row.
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
import com.solsalio.android.activity.VideoViewActivity;
import com.solsalio.android.model.VideoShowModel;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * The merchant's videos; a tap plays one.
 */
public class MerchantVideoShowAdapter extends BaseAdapter {

	private Context mContext;
	private List<VideoShowModel> mList;
	private FinalBitmap mFinalBitmap;

	public MerchantVideoShowAdapter(Context context, List<VideoShowModel> list) {
		mContext = context;
		mList = list;
		// FinalBitmap is created once in the constructor rather than in getView, so every bound
		// row shares this one loader.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_videoshow, parent, false);
		}
		// The model is final so the click listener below can capture it. The listener is replaced
		// on each bind, so a recycled row always opens the video of the entry it now shows.
		final VideoShowModel model = mList.get(position);
		mFinalBitmap.display((ImageView) convertView.findViewById(R.id.thumbnail), model.getVideoImg());
		((TextView) convertView.findViewById(R.id.name)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.description)).setText(model.getDescription());
		convertView.findViewById(R.id.videoInfo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, VideoViewActivity.class);
				intent.putExtra("VIDEOURL", model.getVideoUrl());
				// As in the other tap handlers, the context must be an Activity for the transition
				// cast that follows.
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}
		});
		return convertView;
	}
}
