/*
 * Fragment that inflates a layout of four bound sections and shows a short toast when the food
 * section is clicked, using the activity captured in onCreateView as the toast's context.
 */
package com.solsalio.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsalio.android.R;
import com.solsalio.android.utils.ToastUtil;

public class ChildNavigationPagerOne extends Fragment {
	
	@Bind(R.id.play)LinearLayout play;
	@Bind(R.id.div)LinearLayout div;
	@Bind(R.id.rest)LinearLayout rest;
	@Bind(R.id.food)LinearLayout food;
	private Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The activity is stored before binding so that any click reaching onClick has a context
		// for the toast.
		mContext =getActivity();
		View view = inflater.inflate(R.layout.fragment_navigationpagerone, null);
		ButterKnife.bind(this, view);
		return view;
	}
	
	/**
	 * Only R.id.food is bound to this method, so the default branch is reached only if a caller
	 * passes some other view.
	 */
	@OnClick(R.id.food)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.food:
			ToastUtil.showShortToast(mContext,"food");
			break;
		default:
			break;
		}
	}

	
	
}
