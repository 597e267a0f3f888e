package com.example.afinal4listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * The demo list's rows: each entity's image and message.
 */
public class ListAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<ListEntity> mList;
	private final FinalBitmap mFinalBitmap;

	public ListAdapter(Context context, List<ListEntity> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
		}
		ListEntity entity = mList.get(position);
		((TextView) convertView.findViewById(R.id.message)).setText(entity.getMessage());
		mFinalBitmap.display((ImageView) convertView.findViewById(R.id.img), entity.getImg_path());
		return convertView;
	}
}
