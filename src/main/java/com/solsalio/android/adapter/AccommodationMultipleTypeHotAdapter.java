package com.solsalio.android.adapter;

import android.content.Context;

import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * 住宿 hot words; a tap hands the word back as the 住宿 keyword.
 */
public class AccommodationMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public AccommodationMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		// "ACCOMMODATION" and 10023 are the key and code this list hands to choose, together with
		// the tapped word.
		choose("ACCOMMODATION", 10023, hotName);
	}
}
