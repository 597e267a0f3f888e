/*
 * Shows two rows for the pay password, one to recover it and one to change it. Each row opens its
 * own screen. onCreate sets the layout, binds views and resources through ButterKnife, then sets
 * up a title bar with a back button. Both rows share onClick, which picks the activity to start
 * from the tapped view's id and applies the same open animation.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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

public class ModifPayPwdActivity extends AbActivity {

    @Bind(R.id.rl_findmypay) RelativeLayout rl_findmypay;
    @Bind(R.id.rl_updatemypay) RelativeLayout rl_updatemypay;

    @BindDimen(R.dimen.titlebar_height) int titlebar_height; // 标题栏的高度
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size; // 标题栏标题字体大小
    @BindColor(R.color.common_light_green) int bgColor; // 背景颜色

    @BindString(R.string.paypassword) String paypassword;

    private Context mContext;

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before init, because
     * initTitlebar reads the bound dimensions, color and title.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_modifypaypwd);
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

    /**
     * Both row ids route to this one handler. An id outside these two cases does nothing.
     */
    @OnClick({R.id.rl_findmypay,R.id.rl_updatemypay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_findmypay:
                startActivity(new Intent(mContext,FindMyPayActivity.class));
                // Called right after startActivity so the transition uses these enter and exit
                // animations instead of the default.
                overridePendingTransition(R.anim.activity_global_open_enter,
                        R.anim.activity_global_open_exit);
                break;
            case R.id.rl_updatemypay:
                startActivity(new Intent(mContext,ModifyMyPayPwdActivity.class));
                overridePendingTransition(R.anim.activity_global_open_enter,
                        R.anim.activity_global_open_exit);
                break;
        }
    }

    /**
     * mContext must be set here before any row tap, because onClick builds its Intents with it.
     */
    private void init(){
        mContext = this;
        initTitlebar();
    }

    /**
     * Uses the values bound in onCreate. Tapping the back view finishes only this screen.
     */
    private void initTitlebar() {
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(paypassword);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
