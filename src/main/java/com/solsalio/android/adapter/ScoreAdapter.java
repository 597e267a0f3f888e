/*
 * Lists point records by writing each model's name, date and score into a recycled or newly
 * inflated row. All three texts are written on every bind.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.ScoreModel;

import java.util.List;

/**
 * Point income and spending rows: title, date and points.
 */
public class ScoreAdapter extends BaseAdapter {

	private List<ScoreModel> mList;
	private Context mContext;

	public ScoreAdapter(Context context, List<ScoreModel> list) {
		mList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem and getView are only asked for positions below this
		// count.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score, parent, false);
		}
		ScoreModel model = mList.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.date)).setText(model.getDate());
		((TextView) convertView.findViewById(R.id.score)).setText(model.getScore());
		return convertView;
	}
}
