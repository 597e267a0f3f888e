/*
 * Lists saved search records from a string list. The first row shows a head view and the last row
 * shows a button that erases the records. That button deletes the "INDEXSEARCHRECORD"
 * shared-preferences entry through SPUtil, clears mList and refreshes. Because mList is the very
 * list passed to the constructor, the caller's list becomes empty too.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.utils.SPUtil;

import java.util.List;

public class IndexSearchRecordAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<String> mList;
	/**
	 * A single field reused by every getView call; it only holds the holder of the row being bound
	 * at that moment.
	 */
	private ViewHolder viewHolder;
	
	public IndexSearchRecordAdapter(Context ct, List<String> list){
		this.mContext = ct;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? 0 : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_record, null);
			viewHolder.content = (TextView)convertView.findViewById(R.id.content);
			viewHolder.head = (TextView)convertView.findViewById(R.id.head);
			viewHolder.buttom = (TextView)convertView.findViewById(R.id.buttom);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.content.setText(mList.get(position));
		// With a single record, position 0 is also the last position, so that one row shows both
		// the head and the button.
		if(position == 0){
			viewHolder.head.setVisibility(View.VISIBLE);
		}else{
			viewHolder.head.setVisibility(View.GONE);
		}
		if(position == mList.size()-1){
			viewHolder.buttom.setVisibility(View.VISIBLE);
			// The listener is attached anew each time the last row is bound. Any other row hides
			// the button instead.
			viewHolder.buttom.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SPUtil.deleteSharedPreferences(mContext,"INDEXSEARCHRECORD");
					mList.clear();
					notifyDataSetChanged();
				}
			});
		}else{
			viewHolder.buttom.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public static class  ViewHolder{
		private TextView head,content,buttom; 
	}

}
