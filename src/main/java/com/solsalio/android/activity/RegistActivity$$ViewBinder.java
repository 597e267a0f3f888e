/*
 * Connects RegistActivity's annotated fields and handlers to its inflated layout. bind looks up
 * each required view by id, casts it into the activity's field and attaches any click or
 * checked-change listener, then copies color, dimension and string resources into plain fields.
 * The four clickable views (confirm, delete_phonenumber, delete_authCode, authcode) all route to
 * the one target.onClick, which tells them apart by view id, and cb_pwd forwards to
 * target.onCheckedChanged. bind needs the content view already set, and unbind clears only the
 * view fields, leaving the resource values in place.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class RegistActivity$$ViewBinder<T extends com.solsalio.android.activity.RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so every
   * listed view must exist in the layout. The same local view variable is reused for each lookup,
   * and each listener goes on the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    // The debouncing listener collapses taps that arrive before the previous click has finished
    // dispatching, so one quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.icon_warn, "field 'icon_warn'");
    target.icon_warn = finder.castView(view, R.id.icon_warn, "field 'icon_warn'");
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.delete_phonenumber, "field 'delete_phonenumber' and method 'onClick'");
    target.delete_phonenumber = finder.castView(view, R.id.delete_phonenumber, "field 'delete_phonenumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.authCode, "field 'authCode'");
    target.authCode = finder.castView(view, R.id.authCode, "field 'authCode'");
    view = finder.findRequiredView(source, R.id.delete_authCode, "field 'delete_authCode' and method 'onClick'");
    target.delete_authCode = finder.castView(view, R.id.delete_authCode, "field 'delete_authCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.authcode, "field 'authcode' and method 'onClick'");
    target.authcode = finder.castView(view, R.id.authcode, "field 'authcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
    // The listener is set through a CompoundButton cast because setOnCheckedChangeListener is not
    // declared on View. Both callback arguments are passed straight through to the activity.
    target.cb_pwd = finder.castView(view, R.id.cb_pwd, "field 'cb_pwd'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0,p1);
        }
      });
    // Resources come from the context of source and are copied once, at bind time.
    // getDimensionPixelSize turns each dimension into a whole pixel count.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.regist = res.getString(R.string.regist_vip);
  }

  @Override public void unbind(T target) {
    target.confirm = null;
    target.icon_warn = null;
    target.phonenumber = null;
    target.delete_phonenumber = null;
    target.authCode = null;
    target.delete_authCode = null;
    target.authcode = null;
    target.password = null;
    target.cb_pwd = null;
  }
}
