package com.solsalio.android.utils;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

/**
 * Keeps a tab bar and its pager in step: radio button tabs[i] shows page i, and every page is
 * created at once and kept alive.
 */
public class TabPagerUtil {

    public static void join(final RadioGroup radioGroup, final ViewPager viewPager, final int[] tabs) {
        // A limit of tabs.length keeps every page alive, so switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position must be below tabs.length. Checking the button runs the listener below,
                // which asks for the page already shown.
                radioGroup.check(tabs[position]);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i] == checkedId) {
                        // Only the matching index moves the pager. An id not in tabs leaves the
                        // page as it is.
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
    }
}
