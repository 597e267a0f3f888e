/*
 * Binds FindMyPayNextActivity's annotated members. bind fetches the password and confirmPassword
 * views by id and casts them into the target, then loads the title-bar color, font size, height
 * and title string from resources. unbind nulls only the two view fields and leaves the resource
 * values set.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class FindMyPayNextActivity$$ViewBinder<T extends FindMyPayNextActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.password,
				"field 'password'");
		target.password = finder.castView(view, R.id.password, "field 'password'");
		view = finder.findRequiredView(source, R.id.confirmPassword,
				"field 'confirmPassword'");
		target.confirmPassword = finder.castView(view, R.id.confirmPassword,
				"field 'confirmPassword'");
		Resources res = finder.getContext(source).getResources();
		target.bgColor = res.getColor(R.color.common_light_green);
		target.titlebar_font_size = res
				.getDimensionPixelSize(R.dimen.titlebar_font_size);
		target.titlebar_height = res
				.getDimensionPixelSize(R.dimen.titlebar_height);
		target.resetpassword = res.getString(R.string.resetpassword);
	}

	@Override
	public void unbind(T target) {
		target.password = null;
		target.confirmPassword = null;
	}
}
