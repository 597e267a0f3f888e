/*
 * Lists AllLiangpiaoModel entries, showing each entry's account and date in a style chosen by its
 * type string. Type "0" shows green text with the date and leaves the row enabled. Type "1" shows
 * grey text, the used image and the date, and disables the row. Type "2" shows grey text, hides
 * the date block in favour of the status block, and disables the row. Rows are recycled without a
 * holder, so every bind looks up its views again.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.model.AllLiangpiaoModel;

import java.util.List;

public class MyAllLiangpiaoAdapter extends BaseAdapter{
	
	private List<AllLiangpiaoModel> mModel;
	
	private Context mContext;
	
	public MyAllLiangpiaoAdapter(Context context,List<AllLiangpiaoModel> model){
		
		mContext = context;
		mModel = model;
		
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so getItem and getView are never asked for an entry of it.
		return (mModel==null) ? 0 : mModel.size();
	}

	@Override
	public Object getItem(int position) {
		return mModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the layout is recycled; each child view is looked up again below on every call.
		if(convertView==null){
			convertView = View.inflate(mContext, R.layout.item_allliangpiao, null);
		}
		RelativeLayout rl_liangpiao = (RelativeLayout) convertView.findViewById(R.id.rl_liangpiao);
		ImageView img_used = (ImageView) convertView.findViewById(R.id.img_used);
		TextView accountToken =  (TextView) convertView.findViewById(R.id.accountToken);
		TextView account = (TextView) convertView.findViewById(R.id.account);
		TextView dateToken = (TextView) convertView.findViewById(R.id.dateToken);
		TextView date = (TextView) convertView.findViewById(R.id.date);
		LinearLayout ll_date = (LinearLayout) convertView.findViewById(R.id.ll_date);
		LinearLayout ll_status = (LinearLayout) convertView.findViewById(R.id.ll_status);

		// The type is compared as a string, and the three checks below match different values, so
		// at most one runs. A type outside "0", "1" and "2" sets nothing, and the recycled row
		// keeps the text, colors and visibility it had before.
		if(mModel.get(position).getType().equals("0")){      //可使用
			
			img_used.setVisibility(View.GONE);
			account.setText(mModel.get(position).getAccount());
			account.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
			accountToken.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
			date.setText(mModel.get(position).getDate());
			date.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
			dateToken.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
			ll_date.setVisibility(View.VISIBLE);
			ll_status.setVisibility(View.GONE);
			rl_liangpiao.setEnabled(true);

		}
		// Differs from type "0" in the grey colors, the visible used image and the disabled row.
		if(mModel.get(position).getType().equals("1")){     //已使用的
			
			img_used.setVisibility(View.VISIBLE);
			account.setText(mModel.get(position).getAccount());
			account.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			accountToken.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			date.setText(mModel.get(position).getDate());
			date.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			dateToken.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			ll_date.setVisibility(View.VISIBLE);
			ll_status.setVisibility(View.GONE);
			rl_liangpiao.setEnabled(false);
		}
		// Differs from type "1" in hiding the used image and swapping the date block for the
		// status block.
		if(mModel.get(position).getType().equals("2")){         //作废的
			img_used.setVisibility(View.GONE);
			account.setText(mModel.get(position).getAccount());
			account.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			accountToken.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			date.setText(mModel.get(position).getDate());
			date.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			dateToken.setTextColor(mContext.getResources().getColor(R.color.font_micro_grey));
			ll_date.setVisibility(View.GONE);
			ll_status.setVisibility(View.VISIBLE);
			rl_liangpiao.setEnabled(false);

		}

		return convertView;
	}

}
