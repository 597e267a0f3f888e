/*
 * Lists the vouchers usable for an order, each with amount and date. A tap on a voucher's block
 * puts its id under "MLID" in an OK result on the host Activity. It then sends message 0 to
 * UsableLiangpiaoActivity.handle. The Context must be that Activity, since it is cast to Activity
 * to set the result.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.activity.UsableLiangpiaoActivity;
import com.solsalio.android.model.LiangpiaoModel;

import java.util.List;

/**
 * The usable vouchers of an order; tapping one hands its id ("MLID") back to the screen that
 * asked and closes the list.
 */
public class LiangpiaoAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Must not be null: getCount reads its size without a check.
	 */
	private List<LiangpiaoModel> mList;

	public LiangpiaoAdapter(Context context, List<LiangpiaoModel> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_liangpiao, parent, false);
		}
		// final so the tap listener below reports the voucher of this binding.
		final LiangpiaoModel model = mList.get(position);
		((TextView) convertView.findViewById(R.id.account)).setText(model.getPrice());
		((TextView) convertView.findViewById(R.id.date)).setText(model.getDate());
		// Only the rl_liangpiao block reacts to taps, not the whole row. Its listener is replaced
		// on each bind, so a recycled row reports its current voucher.
		convertView.findViewById(R.id.rl_liangpiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) mContext).setResult(Activity.RESULT_OK, new Intent().putExtra("MLID", model.getmId()));
				// The result must be set before this message is sent, so whatever handles it finds
				// the chosen id already in place.
				UsableLiangpiaoActivity.handle.sendEmptyMessage(0);
			}
		});
		return convertView;
	}
}
