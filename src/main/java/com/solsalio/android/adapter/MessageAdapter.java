/*
 * Binds message entries to rows showing a title, content and date. It reuses a recycled row when
 * one is given and writes all three texts every time, so no text from an earlier entry stays
 * behind.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.MessageModel;

import java.util.List;

/**
 * Messages: title, content and date.
 */
public class MessageAdapter extends BaseAdapter {

	private List<MessageModel> mList;
	private Context mContext;

	/**
	 * Takes the list before the context, the reverse of most adapters here. Swapped arguments do
	 * not compile because the two types differ.
	 */
	public MessageAdapter(List<MessageModel> list, Context context) {
		mList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem and getView still read the list directly, which
		// holds because an adapter view only asks for positions below getCount.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_messagecentral, parent, false);
		}
		MessageModel model = mList.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(model.getTitle());
		((TextView) convertView.findViewById(R.id.content)).setText(model.getContent());
		((TextView) convertView.findViewById(R.id.date)).setText(model.getDate());
		return convertView;
	}
}
