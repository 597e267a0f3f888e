package com.solsalio.android.adapter;

import android.content.Context;

import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * 餐饮 hot words; a tap hands the word back as the 餐饮 keyword.
 */
public class FoodMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public FoodMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		// "FOOD" and 10021 are the key and code this list hands to choose, together with the
		// tapped word.
		choose("FOOD", 10021, hotName);
	}
}
