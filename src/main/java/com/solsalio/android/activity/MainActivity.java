/*
 * At creation, the pager gets an adapter that builds one fragment per entry in TABS. TabPagerUtil
 * then joins the pager to the radio group, and the first tab is checked. TABS is shared by the
 * adapter and the join, so its order fixes both the page order and the button order. TCAgent is
 * told of each resume and pause.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.utils.TabPagerUtil;
import com.solsalio.android.fragment.GroupPurchaseFragment;
import com.solsalio.android.fragment.MerchantFragment;
import com.solsalio.android.fragment.MineFragment;
import com.solsalio.android.fragment.MoreFragment;
import com.solsalio.android.fragment.ShoppingCartFragment;

/**
 * The launcher: the tab bar at the bottom and a pager of the tab fragments above it; radio button
 * i and pager page i stay in step.
 */
public class MainActivity extends AbActivity {

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;

	@Bind(R.id.viewPager)
	ViewPager viewPager;

	/** The tab buttons in page order. */
	private static final int[] TABS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		ButterKnife.bind(this);
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		// Called after the adapter is set, so the pager already has its pages when it is joined.
		TabPagerUtil.join(radioGroup, viewPager, TABS);
		// Checked after the join so the first tab starts selected.
		radioGroup.check(TABS[0]);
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
			// Switching on TABS[position] ties page i to the button at TABS[i]. Reordering TABS
			// reorders the fragments, and each id in TABS has a case, so the null default is not
			// reached for positions below getCount.
			switch (TABS[position]) {
			case R.id.one:
				return new GroupPurchaseFragment();
			case R.id.two:
				return new MerchantFragment();
			case R.id.three:
				return new ShoppingCartFragment();
			case R.id.four:
				return new MineFragment();
			case R.id.five:
				return new MoreFragment();
			default:
				return null;
			}
		}

		@Override
		public int getCount() {
			// The page count follows TABS, so adding a tab means adding both an id and a case.
			return TABS.length;
		}
	}
}
