/*
 * Screen for merchant search results, which here sets up only its title bar. ButterKnife fills the
 * bar's height, font size, colour and title text, then init applies them and adds a left view that
 * finishes the activity. TCAgent is told of each resume and pause.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;

public class MerchantSearchResultActivity extends AbActivity {

    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindColor(R.color.common_light_green) int bgColor;
    @BindString(R.string.merchantsearchresult) String merchantsearchresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_merchantsearchresult);
        // bind must come before init, because init reads the four bound resource fields.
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
        AbTitleBar abTitleBar = this.getTitleBar();
        // The bar height comes from getDimensionPixelSize, so it is already in pixels.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(merchantsearchresult);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // Unlike the login screen, this left view only finishes and starts no other activity.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantSearchResultActivity.this.finish();
            }
        });

    }

}
