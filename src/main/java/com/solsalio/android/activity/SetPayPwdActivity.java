/*
 * Collects a payment password in a grid input and passes it on to SetPayPwdNextActivity. Filling
 * the grid or tapping the title bar's right-hand text closes this screen and starts the next one,
 * with the entered text under the PASSWORD extra. The left view just closes the screen.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;

public class SetPayPwdActivity extends AbActivity {
    @Bind(R.id.pwd)
    GridPasswordView pwd;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindColor(R.color.common_light_green)
    int bgColor;
    /**
     * Used as the title text of this screen.
     */
    @BindString(R.string.setphonenumber)
    String setphonenumber;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_setmypay);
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
     * 初始化
     */
    private void init() {
        mContext = this;
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(setphonenumber);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The right view is inflated without a parent and attached to the title bar only after its
        // click listener and text are set.
        View rightView = View.inflate(mContext, R.layout.titlebar_right_textview_layout, null);
        TextView rightText = (TextView) rightView.findViewById(R.id.right_view_text);
        FrameLayout fl = (FrameLayout) rightView.findViewById(R.id.righttext);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish comes first so this screen does not stay on the back stack; the tap
                // forwards whatever pwd holds at that moment, without waiting for the grid to be
                // filled.
                finish();
                Intent intent = new Intent(mContext, SetPayPwdNextActivity.class);
                intent.putExtra("PASSWORD", pwd.getPassWord());
                startActivity(intent);
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            }
        });
        rightText.setText("下一步");
        abTitleBar.addRightView(rightView);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                finish();
                Intent intent = new Intent(mContext, SetPayPwdNextActivity.class);
                intent.putExtra("PASSWORD", psw);
                startActivity(intent);
                // The custom open animations replace the default transition for this hand-off.
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            }
        });
    }
}
