/*
 * Help screen that styles the title bar with the bound height, font size, color and title string,
 * then loads the page named by the LIANGPIAOURL intent extra into webview. The title bar's left
 * view finishes the activity, and onResume and onPause report the screen to TCAgent.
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

public class LiangPiaoIntroductionActivity extends AbActivity {
	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	@BindString(R.string.liangpiao_help)
	String liangpiao_help;
	@Bind(R.id.webview)
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_liangpiaointroduction);
		// Binding must come before init, because init reads the bound resource fields and webview.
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
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(liangpiao_help);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LiangPiaoIntroductionActivity.this.finish();
			}
		});
		// The URL comes only from the intent, and the web view's settings are not changed before
		// loading.
		String url = getIntent().getStringExtra("LIANGPIAOURL");
		webview.loadUrl(url);
	}
}
