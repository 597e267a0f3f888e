package com.solsalio.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.solsalio.android.R;
import com.solsalio.android.utils.TabPagerUtil;
import com.solsalio.android.fragment.CollectionMerchantFragment;
import com.solsalio.android.fragment.CollectionPurchaseFragment;
import com.tendcloud.tenddata.TCAgent;

/**
 * 我的收藏: collected merchants and collected group purchases in two tabs; edit switches the
 * current tab's delete mode, once its list has data.
 */
public class CollectionActivity extends AbActivity {

	/** Whether each tab's list holds collections; its fragment sets it on each load. */
	public static boolean collectionMerchantHasData;
	public static boolean collectionProducttHasData;

	private RadioGroup radioGroup;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colletion);
		radioGroup = ButterKnife.findById(this, R.id.radioGroup);
		viewPager = ButterKnife.findById(this, R.id.viewPager);
		ButterKnife.findById(this, R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ButterKnife.findById(this, R.id.edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewPager.getCurrentItem() == 0) {
					if (collectionMerchantHasData) {
						CollectionMerchantFragment.handler.sendEmptyMessage(CollectionMerchantFragment.EDIT);
					}
				} else if (collectionProducttHasData) {
					CollectionPurchaseFragment.handler.sendEmptyMessage(CollectionPurchaseFragment.EDIT_PURCHASE);
				}
			}
		});
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new CollectionMerchantFragment() : new CollectionPurchaseFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		TabPagerUtil.join(radioGroup, viewPager, new int[] {R.id.one, R.id.two});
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
}
