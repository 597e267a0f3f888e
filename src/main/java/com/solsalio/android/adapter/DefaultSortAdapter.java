/*
 * Lists the sort options of a drop-down and colours the chosen one differently. The host calls
 * setCheckItem with the chosen index, which redraws every row with the new colours.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;

import java.util.List;

/**
 * The sort options of a drop-down menu; the checked one is highlighted.
 */
public class DefaultSortAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mList;
	/**
	 * Defaults to 0, so the first option is highlighted until setCheckItem is called. A value
	 * outside the list highlights nothing.
	 */
	private int checkItem;

	public DefaultSortAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	public void setCheckItem(int position) {
		checkItem = position;
		// Redraws the rows so the colour change shows at once.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_default_drop_down, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(mList.get(position));
		// Each row's colour is set on every bind, so recycled views never keep an old highlight.
		text.setTextColor(mContext.getResources().getColor(position == checkItem ? R.color.drop_down_selected : R.color.drop_down_unselected));
		return convertView;
	}
}
