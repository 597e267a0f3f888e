/*
 * Shows a screen whose only code-set content is a styled title bar. onCreate sets the layout and
 * has ButterKnife bind a colour, two pixel sizes and the title string; init then applies them to
 * the title bar and makes its left view close the screen. TCAgent is told in onResume and onPause
 * when the screen is shown and hidden.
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

public class GainScoreActivity extends AbActivity {

    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.gainscore)
    String gainscore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_gainscore);
        ButterKnife.bind(this);
        // init reads the fields filled by bind, so it has to run after ButterKnife.bind.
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
        //初始化TitleBar
        AbTitleBar mAbTitleBar = getTitleBar();
        mAbTitleBar.getLayoutParams().height = titlebar_height;
        //标题栏样式属性
        mAbTitleBar.setTitleText(gainscore);
        mAbTitleBar.setTitleTextSize(titlebar_font_size);
        mAbTitleBar.setBackgroundColor(bgColor);
        //加载自定义左视图
        mAbTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // Tapping the left view finishes the activity with no result set.
        mAbTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GainScoreActivity.this.finish();
            }
        });
    }
}
