/*
 * Builds a title bar with the merchant's name, a back view and a 收藏 (collect) view, then sets up a
 * three-page pager joined to the radio group through TabPagerUtil. The fragments are chosen by
 * position, and only the length of TABS is used for the page count. collect needs the app's
 * auto-login flag to be set. It then posts the MERCHANTID extra with the first stored user's
 * session and shows the server's message.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.utils.TabPagerUtil;
import com.solsalio.android.fragment.MerchantHomeFragment;
import com.solsalio.android.fragment.MerchantProjectFragment;
import com.solsalio.android.fragment.MerchantVideoShowFragment;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.ColletionReqModel;
import com.solsalio.android.model.ColletionResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.core.DaoMaster;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * A merchant's home (extras MERCHANTID and MERCHANTNAME): its page, its products and its videos
 * in three tabs; 收藏 collects the merchant.
 */
public class MerchantHomeActivity extends AbActivity {

	/**
	 * Here only the length of TABS sets the page count. The fragments are picked by position, so
	 * the order of TABS does not choose them.
	 */
	private static final int[] TABS = {R.id.one, R.id.two, R.id.three};

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.viewPager)
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_merchanthome);
		ButterKnife.bind(this);
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		String name = getIntent().getStringExtra("MERCHANTNAME");
		// Without the MERCHANTNAME extra, the title falls back to the merchanthome string.
		abTitleBar.setTitleText(name != null ? name : getString(R.string.merchanthome));
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View rightView = View.inflate(this, R.layout.titlebar_right_textview_layout, null);
		((TextView) rightView.findViewById(R.id.right_view_text)).setText("收藏");
		// The click is set on the righttext view inside the inflated layout, not on the whole
		// right view.
		rightView.findViewById(R.id.righttext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collect();
			}
		});
		abTitleBar.addRightView(rightView);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// the project page loads when it becomes visible, so it is not the first page
				switch (position) {
				case 0:
					return new MerchantHomeFragment();
				case 1:
					return new MerchantProjectFragment();
				default:
					// Position 2 and any later position give the video page.
					return new MerchantVideoShowFragment();
				}
			}

			@Override
			public int getCount() {
				return TABS.length;
			}
		});
		// Joined after the adapter is set so the pager has its pages. No tab is checked here.
		TabPagerUtil.join(radioGroup, viewPager, TABS);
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

	private void collect() {
		// Without auto-login, only a toast is shown and nothing is sent.
		if (!((MyApplication) getApplication()).getIsAutoLogin()) {
			showToast("请先登录!");
			return;
		}
		List<User> users = new DaoMaster(new DaoMaster.DevOpenHelper(this, "users-db", null).getWritableDatabase())
				.newSession().getUserDao().queryBuilder().list();
		ColletionReqModel req = new ColletionReqModel();
		req.setReqCode(Constant.COLLECTION);
		ColletionReqModel.ParamEntity param = new ColletionReqModel.ParamEntity();
		param.setInfoID(getIntent().getStringExtra("MERCHANTID"));
		param.setMfType("1");
		// The session of the first stored user row goes with the request.
		param.setSessionID(users.get(0).getSessionId());
		req.setParam(param);
		AbRequestParams params = new AbRequestParams();
		params.put("APPDATA", new Gson().toJson(req));
		AbHttpUtil.getInstance(this).post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// The server's message is shown whatever its status, so the same toast path covers
				// both success and refusal.
				showToast(new Gson().fromJson(content, ColletionResModel.class).getMsg());
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				showToast(Constant.NETERROR);
			}
		});
	}
}
