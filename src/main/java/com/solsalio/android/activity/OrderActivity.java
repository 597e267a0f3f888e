/*
 * Shows the orders screen as a pager of five fragments under a radio-button tab bar. onCreate sets
 * the adapter, links the bar and pager with TabPagerUtil, and then checks the starting tab. The
 * TYPE extra picks that tab, and an unknown or missing TYPE opens the first one. TYPES, TABS, the
 * adapter's switch and getCount all rely on the same five-entry order.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.solsalio.android.R;
import com.solsalio.android.utils.TabPagerUtil;
import com.solsalio.android.fragment.OrderAllFragment;
import com.solsalio.android.fragment.OrderBackPayFragment;
import com.solsalio.android.fragment.OrderNotConsumeFragment;
import com.solsalio.android.fragment.OrderNotPayFragment;
import com.solsalio.android.fragment.OrderNotRemarkFragment;
import com.tendcloud.tenddata.TCAgent;

import java.util.Arrays;

/**
 * 我的订单: the orders in five tabs (all, not consumed, not paid, not remarked, refunds); it opens
 * on the tab its TYPE extra names. Radio button i and pager page i stay in step.
 */
public class OrderActivity extends AbActivity {

	/** The TYPE extra of each tab, in page order. */
	private static final String[] TYPES = {"ALL", "NOTCONSUME", "NOTPAY", "NOTREMARK", "PAYBACK"};
	/**
	 * Radio button ids by page index; the length also gives the page count, so it must stay as
	 * long as TYPES.
	 */
	private static final int[] TABS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five};

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.viewPager)
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_order);
		ButterKnife.bind(this);
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		abTitleBar.setTitleText("我的订单");
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The adapter is in place before the tabs are joined and checked, so the pager already has
		// pages when a tab is selected.
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		TabPagerUtil.join(radioGroup, viewPager, TABS);
		// For example, TYPE "NOTPAY" gives index 2, so R.id.three is checked; a null or unlisted
		// TYPE gives -1, which Math.max turns into 0, the "ALL" tab.
		int tab = Arrays.asList(TYPES).indexOf(getIntent().getStringExtra("TYPE"));
		radioGroup.check(TABS[Math.max(tab, 0)]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	private class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 4 and any position past it fall to the default branch, so the refunds
			// fragment is the last page.
			switch (position) {
			case 0:
				return new OrderAllFragment();
			case 1:
				return new OrderNotConsumeFragment();
			case 2:
				return new OrderNotPayFragment();
			case 3:
				return new OrderNotRemarkFragment();
			default:
				return new OrderBackPayFragment();
			}
		}

		@Override
		public int getCount() {
			// Tied to TABS, so adding a tab means adding a TYPES entry and a case in getItem too.
			return TABS.length;
		}
	}
}
