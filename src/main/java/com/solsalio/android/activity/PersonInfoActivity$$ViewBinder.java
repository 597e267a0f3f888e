/*
 * Wires a PersonInfoActivity to its layout when it binds. Nine profile views, including the
 * date-picker panel, go into fields, and thirteen row and button ids are routed to the single
 * onClick, which switches on the view id. The dialog choices are not wired here; showDialog
 * attaches those itself. unbind clears only the view fields.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Binds the profile views and the date picker of PersonInfoActivity, and the clicks of its rows and buttons.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is absent from the layout, so the layout must
    // contain all nine fields and all thirteen click targets.
    view = finder.findRequiredView(source, R.id.imageview_head, "field 'imageview_head'");
    target.imageview_head = finder.castView(view, R.id.imageview_head, "field 'imageview_head'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'tv_realName'");
    target.tv_realName = finder.castView(view, R.id.tv_realName, "field 'tv_realName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.tv_contactAddress, "field 'tv_contactAddress'");
    target.tv_contactAddress = finder.castView(view, R.id.tv_contactAddress, "field 'tv_contactAddress'");
    view = finder.findRequiredView(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'");
    target.tv_phoneNumber = finder.castView(view, R.id.tv_phoneNumber, "field 'tv_phoneNumber'");
    // The date-picker panel is bound like the text rows; onClick toggles its visibility for
    // birthday, cancel and confirm.
    view = finder.findRequiredView(source, R.id.ll_datePicker, "field 'll_datePicker'");
    target.ll_datePicker = finder.castView(view, R.id.ll_datePicker, "field 'll_datePicker'");
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap on a row opens one
    // editor or dialog, not two.
    view = finder.findRequiredView(source, R.id.headImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four text rows (nickname, email, real name, contact address) all open
    // ModifyUserInfoActivity through onClick, each with its own field name.
    view = finder.findRequiredView(source, R.id.nickName, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.realName, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Gender and head image open bottom-sheet dialogs whose choices are wired separately in
    // showDialog.
    view = finder.findRequiredView(source, R.id.gender, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contactAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone number, password and pay-password rows lead to other screens.
    view = finder.findRequiredView(source, R.id.modifyphonenumber, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modifyPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modifyPayPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button goes through the same onClick, which clears the stored session.
    view = finder.findRequiredView(source, R.id.exitApplication, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both picker buttons hide the panel; only confirm sends the birthday.
    view = finder.findRequiredView(source, R.id.datePicker_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datePicker_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay on their views; only the view fields are nulled.
   */
  @Override public void unbind(T target) {
    target.imageview_head = null;
    target.tv_nickname = null;
    target.tv_email = null;
    target.tv_realName = null;
    target.tv_gender = null;
    target.tv_birthday = null;
    target.tv_contactAddress = null;
    target.tv_phoneNumber = null;
    target.ll_datePicker = null;
  }
}
