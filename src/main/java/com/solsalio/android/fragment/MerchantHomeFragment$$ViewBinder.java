/*
 * Copies view references from an inflated layout into the fields of a MerchantHomeFragment, and
 * later clears them. bind looks up each view by resource id in the source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same nineteen fields back to null.
 * bind must run before the fragment touches any of these fields, and after unbind every one of
 * them is null, so code that may run later has to check them first.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;
import com.solsalio.android.view.RatingBarView;

/**
 * Implements ButterKnife's ViewBinder contract for T, so the same binder also serves subclasses of
 * the fragment that inherit these package-visible fields.
 */
public class MerchantHomeFragment$$ViewBinder<T extends com.solsalio.android.fragment.MerchantHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched; here source is the root view passed to
   * ButterKnife.bind. The quoted strings only name the field in the error raised when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every view listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.remarkList, "field 'remarkList'");
    // castView converts the found view to the field's type, for example a LinearLayout for
    // remarkList, so a layout view of another type makes binding fail at this step.
    target.remarkList = finder.castView(view, R.id.remarkList, "field 'remarkList'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.discountPrice, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.discountPrice, "field 'discountPrice'");
    view = finder.findRequiredView(source, R.id.normalPrice, "field 'normalPrice'");
    target.normalPrice = finder.castView(view, R.id.normalPrice, "field 'normalPrice'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    // The resource id is gifLoading while the field is gifloading; the description string follows
    // the field name.
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.bp_name, "field 'bp_name'");
    target.bp_name = finder.castView(view, R.id.bp_name, "field 'bp_name'");
    view = finder.findRequiredView(source, R.id.address_merchantName, "field 'address_merchantName'");
    target.address_merchantName = finder.castView(view, R.id.address_merchantName, "field 'address_merchantName'");
    view = finder.findRequiredView(source, R.id.care_img, "field 'care_img'");
    target.care_img = finder.castView(view, R.id.care_img, "field 'care_img'");
    view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchantName, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.careForYou, "field 'careForYou'");
    target.careForYou = finder.castView(view, R.id.careForYou, "field 'careForYou'");
    view = finder.findRequiredView(source, R.id.call, "field 'call'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view = finder.findRequiredView(source, R.id.saleAmmount, "field 'saleAmmount'");
    target.saleAmmount = finder.castView(view, R.id.saleAmmount, "field 'saleAmmount'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Clears exactly the fields bind filled, so the fragment stops holding its views once its layout
   * is gone.
   */
  @Override public void unbind(T target) {
    target.remarkList = null;
    target.rl_gif = null;
    target.address = null;
    target.discountPrice = null;
    target.normalPrice = null;
    target.mainView = null;
    target.gifloading = null;
    target.score = null;
    target.bp_name = null;
    target.address_merchantName = null;
    target.care_img = null;
    target.merchantName = null;
    target.starView = null;
    target.banner = null;
    target.careForYou = null;
    target.call = null;
    target.saleAmmount = null;
    target.summary = null;
    target.listview = null;
  }
}
