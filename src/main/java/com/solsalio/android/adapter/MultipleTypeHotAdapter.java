/*
 * Draws hot words as outlined buttons, orange for entries flagged as ads and green otherwise, and
 * routes every tap through the protected onHotWordClick hook. The base hook opens the general
 * search result screen. Subclasses override it to send the word to another screen, or to hand it
 * back with choose, which sets the calling Activity's result and finishes it.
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
import com.solsalio.android.activity.IndexSearchResultActivity;
import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * Hot words, ads highlighted; a tap searches everything for the word. The other searches' hot
 * word grids change what a tap does.
 */
public class MultipleTypeHotAdapter extends BaseAdapter {

	/**
	 * Protected so subclasses can start screens with it. It must be an Activity, because both
	 * onHotWordClick and choose cast it to one.
	 */
	protected Context mContext;
	private List<MultipleTypeHotWordModel> mList;

	public MultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are asked for.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_multipletype, parent, false);
		}
		final MultipleTypeHotWordModel model = mList.get(position);
		TextView btn = (TextView) convertView.findViewById(R.id.btn);
		btn.setText(model.getHotName());
		// A null ad flag counts as not an ad, so the button is drawn green.
		boolean ad = Boolean.TRUE.equals(model.getIsAd());
		btn.setBackgroundResource(ad ? R.drawable.hollow_orange_ciclelight : R.drawable.hollow_green_ciclelight);
		btn.setTextColor(mContext.getResources().getColor(ad ? R.color.font_orange : R.color.common_light_green));
		// A new listener is set on each bind, so a recycled button sends the word of the row it
		// now shows, not the row it was first made for.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls the overridable hook, so a subclass's version runs in place of the base
				// search when it has one.
				onHotWordClick(model.getHotName());
			}
		});
		return convertView;
	}

	/** Searches everything for the hot word. */
	protected void onHotWordClick(String hotName) {
		Intent intent = new Intent(mContext, IndexSearchResultActivity.class);
		intent.putExtra("KEYWORD", hotName);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
	}

	/** Hands the hot word back to the screen that asked for a keyword of this kind, and closes. */
	protected void choose(String type, int resultCode, String hotName) {
		((Activity) mContext).setResult(resultCode, new Intent().putExtra("TYPE", type).putExtra("KEYWORD", hotName));
		((Activity) mContext).finish();
	}
}
