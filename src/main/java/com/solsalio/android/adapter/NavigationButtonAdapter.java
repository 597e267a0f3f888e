/*
 * Shows navigation entries as rows, each with its model's bitmap as a button background and its
 * name below. Tapping a row reads the name at that position and compares it with six fixed
 * category names. A match opens SearchResultActivity with a matching TYPE extra and the app's
 * opening transition, and any other name does nothing. The context must be an Activity, because it
 * is cast for the transition.
 */
package com.solsalio.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.activity.SearchResultActivity;
import com.solsalio.android.model.NavigationButtonModel;

import java.util.List;

public class NavigationButtonAdapter extends BaseAdapter {

	private Context mContext;
	private List<NavigationButtonModel> mList;

	public NavigationButtonAdapter(Context context, List<NavigationButtonModel> list) {

		mContext = context;
		mList = list;

	}

	@Override
	public int getCount() {
		// Unlike a null-checked count, this requires mList to be non-null.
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

	/**
	 * setBackground needs API level 16, and the annotation silences lint's check for that call.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_navigationbtn, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A new drawable wraps the model's bitmap on every bind, including when a row is recycled.
		BitmapDrawable drawable = new BitmapDrawable(mList.get(position).getBitmap());
		holder.btn.setBackground(drawable);
		holder.text.setText(mList.get(position).getName());
		// The listener is replaced on each bind and looks up the name at click time, so it follows
		// the list's current contents at that position.
		holder.item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = mList.get(position).getName();
				// The checks are separate ifs, but the names differ, so one tap starts at most one
				// activity.
				if(name.equals("餐饮")){
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					intent.putExtra("TYPE", "FOOD");
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}
				if(name.equals("住宿")){
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					intent.putExtra("TYPE", "ACCOMMODATION");
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}
				if(name.equals("娱乐")){
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					// The TYPE value is sent exactly as written, so the receiving screen has to
					// compare against this same string.
					intent.putExtra("TYPE", "ENTERTAIMENT");
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}
				if(name.equals("套餐")){
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					intent.putExtra("TYPE", "COMBINATION");
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}
				if(name.equals("代金券")){
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					intent.putExtra("TYPE", "VOUCHERS");
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}
				if(name.equals("商务会议")){
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					intent.putExtra("TYPE", "BUSINESSCONFERENCE");
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}
			}
		});
		return convertView;
	}

	/**
	 * ButterKnife fills these fields when the holder is built; getView creates one holder per
	 * inflated row and keeps it in the view's tag.
	 */
	static class ViewHolder {
		@Bind(R.id.btn) Button btn;
		@Bind(R.id.text) TextView text;
		@Bind(R.id.item) LinearLayout item;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
