/*
 * Last screen of resetting the pay password: it takes the new password twice and, when both
 * entries match, posts step 3. The post carries the session id and phone number that
 * FindMyPayActivity passed as intent extras. The request is a JSON model sent as APPDATA to
 * Constant.BASEURL, and the server's message is shown as a toast. ButterKnife.bind runs in
 * onCreate before init because init reads the bound resource fields.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.FindMyPayPwdStep3ReqModel;
import com.solsalio.android.model.FindMyPayPwdStep3ResModel;

public class FindMyPayNextActivity extends AbActivity {

	// 标题
	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	@Bind(R.id.password)
	EditText password;
	@Bind(R.id.confirmPassword)
	EditText confirmPassword;

	/**
	 * Set to this activity in init, and used for the HTTP helper and for inflating the title-bar
	 * view.
	 */
	private Context mContext;
	@BindString(R.string.resetpassword)
	String resetpassword;
	private AbHttpUtil mAbHttpUtil;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setAbContentView(R.layout.findmypaynext);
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
	 * 功能描述：初始化标题栏及各种控件
	 */
	private void init() {
		mContext = this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		// 显示标题栏
		AbTitleBar abTitleBar = this.getTitleBar();
		// Height, title, font size and color come from fields filled by ButterKnife.bind, so init
		// depends on bind having run first.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(resetpassword);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		View rightView = View.inflate(mContext,
				R.layout.titlebar_right_textview_layout, null);
		TextView rightText = (TextView) rightView
				.findViewById(R.id.right_view_text);
		FrameLayout fl = (FrameLayout) rightView.findViewById(R.id.righttext);
		// Confirm action. It checks the entries match, then posts step 3; a mismatch stops it.
		fl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 检查密码
				if (!checkPassword()) {
					return;
				}
				// 提交
				FindMyPayPwdStep3ReqModel findMyPayPwdStep3ReqModel = new FindMyPayPwdStep3ReqModel();
				findMyPayPwdStep3ReqModel.setReqCode(Constant.FINDMYPAYPASSWORD);
				FindMyPayPwdStep3ReqModel.ParamEntity param = new FindMyPayPwdStep3ReqModel.ParamEntity();
				param.setStep("3");
				// Both entries go to the server exactly as typed; checkPassword only ensures they
				// are identical.
				param.setNewPwd(password.getText().toString());
				param.setConfirmPwd(confirmPassword.getText().toString());
				// ======获取参数
				Bundle bundle = FindMyPayNextActivity.this.getIntent()
						.getExtras();
				// SESSIONID and PHONENUMBER are the extras FindMyPayActivity puts on its intent
				// after step 2 succeeds; with no extras the activity finishes and shows a toast.
				if (bundle != null) {
					param.setMobile(bundle.getString("PHONENUMBER"));
					param.setSessionID(bundle.getString(("SESSIONID")));
				} else {
					finish();
					showToast("非法状态,请联系客服");
				}
				findMyPayPwdStep3ReqModel.setParam(param);
				AbRequestParams params = new AbRequestParams();
				Gson reqGson = new Gson();
				String json = reqGson.toJson(findMyPayPwdStep3ReqModel);
				params.put("APPDATA", json);
				mAbHttpUtil.post(Constant.BASEURL, params,
						new AbStringHttpResponseListener() {

							@Override
							public void onStart() {
								super.onStart();
							}

							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);
								Gson resGson = new Gson();
								FindMyPayPwdStep3ResModel findMyPayPwdStep3ResModel = resGson
										.fromJson(content,
												FindMyPayPwdStep3ResModel.class);
								findMyPayPwdStep3ResModel.getStatus();
								// The server's message is shown as a toast whatever the status.
								showToast(findMyPayPwdStep3ResModel.getMsg());

							}

							@Override
							public void onFailure(int statusCode,
									String content, Throwable error) {
								super.onFailure(statusCode, content, error);
							}

							@Override
							public void onFinish() {
								super.onFinish();
							}
						});
			}
		});
		// The confirm label sits inside the FrameLayout whose listener is set above, so tapping
		// anywhere on that frame submits.
		rightText.setText("确定");
		abTitleBar.addRightView(rightView);
		// 左侧leftview按钮监听
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindMyPayNextActivity.this.finish();
			}
		});
	}

	/**
	 * Compares the two entries with equals, so two empty fields count as matching; on a mismatch
	 * it shows a toast and returns false.
	 */
	protected boolean checkPassword() {
		if (!password.getText().toString()
				.equals(confirmPassword.getText().toString())) {
			showToast("两次密码不一致,请重新输入!");
			return false;
		}
		return true;
	}

}
