/*
 * Shows a payment help web page. onCreate inflates the layout and binds the WebView and title bar
 * resources. init then styles the title bar, wires its left view to finish, and loads the URL
 * passed in the PAYHELPURL intent extra. TCAgent tracks the screen's resume and pause.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;

public class PayHelpActivity extends AbActivity{


    @Bind(R.id.webview)
    WebView webview;

    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindString(R.string.pay_help)
    String pay_help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_payhelp);
        // Must follow setAbContentView, because init uses both the bound WebView and the resource
        // fields.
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


    private void  init(){
        AbTitleBar abTitleBar = getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(pay_help);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The URL comes only from the intent and no default is set here, so the caller has to pass
        // PAYHELPURL.
        String url = getIntent().getStringExtra("PAYHELPURL");
        webview.loadUrl(url);
    }




}
