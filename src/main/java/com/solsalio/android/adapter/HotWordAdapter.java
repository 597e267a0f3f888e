/*
 * Shows each string from a HotWordModel's getHotWord list in a text cell, recycling convertView
 * and setting its tv text on every call. Count and items are read from the model each time, so the
 * model and its list must be non-null.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.HotWordModel;

public class HotWordAdapter extends BaseAdapter {

	private Context mContext;
	private HotWordModel mModel;
	
	public HotWordAdapter(Context context, HotWordModel model) {
		mContext = context;
		mModel = model;
	}
	
	@Override
	public int getCount() {
		return mModel.getHotWord().size();
	}

	@Override
	public Object getItem(int position) {
		return mModel.getHotWord().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// No holder is kept, so findViewById runs below on every bind.
			convertView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_gridview_text, null);
		}
		TextView tv = (TextView)convertView.findViewById(R.id.tv);
		tv.setText(mModel.getHotWord().get(position));
		return convertView;
	}

}
