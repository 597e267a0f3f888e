/*
 * Shows the refund process screen. onCreate inflates the layout and binds the call icon and title
 * bar resources. init then styles the title bar and gives it a left view that finishes the
 * activity. Tapping the call icon only shows a toast, and TCAgent is told when the screen resumes
 * and pauses.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class PayBackProcessQueryActivity extends AbActivity{



    @Bind(R.id.call)
    ImageView call;

    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindString(R.string.paybackProcess)
    String paybackProcess;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_paybackprocess);
        // Has to follow setAbContentView so that the required call view exists in the inflated
        // layout.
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


    private void init(){
        AbTitleBar abTitleBar = getTitleBar();
        // titlebar_height is already in pixels from getDimensionPixelSize, so it is used directly
        // as the layout height.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(paybackProcess);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    @OnClick({R.id.call})
    public void onClick(View view){
        // Only the call id is handled; clicks from any other view fall through and do nothing.
        switch (view.getId()){
            case R.id.call:
                // showToast is inherited from AbActivity; no phone call is placed.
                showToast("拨打客服电话");
                break;

        }

    }




}
