/*
 * Confirmation screen shown after a refund request is accepted. It styles its title bar with the
 * bound colour, sizes and title, with a left view that closes the screen. Its one button opens
 * PayBackDetailActivity, passing along every extra this screen was started with.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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

/**
 * 退款申请提交成功
 */
public class ApplyPaybackResultActivity extends AbActivity{

    @Bind(R.id.viewdetail)
    Button viewdetail;

    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.paybackresult)
    String paybackresult;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_paybackresult);
        // Binding must follow setAbContentView so viewdetail exists, and must precede init, which
        // uses the bound colour, sizes and title.
        ButterKnife.bind(this);
        init();
    }

    @Override protected void onResume() {
        super.onResume();
        // TCAgent gets a resume call here and a matching pause call in onPause.
        TCAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        mContext = this;

        AbTitleBar abTitleBar = getTitleBar();
        // Height is set in pixels, from the binder's getDimensionPixelSize read of
        // titlebar_height.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(paybackresult);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left view acts as back: it closes only this screen, returning to the refund form
        // left open beneath it.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.viewdetail)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewdetail://查看退款详情
                // The order id ("MOID") this screen got is handed on to the detail screen.
                startActivity(new Intent(mContext, PayBackDetailActivity.class).putExtras(getIntent()));
                // Must follow startActivity so the open animations apply to the move into the
                // detail screen.
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
        }
    }
}
