package com.solsalio.android.widget.wheel;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

	/**
	 * Count of items the wheel can show through getItem.
	 */
	int getItemsCount();

	String getItem(int index);

	/**
	 * Gets maximum item length.
	 */
	int getMaximumLength();

}
