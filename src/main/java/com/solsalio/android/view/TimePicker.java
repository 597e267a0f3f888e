/*
 * Builds a year/month/day picker from three WheelView columns inflated from R.layout.time_picker
 * when XML inflation finishes. Each column gets strings computed from the current clock: years
 * count down, while months and days form a full cycle that starts one step before today and wraps
 * around.
 */
package com.solsalio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solsalio.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TimePicker extends LinearLayout {

	/**
	 * Public, and set only in onFinishInflate, so all three are null until inflation completes.
	 */
	public WheelView mWheelYear;	// 年
	public WheelView mWheelMonth;	// 月
	public WheelView mWheelDay;	// 日

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);

		mWheelYear = (WheelView) findViewById(R.id.year);
		mWheelMonth = (WheelView) findViewById(R.id.month);
		mWheelDay = (WheelView) findViewById(R.id.day);

		mWheelYear.setData(getYearData());
		mWheelMonth.setData(getMonthData());
		mWheelDay.setData(getDayData());
	}

	/**
	 * Gives an empty first entry, then the current year Y down to 1970: the loop builds [Y, Y-1,
	 * …, 1970], the insert makes indexes 0 and 1 both Y, and the check then blanks index 0.
	 */
	private ArrayList<String> getYearData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		ArrayList<String> list = new ArrayList<String>();
		for (int k = year; k > 1969; k--) {
			list.add(String.valueOf(k));
		}
		list.add(1, year + "");
		int lastyear = Integer.parseInt(list.get(0));
		if(lastyear== year) {
			list.remove(0);
			list.add(0, "");
		}
		return list;
	}

	/**
	 * Twelve entries starting at last month and wrapping: in March 2, 3, …, 12, 1; in January 12,
	 * 1, …, 11.
	 */
	private ArrayList<String> getMonthData() {
		Calendar now = Calendar.getInstance();
		int month = now.get(Calendar.MONTH) + 1;
		ArrayList<String> list = new ArrayList<String>();
		if (month == 1) {
			list.add(0, "12");
		} else list.add(0, (month - 1) + "");
		int d = Integer.parseInt(list.get(0));
		int j = 1;
		for (int i = 1; i < 12; i++) {
			if ((d + i) > 12) {
				list.add(j + "");
				j++;
			} else list.add((d + i) + "");
		}
		return list;
	}

	/**
	 * One entry per day of this month, starting at yesterday and wrapping past the month length:
	 * on day 5 of a 30-day month, 4, 5, …, 30, 1, 2, 3. On the 1st it starts at this month's last
	 * day, not the previous month's.
	 */
	private ArrayList<String> getDayData() {
		Calendar now = Calendar.getInstance();
		Calendar cd = Calendar.getInstance(Locale.CHINA);
		int days = cd.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = now.get(Calendar.DAY_OF_MONTH);
		ArrayList<String> list = new ArrayList<String>();
		if (day == 1) {
			if (days == 28) {
				list.add(0, "28");
			}
			if (days == 29) {
				list.add(0, "29");
			}
			if (days == 30) {
				list.add(0, "30");
			}
			if (days == 31) {
				list.add(0, "31");
			}
		} else list.add(0, (day - 1) + "");
		int d = Integer.parseInt(list.get(0));
		int j = 1;
		if (days == 28) {
			for (int i = 1; i < 28; i++) {
				if ((d + i) > 28) {
					list.add(j + "");
					j++;
				} else list.add((d + i) + "");
			}
		}
		if (days == 29) {
			for (int i = 1; i < 29; i++) {
				if ((d + i) > 29) {
					list.add(j + "");
					j++;
				} else list.add((d + i) + "");
			}
		}
		if (days == 30) {
			for (int i = 1; i < 30; i++) {
				if ((d + i) > 30) {
					list.add(j + "");
					j++;
				} else list.add((d + i) + "");
			}
		}
		if (days == 31) {
			for (int i = 1; i < 31; i++) {
				if ((d + i) > 31) {
					list.add(j + "");
					j++;
				} else list.add((d + i) + "");
			}
		}
		return list;
	}
}
