/*
 * Shows product entries as rows with image, title, sales volume, summary, team price,
 * struck-through normal price and distance. getView reuses recycled rows through a holder stored
 * in the row's tag; ButterKnife fills the holder's fields. Images load through one FinalBitmap
 * made per adapter. Tapping a row opens the group purchase detail screen, with the product's id
 * passed under the key PRODUCTID.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.activity.GroupPurchaseDetailActivity;
import com.solsalio.android.model.ProductListResModel;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 商品列表适配器
 */
public class ProductListAdapter extends BaseAdapter {
	private List<ProductListResModel.InfoEntity.ListEntity> mListEntity;
	private Context mContext;

	private FinalBitmap mFinalBitmap;

	public ProductListAdapter(Context context,
			List<ProductListResModel.InfoEntity.ListEntity> listEntity) {
		mListEntity = listEntity;
		mContext = context;
		mFinalBitmap = FinalBitmap.create(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty and no rows are shown. getItem and getView read the list
		// directly, so they rely on only being asked for positions below this count.
		return mListEntity == null ? 0 : mListEntity.size();
	}

	@Override
	public Object getItem(int position) {
		return mListEntity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// A fresh row is inflated and gets a new holder stored as its tag. A recycled row takes
		// the holder back from its tag, so the views of R.layout.item_product are looked up only
		// once per row.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_product, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		mFinalBitmap.display(viewHolder.img, mListEntity.get(position)
				.getAvatar());
		viewHolder.name.setText(mListEntity.get(position).getBpTitle());
		viewHolder.saleAmmount.setText(mListEntity.get(position)
				.getSalesVolume());
		viewHolder.content.setText(mListEntity.get(position).getSummary());
		viewHolder.teamPrice.setText(mListEntity.get(position).getTeamPrice());
		// setFlags replaces every paint flag, so anti-aliasing is passed again alongside
		// strike-through. The flags are set on each call, which gives a recycled row the same
		// style.
		viewHolder.price.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		viewHolder.price.setText(mListEntity.get(position).getNormalPrice());

		viewHolder.distance.setText(mListEntity.get(position).getDistance());

		// A new listener replaces the one from the row's earlier position on each bind. It
		// captures position, so a tap reads the entry at that index of the list at tap time.
		viewHolder.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						GroupPurchaseDetailActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("PRODUCTID",
						mListEntity.get(position).getBpID());
				intent.putExtras(mBundle);
				// The context must be an Activity for the cast below, which plays the shared open
				// animation for the new screen.
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(
						R.anim.activity_global_open_enter,
						R.anim.activity_global_open_exit);
			}
		});

		return convertView;
	}

	/**
	 * Holds one row's views. Its constructor binds the annotated fields by id through the
	 * generated binder.
	 */
	static class ViewHolder {
		@Bind(R.id.saleAmmount)
		TextView saleAmmount;
		@Bind(R.id.name)
		TextView name;
		@Bind(R.id.price)
		TextView price;
		@Bind(R.id.img)
		ImageView img;
		@Bind(R.id.teamPrice)
		TextView teamPrice;
		@Bind(R.id.distance)
		TextView distance;
		@Bind(R.id.content)
		TextView content;
		@Bind(R.id.item)
		LinearLayout item;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
