/*
 * Callback pair marking when a WheelView scroll starts and finishes.
 */
package com.solsalio.android.widget.wheel;

import com.solsalio.android.view.WheelView;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
