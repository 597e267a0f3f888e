package com.solsalio.android.adapter;

import android.content.Context;

import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * 商务会议 hot words; a tap hands the word back as the 商务会议 keyword.
 */
public class BusinessConferenceMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public BusinessConferenceMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		// "BUSINESSCONFERENCE" and 10025 are the key and code this list hands to choose, together
		// with the tapped word.
		choose("BUSINESSCONFERENCE", 10025, hotName);
	}
}
