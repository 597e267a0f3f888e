/*
 * Shows a title bar over five remark tabs whose selection is kept in step both ways. Checking a
 * radio button moves the ViewPager to the matching page, and selecting a page checks the matching
 * button. Pages come from a FragmentPagerAdapter that builds a new fragment for each position 0 to
 * 4, in the same order as buttons one to five. init styles the title bar and then calls
 * addListener, so both need the fields bound in onCreate first.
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
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.fragment.AllRemarkFragment;
import com.solsalio.android.fragment.BadRemarkFragment;
import com.solsalio.android.fragment.GoodRemarkFragment;
import com.solsalio.android.fragment.MiddleRemarkFragment;
import com.solsalio.android.fragment.RemarkWithPictureFragment;

public class RemarkActivity extends AbActivity {

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;

	@Bind(R.id.viewPager)
	ViewPager viewPager;

	@BindColor(R.color.common_light_green)
	int bgColor;

	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;

	@BindString(R.string.remark)
	String remark;

	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;

	/**
	 * Page count reported by the adapter. getItem and both switch statements cover exactly
	 * positions 0 to 4, so changing this means changing all three.
	 */
	public static final int TAB_COUNT = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_allremark);
		ButterKnife.bind(this);
		init();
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

	private void init() {
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(remark);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		addListener();
	}

	public void addListener() {
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener());
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		// A limit of 5 on each side of the current page covers all five tabs, so no page's view is
		// torn down while swiping between them.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Maps position to button: 0 to one, through 4 to five. attach is unlocked only on
				// the first page and locked on the other four.
				switch (position) {
				case 0:
					radioGroup.check(R.id.one);
					attach.unlock();
					break;
				case 1:
					radioGroup.check(R.id.two);
					attach.lock();
					break;
				case 2:
					radioGroup.check(R.id.three);
					attach.lock();
					break;
				case 3:
					radioGroup.check(R.id.four);
					attach.lock();
					break;
				case 4:
					radioGroup.check(R.id.five);
					attach.lock();
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private class OnCheckedChangeListener implements
			RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Maps button to position, the inverse of onPageSelected's mapping; any other id is
			// ignored.
			switch (checkedId) {
			case R.id.one:
				viewPager.setCurrentItem(0);
				break;
			case R.id.two:
				viewPager.setCurrentItem(1);
				break;
			case R.id.three:
				viewPager.setCurrentItem(2);
				break;
			case R.id.four:
				viewPager.setCurrentItem(3);
				break;
			case R.id.five:
				viewPager.setCurrentItem(4);
				break;

			default:
				break;
			}
		}
	}

	private class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Stays null for any position outside 0 to 4. getCount keeps the pager from asking for
			// such a position.
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = new AllRemarkFragment();
				break;
			case 1:
				fragment = new GoodRemarkFragment();
				break;
			case 2:
				fragment = new MiddleRemarkFragment();
				break;
			case 3:
				fragment = new BadRemarkFragment();
				break;
			case 4:
				fragment = new RemarkWithPictureFragment();
				break;
			default:
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return TAB_COUNT;
		}
	}
}
