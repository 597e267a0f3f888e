package com.solsalio.android.adapter;

import android.content.Context;

import com.solsalio.android.model.MultipleTypeHotWordModel;

import java.util.List;

/**
 * 代金券 hot words; a tap hands the word back as the 代金券 keyword.
 */
public class VoucherMultipleTypeHotAdapter extends MultipleTypeHotAdapter {

	public VoucherMultipleTypeHotAdapter(Context context, List<MultipleTypeHotWordModel> list) {
		super(context, list);
	}

	@Override
	protected void onHotWordClick(String hotName) {
		// The caller tells this result apart by type "VOUCHERS" and result code 10022. Change both
		// ends together.
		choose("VOUCHERS", 10022, hotName);
	}
}
