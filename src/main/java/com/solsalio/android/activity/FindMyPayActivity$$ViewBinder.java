/*
 * Binds the views and resources that FindMyPayActivity declares by annotation. bind looks up each
 * required view by id, casts it into the target's field and sends the code button's clicks to
 * target.onClick. It then reads the green color, two pixel sizes and the title string from
 * resources. unbind clears only the three view fields and leaves the resource values in place.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class FindMyPayActivity$$ViewBinder<T extends FindMyPayActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.authCode,
				"field 'authCode'");
		target.authCode = finder.castView(view, R.id.authCode, "field 'authCode'");
		view = finder.findRequiredView(source, R.id.getAuthCode,
				"field 'getAuthCode' and method 'onClick'");
		target.getAuthCode = finder.castView(view, R.id.getAuthCode,
				"field 'getAuthCode'");
		// DebouncingOnClickListener filters out rapid repeated taps on the code button before they
		// reach target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.phoneNumber,
				"field 'tv_phoneNumber'");
		target.tv_phoneNumber = finder.castView(view, R.id.phoneNumber,
				"field 'tv_phoneNumber'");
		// Resources come from the context of source, so the dimensions are already converted to
		// pixels for the current screen.
		Resources res = finder.getContext(source).getResources();
		target.bgColor = res.getColor(R.color.common_light_green);
		target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
		target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
		target.authphonenumber = res.getString(R.string.authphonenumber);
	}

	@Override
	public void unbind(T target) {
		target.authCode = null;
		target.getAuthCode = null;
		target.tv_phoneNumber = null;
	}
}
