/*
 * Binds the detail screen's views, click handlers and resource values onto a
 * GroupPurchaseDetailActivity, and later clears those view references. bind walks a fixed list of
 * layout ids; for each one it looks up the view under source, casts it to the field's type and
 * stores it on the target. Seven of those views also get a debounced listener that forwards every
 * click to target.onClick, which then switches on the view id. After the views, one color, two
 * pixel sizes and one string are read from the context's Resources. unbind nulls the view fields
 * so the target no longer holds them once it is unbound.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;
import com.solsalio.android.view.NoScrollListView;
import com.solsalio.android.view.RatingBarView;

public class GroupPurchaseDetailActivity$$ViewBinder<T extends GroupPurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and finder decides how to search it and how
   * to get its Context. The steps run in a fixed order, and every lookup is required, so a layout
   * without any of these ids stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. castView then casts to the declared type of target.mainView (a ScrollView), so a view
    // of another type also fails here, not later at use.
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.buttonTab, "field 'buttonTab'");
    target.buttonTab = finder.castView(view, R.id.buttonTab, "field 'buttonTab'");
    view = finder.findRequiredView(source, R.id.expireDate, "field 'expireDate'");
    target.expireDate = finder.castView(view, R.id.expireDate, "field 'expireDate'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    view = finder.findRequiredView(source, R.id.location_detail, "field 'location_detail'");
    target.location_detail = finder.castView(view, R.id.location_detail, "field 'location_detail'");
    view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
    target.starView = finder.castView(view, R.id.starView, "field 'starView'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    // The description names both the field and the onClick method because this view is used for
    // both. It is stored and also wired as a click source.
    view = finder.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onClick'");
    target.favorite = finder.castView(view, R.id.favorite, "field 'favorite'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. This keeps a fast double tap from running target.onClick twice, for example adding
    // two items to the cart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Each forwarding listener passes the clicked view through unchanged. target.onClick
          // tells the buttons apart by view.getId(), not by which listener fired.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shopcart, "field 'shopcart' and method 'onClick'");
    target.shopcart = finder.castView(view, R.id.shopcart, "field 'shopcart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.remark, "field 'remark' and method 'onClick'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location_title, "field 'location_title'");
    target.location_title = finder.castView(view, R.id.location_title, "field 'location_title'");
    view = finder.findRequiredView(source, R.id.remarkAmmount, "field 'remarkAmmount'");
    target.remarkAmmount = finder.castView(view, R.id.remarkAmmount, "field 'remarkAmmount'");
    view = finder.findRequiredView(source, R.id.descriptionImage, "field 'descriptionImage'");
    target.descriptionImage = finder.castView(view, R.id.descriptionImage, "field 'descriptionImage'");
    view = finder.findRequiredView(source, R.id.ll_conbinationContent, "field 'll_conbinationContent'");
    target.ll_conbinationContent = finder.castView(view, R.id.ll_conbinationContent, "field 'll_conbinationContent'");
    view = finder.findRequiredView(source, R.id.conbinationDetailList, "field 'conbinationDetailList'");
    target.conbinationDetailList = finder.castView(view, R.id.conbinationDetailList, "field 'conbinationDetailList'");
    view = finder.findRequiredView(source, R.id.addShopCart, "field 'addShopCart' and method 'onClick'");
    target.addShopCart = finder.castView(view, R.id.addShopCart, "field 'addShopCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.plus, "field 'plus' and method 'onClick'");
    target.plus = finder.castView(view, R.id.plus, "field 'plus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listDetail, "field 'listDetail'");
    target.listDetail = finder.castView(view, R.id.listDetail, "field 'listDetail'");
    view = finder.findRequiredView(source, R.id.useableDate, "field 'useableDate'");
    target.useableDate = finder.castView(view, R.id.useableDate, "field 'useableDate'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.discountPrice, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.discountPrice, "field 'discountPrice'");
    view = finder.findRequiredView(source, R.id.collection, "field 'collection'");
    target.collection = finder.castView(view, R.id.collection, "field 'collection'");
    // The listener set here on call is replaced after a successful detail response, because the
    // activity then calls setOnClickListener on call again with a handler that opens the phone
    // dialog. The activity's onClick has no case for this id, so before that response a tap on
    // call does nothing.
    view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.subtract, "field 'subtract' and method 'onClick'");
    target.subtract = finder.castView(view, R.id.subtract, "field 'subtract'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The layout id gifLoading is stored in the field gifloading; the two are spelled differently,
    // so they must be renamed together.
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.useRule, "field 'useRule'");
    target.useRule = finder.castView(view, R.id.useRule, "field 'useRule'");
    view = finder.findRequiredView(source, R.id.ammount, "field 'ammount'");
    target.ammount = finder.castView(view, R.id.ammount, "field 'ammount'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    // These resource values are read once at bind time, from the Context behind source. The target
    // uses them when it sets up its title bar.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.detail = res.getString(R.string.gouppurchase_detail);
  }

  /**
   * Only the 30 view fields are nulled. bgColor, the two dimensions and detail are plain values
   * and are left as they were.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.buttonTab = null;
    target.expireDate = null;
    target.summary = null;
    target.note = null;
    target.location_detail = null;
    target.starView = null;
    target.rl_gif = null;
    target.favorite = null;
    target.shopcart = null;
    target.remark = null;
    target.location_title = null;
    target.remarkAmmount = null;
    target.descriptionImage = null;
    target.ll_conbinationContent = null;
    target.conbinationDetailList = null;
    target.addShopCart = null;
    target.plus = null;
    target.listDetail = null;
    target.useableDate = null;
    target.score = null;
    target.discountPrice = null;
    target.collection = null;
    target.call = null;
    target.price = null;
    target.subtract = null;
    target.gifloading = null;
    target.useRule = null;
    target.ammount = null;
    target.productName = null;
  }
}
