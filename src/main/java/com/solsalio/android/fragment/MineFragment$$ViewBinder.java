/*
 * Connects the views of MineFragment's inflated layout to its fields and routes their clicks back
 * to it. bind looks up each of 26 views by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. For the 13 tappable views it also installs a
 * listener that forwards to the fragment's single onClick(View). unbind clears the same 26 fields,
 * so it must run after bind on the same target, and any field added to one method needs a matching
 * line in the other.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Generic over T so a subclass of MineFragment can reuse this binder. The fields it writes have no
 * access modifier on the fragment, which is why the binder sits in the same package.
 */
public class MineFragment$$ViewBinder<T extends com.solsalio.android.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed through ButterKnife.bind(this, view), and finder resolves ids
   * relative to it. The order of lookups does not matter, but each must succeed: a failure stops
   * binding at that view and leaves the remaining fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, using the quoted description
    // in the message, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    // castView casts to the field's type inferred from the assignment; a layout view of another
    // class fails here with the same description.
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.regist, "field 'regist' and method 'onClick'");
    target.regist = finder.castView(view, R.id.regist, "field 'regist'");
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same onClick, and the fragment tells sources apart by
        // p0.getId(), so a new clickable view also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myliangpiao, "field 'myliangpiao' and method 'onClick'");
    target.myliangpiao = finder.castView(view, R.id.myliangpiao, "field 'myliangpiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_all, "field 'order_all' and method 'onClick'");
    target.order_all = finder.castView(view, R.id.order_all, "field 'order_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is edit while the field is ll_edit; the description names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.edit, "field 'll_edit' and method 'onClick'");
    target.ll_edit = finder.castView(view, R.id.edit, "field 'll_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myOrderNum, "field 'myOrderNum'");
    target.myOrderNum = finder.castView(view, R.id.myOrderNum, "field 'myOrderNum'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'ci_headImage'");
    target.ci_headImage = finder.castView(view, R.id.headImage, "field 'ci_headImage'");
    view = finder.findRequiredView(source, R.id.integral, "field 'integral'");
    target.integral = finder.castView(view, R.id.integral, "field 'integral'");
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_message, "field 'fl_message'");
    target.fl_message = finder.castView(view, R.id.fl_message, "field 'fl_message'");
    // The id is spelled mysocre and the field myscore. MineFragment's @OnClick list and switch
    // also use R.id.mysocre, so renaming one means renaming all three.
    view = finder.findRequiredView(source, R.id.mysocre, "field 'myscore' and method 'onClick'");
    target.myscore = finder.castView(view, R.id.mysocre, "field 'myscore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unpaid, "field 'unpaid'");
    target.unpaid = finder.castView(view, R.id.unpaid, "field 'unpaid'");
    view = finder.findRequiredView(source, R.id.myaacount, "field 'myaacount' and method 'onClick'");
    target.myaacount = finder.castView(view, R.id.myaacount, "field 'myaacount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notpay, "field 'notpay' and method 'onClick'");
    target.notpay = finder.castView(view, R.id.notpay, "field 'notpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.connectNum, "field 'connectNum'");
    target.connectNum = finder.castView(view, R.id.connectNum, "field 'connectNum'");
    view = finder.findRequiredView(source, R.id.mycollection, "field 'mycollection' and method 'onClick'");
    target.mycollection = finder.castView(view, R.id.mycollection, "field 'mycollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickName, "field 'tv_nickName'");
    target.tv_nickName = finder.castView(view, R.id.nickName, "field 'tv_nickName'");
    view = finder.findRequiredView(source, R.id.noConsumption, "field 'noConsumption'");
    target.noConsumption = finder.castView(view, R.id.noConsumption, "field 'noConsumption'");
    view = finder.findRequiredView(source, R.id.lpNum, "field 'lpNum'");
    target.lpNum = finder.castView(view, R.id.lpNum, "field 'lpNum'");
    view = finder.findRequiredView(source, R.id.refund, "field 'refund'");
    target.refund = finder.castView(view, R.id.refund, "field 'refund'");
    view = finder.findRequiredView(source, R.id.payback, "field 'payback' and method 'onClick'");
    target.payback = finder.castView(view, R.id.payback, "field 'payback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notremark, "field 'notremark' and method 'onClick'");
    target.notremark = finder.castView(view, R.id.notremark, "field 'notremark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notconsume, "field 'notconsume' and method 'onClick'");
    target.notconsume = finder.castView(view, R.id.notconsume, "field 'notconsume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluated, "field 'evaluated'");
    target.evaluated = finder.castView(view, R.id.evaluated, "field 'evaluated'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_notLogin is bound but gets no listener; the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.edit_notLogin, "field 'edit_notLogin'");
    target.edit_notLogin = finder.castView(view, R.id.edit_notLogin, "field 'edit_notLogin'");
  }

  /**
   * Nulls every bound field so the fragment drops its references to a destroyed view tree;
   * listeners set in bind stay on the views themselves. After this, any fragment code touching
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.balance = null;
    target.regist = null;
    target.myliangpiao = null;
    target.order_all = null;
    target.ll_edit = null;
    target.myOrderNum = null;
    target.ci_headImage = null;
    target.integral = null;
    target.message = null;
    target.fl_message = null;
    target.myscore = null;
    target.unpaid = null;
    target.myaacount = null;
    target.notpay = null;
    target.connectNum = null;
    target.mycollection = null;
    target.tv_nickName = null;
    target.noConsumption = null;
    target.lpNum = null;
    target.refund = null;
    target.payback = null;
    target.notremark = null;
    target.notconsume = null;
    target.evaluated = null;
    target.login = null;
    target.edit_notLogin = null;
  }
}
