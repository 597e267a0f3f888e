package com.example.afinal4listview;

/**
 * Builds the swipe menu of a list row.
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
