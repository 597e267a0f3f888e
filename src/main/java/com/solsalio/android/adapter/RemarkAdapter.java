/*
 * Shows reviews as rows with the reviewer's avatar, nickname, score, star rating, date and text.
 * Rows are recycled, but their child views are looked up by id on every getView call. Avatars load
 * through one FinalBitmap made per adapter.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.RemarkModel;
import com.solsalio.android.view.MoreTextView;
import com.solsalio.android.view.RatingBarView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 评论列表适配器
 */
public class RemarkAdapter extends BaseAdapter {
	private List<RemarkModel> mModel;
	private Context mContext;
	private FinalBitmap mFinalBitmap;

	public RemarkAdapter(List<RemarkModel> model, Context context) {
		mModel = model;
		mContext = context;
		mFinalBitmap = FinalBitmap.create(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty and no rows are shown.
		return mModel == null ? 0 : mModel.size();
	}

	@Override
	public Object getItem(int position) {
		return mModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds only the text view of the row drawn most recently; each getView call overwrites it.
	 */
	private MoreTextView content;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is inflated only when none is recycled. Every field is then set from the current
		// review, so a recycled row shows nothing from its old review.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_remark, null);
		}
		ImageView headImage = (ImageView) convertView
				.findViewById(R.id.headImage);
		TextView nickName = (TextView) convertView
				.findViewById(R.id.nickName);
		RatingBarView starView = (RatingBarView) convertView
				.findViewById(R.id.starView);
		TextView score = (TextView) convertView.findViewById(R.id.score);
		TextView date = (TextView) convertView.findViewById(R.id.date);
		content = (MoreTextView) convertView.findViewById(R.id.content);

		mFinalBitmap.display(headImage, mModel.get(position).getImageUrl());
		nickName.setText(mModel.get(position).getNickName());
		score.setText(mModel.get(position).getRemarkScore());
		starView.setStar(Integer.valueOf(mModel.get(position).getRemarkStarCount()));
		date.setText(mModel.get(position).getDate());
		content.setText(mModel.get(position).getRemark());
		return convertView;
	}
}
