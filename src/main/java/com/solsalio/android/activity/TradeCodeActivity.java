/*
 * Shows one trade code, passed in the starting intent's "TRADECODE" extra, under a styled title
 * bar. onCreate sets the layout, binds the views and resources, and then calls init to style the
 * title bar and fill the text view. Both the title bar's left view and the back button close the
 * screen. onResume and onPause report the session to TCAgent.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;

public class TradeCodeActivity extends AbActivity {

    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindString(R.string.tradeCode) String tradeCode;
    @Bind(R.id.tradeCode) TextView tv_tradeCode;
    @Bind(R.id.backToLastPage) Button backToLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_tradecode);
        // Binding must come after setAbContentView, because the views are looked up in the layout
        // just set. It must come before init, which reads the bound height, font size, color and
        // title string.
        ButterKnife.bind(this);
        init();
    }

    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        AbTitleBar abTitleBar = this.getTitleBar();
        // The title bar's height is changed through its existing layout params.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(tradeCode);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no extras, the text view keeps its layout text. A bundle without "TRADECODE" makes
        // getString return null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_tradeCode.setText(bundle.getString("TRADECODE"));
        }
    }

    @OnClick({R.id.backToLastPage})
    public void onClick(View view) {
        // Only the back button's id is bound to this method, so there is a single case; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.backToLastPage:
                finish();
                break;
        }
    }
}
