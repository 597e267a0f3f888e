/*
 * Feeds a list of collected merchants to a list view, showing each one's image, name, star count,
 * remark count and description, plus a checkbox used when editing. Selected rows are tracked by
 * mfId in the static checkItem list. getView restores each checkbox from that list while its
 * listener is detached, then attaches a listener that adds or removes the id stored in the box's
 * tag. The isEditing flag only decides checkbox visibility inside getView, so rows reflect a
 * change to it only once they are bound again, for example after notifyDataSetChanged.
 */
package com.solsalio.android.adapter;

import android.content.Context;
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
import com.solsalio.android.model.CollectionMerchantModel;
import com.solsalio.android.view.RatingBarView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CollectionMerchantAdapter extends BaseAdapter {
    private Context mContext;
    private FinalBitmap mFinalBitmap;
    private List<CollectionMerchantModel> mModel;
    /**
     * Static and public, so the selection is shared by every instance and outlives any one
     * adapter; starting a fresh selection means clearing it. It holds mfId strings, and within
     * this class it changes only in the checkbox listener.
     */
    public static List<String> checkItem = new ArrayList<String >();
    /**
     * Boxed Boolean: passing null to setIsEditing makes the unboxing in getView throw.
     */
    private Boolean isEditing = false;

    public CollectionMerchantAdapter(Context context, List<CollectionMerchantModel>model) {
        this.mContext = context;
        mModel = model;
        mFinalBitmap = FinalBitmap.create(mContext);
    }

    public Boolean getIsEditing() {
        return isEditing;
    }

    public void setIsEditing(Boolean isEditing) {
        this.isEditing = isEditing;
    }

    @Override
    public int getCount() {
        // No null guard here, so the model list must be non-null.
        return mModel.size();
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

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_collection_merchant, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        mFinalBitmap.display(holder.commodityImage, mModel.get(position).getImageUrl());
        holder.commodityName.setText(mModel.get(position).getCommodityName());
        holder.remarkCount.setText(mModel.get(position).getRemarkCount());
        holder.commodityDescription.setText(mModel.get(position).getMerchantInfo());

        String startCount;

        // Only the first character is kept when the string is longer than one, so "4.5" gives a
        // star count of 4 and "10" gives 1. A string that does not start with a digit, or an empty
        // one, makes Integer.valueOf throw NumberFormatException.
        if (mModel.get(position).getStartCount().length() > 1) {
            startCount = mModel.get(position).getStartCount().substring(0, 1);
        } else {
            startCount = mModel.get(position).getStartCount();
        }

        holder.starView.setStar(Integer.valueOf(startCount));

        String mfId = mModel.get(position).getMfId();

        // The id travels in the tag, so the listener reads the row's current mfId from the box
        // itself rather than from a captured position.
        holder.cb.setTag(mfId);
        // The old listener goes before the box shows this row's selection, so a recycled box
        // neither keeps the previous row's mark nor changes its selection.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(checkItem.contains(mfId));

        // 添加监听
        final ViewHolder checkHolder = holder;
        // The listener is replaced on every bind.
        checkHolder.cb
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    // 点击事件
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // add appends without checking for duplicates, and remove deletes the
                        // first equal string. Restoring a row's state never reaches here, because
                        // the listener is detached at that point.
                        if (isChecked == true) {
                            checkItem.add(String.valueOf(checkHolder.cb.getTag()));
                        } else {
                            checkItem.remove(String.valueOf(checkHolder.cb.getTag()));
                        }
                    }
                });

        // 如果是正在编辑的状态，相应出现删除框
        if (isEditing) {
            // Set on every bind, so a recycled row always follows the current flag.
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        return convertView;

    }

    /**
     * Caches the row views once per inflated row. Every id must exist in item_collection_merchant,
     * because each binding is required.
     */
    static class ViewHolder {

        @Bind(R.id.commodityImage)
        ImageView commodityImage;
        @Bind(R.id.commodityName)
        TextView commodityName;
        @Bind(R.id.starView)
        RatingBarView starView;
        @Bind(R.id.remarkCount)
        TextView remarkCount;
        @Bind(R.id.commodityDescription)
        TextView commodityDescription;
        @Bind(R.id.cb)
        CheckBox cb;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
