/*
 * Shows a web page under a styled title bar. onCreate sets the layout and binds the WebView and
 * resource fields. init then styles the title bar, makes its left view close the screen, and loads
 * the URL passed in by the launching intent.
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

public class ScoreHelpActivity extends AbActivity {

	@Bind(R.id.webview)
	WebView webview;

	@BindColor(R.color.common_light_green)
	int bgColor;

	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;

	@BindString(R.string.myscore)
	String myscore;

	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_scorehelp);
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
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(myscore);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		// The launching intent must put the URL under exactly the key "SOCREHELPURL"; this screen
		// builds no URL of its own.
		String url = getIntent().getStringExtra("SOCREHELPURL");
		webview.loadUrl(url);
	}
}
