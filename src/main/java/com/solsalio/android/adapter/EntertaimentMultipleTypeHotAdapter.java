package com.solsalio.android.adapter;

import android.content.Context;

import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * 娱乐 hot words; a tap hands the word back as the 娱乐 keyword.
 */
public class EntertaimentMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public EntertaimentMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		// "ENTERTAIMENT" and 10024 are the key and code this list hands to choose, together with
		// the tapped word.
		choose("ENTERTAIMENT", 10024, hotName);
	}
}
