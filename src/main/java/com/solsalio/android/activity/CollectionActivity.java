package com.solsalio.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.viewPager)
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colletion);
		ButterKnife.bind(this);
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

	@OnClick({R.id.back, R.id.edit})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.edit:
			if (viewPager.getCurrentItem() == 0) {
				if (collectionMerchantHasData) {
					CollectionMerchantFragment.handler.sendEmptyMessage(CollectionMerchantFragment.EDIT);
				}
			} else if (collectionProducttHasData) {
				CollectionPurchaseFragment.handler.sendEmptyMessage(CollectionPurchaseFragment.EDIT_PURCHASE);
			}
			break;
		}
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
