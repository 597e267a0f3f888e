/*
 * Network diagnosis screen with a single button. onCreate binds the button and title bar
 * resources, and init styles the title bar with a back action that finishes the activity. A tap on
 * the button asks CheckNetWorkAvailableUtil whether a network is available and shows a short toast
 * with the answer. onResume and onPause report the page to TCAgent.
 */
package com.solsalio.android.activity;

import android.content.Context;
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
import com.solsalio.android.utils.CheckNetWorkAvailableUtil;
import com.solsalio.android.utils.ToastUtil;

/**
 * 网络诊断
 *
 */
public class NetWorkCheckActivity extends AbActivity {
    @Bind(R.id.checkNetWork)
    Button checkNetWork;
    private Context mContext;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.network_check)
    String network_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before any click, since onClick passes it to both the availability
        // check and the toast.
        mContext = this;
        setAbContentView(R.layout.activity_networkcheck);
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
        // The title bar height is overwritten in place on its existing layout params, using the
        // pixel size bound from resources.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(network_check);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetWorkCheckActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.checkNetWork})
    public void onClick(View view){
        // checkNetWork is the only id registered in @OnClick, so the single case covers every call
        // that arrives here.
        switch (view.getId()){
            case R.id.checkNetWork:
                if(CheckNetWorkAvailableUtil.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext,"网络连接正常!");
                }else {
                    ToastUtil.showShortToast(mContext,"网络连接错误，请检查你的网络连接!");
                }
                break;
        }
    }

}
