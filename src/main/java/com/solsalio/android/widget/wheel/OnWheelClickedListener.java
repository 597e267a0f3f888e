/*
 * Callback reporting which item index of a WheelView was clicked.
 */
package com.solsalio.android.widget.wheel;

import com.solsalio.android.view.WheelView;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
