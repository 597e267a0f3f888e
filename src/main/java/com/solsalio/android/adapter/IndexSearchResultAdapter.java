/*
 * Backs an expandable list of search results. Each group is a merchant from the model's
 * getInfo().getList(), and each child is one of that merchant's getProductList() products. Every
 * count, item and row value is read from the model by position on each call, so the model and its
 * nested lists must stay non-null. Group rows open the merchant's home screen and child rows open
 * the product's group-purchase detail; both clicks cast mContext to Activity for the transition,
 * so it must be one.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.activity.GroupPurchaseDetailActivity;
import com.solsalio.android.activity.MerchantHomeActivity;
import com.solsalio.android.model.IndexSearchResultResModel;
import com.solsalio.android.view.RatingBarView;

import net.tsz.afinal.FinalBitmap;

public class IndexSearchResultAdapter extends BaseExpandableListAdapter{

	private Context mContext;
	/**
	 * Created once per adapter and used only for merchant avatars.
	 */
	private FinalBitmap mFinalBitmap;
	private IndexSearchResultResModel mIndexSearchResultResModel;

	public IndexSearchResultAdapter(Context ct, IndexSearchResultResModel model){
		this.mContext = ct;
		this.mIndexSearchResultResModel = model;
		this.mFinalBitmap = FinalBitmap.create(mContext);
	}
	
	@Override
	public int getGroupCount() {
		return mIndexSearchResultResModel.getInfo().getList().size();
	}

	
	@Override
	public int getChildrenCount(int groupPosition) {
		return mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().size();
	}

	
	@Override
	public Object getGroup(int groupPosition) {
		return mIndexSearchResultResModel.getInfo().getList().get(groupPosition);
	}

	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition);
	}

	
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so they change whenever the data shifts.
		return groupPosition;
	}

	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so they are unique only within one group.
		return childPosition;
	}

	
	@Override
	public boolean hasStableIds() {
		// false, because the ids are positions rather than keys that survive data changes.
		return false;
	}
	
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder groupHolder;
		// A new view gets a holder bound once and stored as its tag. A recycled view reuses that
		// holder.
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_indexsearchresult_parent, null);
			groupHolder = new ViewHolder(convertView);
			convertView.setTag(groupHolder);
		}else{
			groupHolder = (ViewHolder) convertView.getTag();
		}
		// set on every bind so a recycled row opens its current merchant
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,MerchantHomeActivity.class);
				// The extras are read from the model at click time, using the captured
				// groupPosition. They reflect whatever the list holds at that position when
				// tapped.
				intent.putExtra("MERCHANTID", mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getBusinessID());
				intent.putExtra("MERCHANTNAME", mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getBusinessName());
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}
		});
			// getGroup returns Object, so the cast to ListEntity is needed to reach getAvatar.
			mFinalBitmap.display(groupHolder.merchantImage,((IndexSearchResultResModel.InfoEntity.ListEntity)getGroup(groupPosition)).getAvatar());
			String businessName = mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getBusinessName();
			groupHolder.merchantName.setText(businessName);
			// Integer.valueOf turns getEvaluation into the value passed to RatingBarView.setStar.
			groupHolder.starView.setStar(Integer.valueOf(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getEvaluation()));
			groupHolder.remarkAmmout.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getCommentNum());
			groupHolder.merchantAddress.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getAddress());
			groupHolder.merchantDistance.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getDistance());
			return convertView;
	}

	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childHolder;
		if(convertView == null){
			// Same recycling scheme as the group rows, with a separate holder type for the product
			// layout.
			convertView = View.inflate(mContext, R.layout.item_indexsearchresult_child, null);
			childHolder = new ChildViewHolder(convertView);
			convertView.setTag(childHolder);
		}else{
		childHolder = (ChildViewHolder)convertView.getTag();
		}
		// set on every bind so a recycled row opens its current product
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, GroupPurchaseDetailActivity.class);
				Bundle bundle = new Bundle();
				// The product id travels in a Bundle under "PRODUCTID", where the merchant click
				// puts its values on the intent directly. Either way they arrive as intent extras.
				bundle.putString("PRODUCTID", mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition).getBpID());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}
		});
			childHolder.productName.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition).getBpTitle());
			childHolder.productCurrentPrice.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition).getTeamPrice());
			// The paint flags are replaced with strike-through plus anti-aliasing, so the normal
			// price is crossed out. The current price above shows getTeamPrice.
			childHolder.productNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
			childHolder.productNormalPrice.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition).getNormalPrice());
			childHolder.productDescription.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition).getSummary());
			childHolder.productSaleAmmout.setText(mIndexSearchResultResModel.getInfo().getList().get(groupPosition).getProductList().get(childPosition).getSalesVolume());
			return convertView;
	}

	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Lets the list treat child rows as selectable.
		return true;
	}
	
	static class ViewHolder{
		@Bind(R.id.item_starView) RatingBarView starView;
		@Bind(R.id.item_merchantName) TextView merchantName;
		@Bind(R.id.item_merchantImage) ImageView merchantImage;
		@Bind(R.id.item_remarkAmmout) TextView remarkAmmout;
		@Bind(R.id.item_merchantAddress) TextView merchantAddress;
		@Bind(R.id.item_merchantDistance) TextView merchantDistance;
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Product row holder, filled the same way from the child layout's five ids.
	 */
	static class ChildViewHolder{
		@Bind(R.id.productNormalPrice) TextView productNormalPrice;
		@Bind(R.id.productCurrentPrice) TextView productCurrentPrice;
		@Bind(R.id.productDescription) TextView productDescription;
		@Bind(R.id.productSaleAmmout) TextView productSaleAmmout;
		@Bind(R.id.productName) TextView productName;
		public ChildViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
}
