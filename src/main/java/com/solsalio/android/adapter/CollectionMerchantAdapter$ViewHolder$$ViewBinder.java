/*
 * Connects a collected-merchant row's six views to CollectionMerchantAdapter.ViewHolder and
 * releases them again. bind looks each id up in the source view as a required view and casts it to
 * the field's type, including the RatingBarView used for stars. unbind nulls the same six fields.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.view.RatingBarView;

public class CollectionMerchantAdapter$ViewHolder$$ViewBinder<T extends CollectionMerchantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of another type, makes ButterKnife throw with the quoted field name in
   * the message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodityDescription, "field 'commodityDescription'");
    target.commodityDescription = (TextView) finder.castView(view, R.id.commodityDescription, "field 'commodityDescription'");
    view = finder.findRequiredView(source, R.id.remarkCount, "field 'remarkCount'");
    target.remarkCount = (TextView) finder.castView(view, R.id.remarkCount, "field 'remarkCount'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = (CheckBox) finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.commodityImage, "field 'commodityImage'");
    target.commodityImage = (ImageView) finder.castView(view, R.id.commodityImage, "field 'commodityImage'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = (RatingBarView) finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.commodityName, "field 'commodityName'");
    target.commodityName = (TextView) finder.castView(view, R.id.commodityName, "field 'commodityName'");
  }

  /**
   * Must mirror bind: a field added there needs its matching null line here.
   */
  @Override public void unbind(T target) {
    target.commodityDescription = null;
    target.remarkCount = null;
    target.cb = null;
    target.commodityImage = null;
    target.starView = null;
    target.commodityName = null;
  }
}
