/*
 * Sends a tap on a hot word in the merchant search grid to the merchant result screen instead of
 * the all-kinds search. It keeps the parent's rows, styling and click wiring and replaces only the
 * hook that runs on a tap.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solsalio.android.R;
import com.solsalio.android.activity.BusinessSearchResultActivity;
import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * The merchant search's hot words; a tap searches merchants for the word.
 */
public class MerchantMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public MerchantMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		Intent intent = new Intent(mContext, BusinessSearchResultActivity.class);
		intent.putExtra("MERCHANTSEARCHCONTENT", hotName);
		// mContext must be an Activity: the cast on the next line throws ClassCastException for
		// any other Context, and by then the result screen has already been started.
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
	}
}
