/*
 * Feeds a list of collected purchase items from CollectionPurchaseModel entries. For each position
 * it inflates or recycles a row, then fills in its image, name, description and two prices. A
 * checkbox on each row follows a selection list: the static checkItem holds MfId strings, is
 * shared by every instance, and the checkbox listener adds to it and removes from it. setIsEditing
 * decides whether the checkboxes are visible, and the change shows as rows are next bound.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.model.CollectionPurchaseModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CollectionPurchaseAdapter extends BaseAdapter{

	private Context mContext;
	private List<CollectionPurchaseModel> mModel;
	private FinalBitmap mFinalBitmap;
	/**
	 * Must not be set to null, because getView unboxes it to choose the checkbox visibility.
	 */
	private Boolean isEditing = false;
	/**
	 * Static, so selections outlive any one adapter and every instance sees them. As an ArrayList
	 * it accepts duplicates, and remove drops only the first match.
	 */
	public static List<String> checkItem = new ArrayList<String>();
	
	public CollectionPurchaseAdapter(Context ct, List<CollectionPurchaseModel> md){
		this.mContext = ct;
		this.mModel = md;
		this.mFinalBitmap = FinalBitmap.create(mContext);
	}
	
	public Boolean getIsEditing() {
		return isEditing;
	}

	public void setIsEditing(Boolean isEditing) {
		this.isEditing = isEditing;
	}

	@Override
	public int getCount() {
		// A null model list shows as an empty list. getItem and getView index mModel directly, and
		// the list calls them only for positions below this count.
		return mModel == null ? 0 : mModel.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder itemHolder;
		if(convertView == null){
			// Inflated with no parent. The ViewHolder constructor binds its fields once, and the
			// tag lets a recycled row reuse them without new lookups.
			convertView = View.inflate(mContext, R.layout.item_collection_purchase, null);
			itemHolder = new ViewHolder(convertView);
			convertView.setTag(itemHolder);
		}else{
			itemHolder = (ViewHolder) convertView.getTag();
		}
		// Loads the row image from getIamgeUrl through the FinalBitmap created in the constructor.
		mFinalBitmap.display(itemHolder.commodityImage, mModel.get(position).getIamgeUrl());
		itemHolder.commodityName.setText(mModel.get(position).getCommodityName());
		itemHolder.commodityDescription.setText(mModel.get(position).getCommodityDesctiption());
		itemHolder.commodityPrice.setText(mModel.get(position).getCommodityDiscountPrice());
		// setFlags replaces the paint's flags with strike-through plus anti-aliasing.
		// commodityDiscountPrice, which shows getCommodityPrice, is therefore drawn crossed out,
		// while commodityPrice above shows getCommodityDiscountPrice.
		itemHolder.commodityDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		itemHolder.commodityDiscountPrice.setText(mModel.get(position).getCommodityPrice());
		// The tag carries this row's MfId, so the listener reads it back through tmp and records
		// the id of the item the box currently shows.
		itemHolder.cb.setTag(mModel.get(position).getMfId());
		// The old listener goes before the box shows this row's selection, so a recycled box
		// neither keeps the previous row's mark nor changes its selection.
		itemHolder.cb.setOnCheckedChangeListener(null);
		itemHolder.cb.setChecked(checkItem.contains(mModel.get(position).getMfId()));
		// A final copy, so the anonymous listener can reach this holder.
		final ViewHolder tmp = itemHolder;
		// The listener is replaced on every bind.
		itemHolder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only user taps reach here, because setChecked above runs with no listener
				// attached. Checking an id that is already present adds it a second time.
				if(isChecked){
					checkItem.add(String.valueOf(tmp.cb.getTag()));
				}else{
					checkItem.remove(String.valueOf(tmp.cb.getTag()));
				}
			}
		});
		// Visibility is applied on each bind. GONE also frees the checkbox's space in the row, and
		// rows already on screen change only when getView runs for them again.
		if(isEditing){
			itemHolder.cb.setVisibility(View.VISIBLE);
		}else{
			itemHolder.cb.setVisibility(View.GONE);
		}
			return convertView;
	}

	static class ViewHolder{
		@Bind(R.id.commodityDescription) TextView commodityDescription;
		@Bind(R.id.commodityPrice) TextView commodityPrice;
		@Bind(R.id.commodityDiscountPrice)TextView commodityDiscountPrice;
		@Bind(R.id.commodityImage)ImageView commodityImage;
		@Bind(R.id.commodityName)TextView commodityName;
		@Bind(R.id.cb)CheckBox cb;
		public ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}

}
