package com.solsalio.android.adapter;

import android.content.Context;

import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * 套餐 hot words; a tap hands the word back as the 套餐 keyword.
 */
public class ConbinationMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public ConbinationMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		// "COMBINATION" and 10020 are the key and code this list hands to choose, together with
		// the tapped word.
		choose("COMBINATION", 10020, hotName);
	}
}
