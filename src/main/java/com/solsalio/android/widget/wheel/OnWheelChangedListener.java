/*
 * Callback for a WheelView whose value changes from oldValue to newValue.
 */
package com.solsalio.android.widget.wheel;

import com.solsalio.android.view.WheelView;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
