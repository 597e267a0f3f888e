/*
 * Runs a two-step phone registration screen. The code button checks the phone field, starts a
 * 60-second countdown on itself and posts a step "1" request. Confirm posts a step "2" request
 * carrying phone, password and code. Both requests are model objects turned into JSON by Gson and
 * posted under the APPDATA form key to Constant.BASEURL through the shared AbHttpUtil, and each
 * reply is parsed back from JSON with its message shown as a toast. Text watchers show each
 * field's clear icon only while the field holds text, and a check box toggles password masking.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.AuthCodeReqModel;
import com.solsalio.android.model.AuthCodeResModel;
import com.solsalio.android.model.RegistInfoReqModel;
import com.solsalio.android.model.RegistInfoResModel;

public class RegistActivity extends AbActivity {
	@Bind(R.id.confirm)
	Button confirm;

	@Bind(R.id.icon_warn)
	ImageView icon_warn;

	@Bind(R.id.phonenumber)
	EditText phonenumber;

	@Bind(R.id.delete_phonenumber)
	ImageView delete_phonenumber;

	@Bind(R.id.authCode)
	EditText authCode;

	@Bind(R.id.delete_authCode)
	ImageView delete_authCode;

	@Bind(R.id.authcode)
	Button authcode;

	@Bind(R.id.password)
	EditText password;

	@Bind(R.id.cb_pwd)
	CheckBox cb_pwd;

	/**
	 * Countdown that drives the code button's label; timeLeft replaces it with a new TimeCount
	 * each time it runs.
	 */
	private TimeCount time;

	/** 上下文 */
	private Context mContext;
	/** 网络请求工具类 */
	private AbHttpUtil mAbHttpUtil;

	@BindColor(R.color.common_light_green)
	int bgColor;

	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;

	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;

	@BindString(R.string.regist_vip)
	String regist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_regist);
		// Must follow setAbContentView, because binding looks the views up in the content just
		// set. It must also precede init, which reads the bound fields and resource values.
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with TCAgent.onPause below, so the analytics session spans exactly the time this
		// screen is in the foreground.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	private void init() {
		// 设置上下文
		mContext = this;
		// 获取AbHttpUtil 实例
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);

		// The same title bar setup appears on every screen here: height forced through the layout
		// params to the bound dimension, bound title, size and color, and a left view whose click
		// closes the screen.
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(regist);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		phonenumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit: any text, even a single space, shows the clear icon, and
				// an empty field hides it. Clearing through the icon sets empty text, which runs
				// this again and hides the icon; the code field's watcher below follows the same
				// rule.
				if (phonenumber.getText().toString().length() > 0) {
					delete_phonenumber.setVisibility(View.VISIBLE);
				} else {
					delete_phonenumber.setVisibility(View.GONE);
				}
			}
		});

		authCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (authCode.getText().toString().length() > 0) {
					delete_authCode.setVisibility(View.VISIBLE);
				} else {
					delete_authCode.setVisibility(View.GONE);
				}
			}
		});
	}

	@OnCheckedChanged(R.id.cb_pwd)
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked shows the password as plain text; unchecked masks it again.
		if (isChecked) {
			password.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		} else {
			password.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
	}

	@OnClick({ R.id.confirm, R.id.delete_phonenumber, R.id.delete_authCode,
			R.id.authcode })
	public void onClick(View view) {
		// All four bound buttons share this handler. The view id picks the branch, and an unknown
		// id does nothing.
		switch (view.getId()) {
		case R.id.authcode:
			// checkPhoneWhetherNull both validates the phone and starts the countdown. The button
			// therefore counts down from the moment the request is sent, whatever the server
			// replies.
			if (!checkPhoneWhetherNull()) {
				break;
			}
			AuthCodeReqModel authCodeReqModel = new AuthCodeReqModel();
			AuthCodeReqModel.ParamEntity param = new AuthCodeReqModel.ParamEntity();
			authCodeReqModel.setReqCode(Constant.REGIST);
			param.setMobile(phonenumber.getText().toString());
			// Step "1" marks this as the code request. Confirm sends the same Constant.REGIST
			// request code with step "2".
			param.setStep("1");
			authCodeReqModel.setParam(param);
			Gson gson_req = new Gson();
			String json_req = gson_req.toJson(authCodeReqModel);
			AbRequestParams params_req = new AbRequestParams();
			params_req.put("APPDATA", json_req);
			// 发送网络请求
			mAbHttpUtil.post(Constant.BASEURL, params_req,
					new AbStringHttpResponseListener() {

						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onSuccess(int statusCode, String content) {
							super.onSuccess(statusCode, content);
							Gson gson = new Gson();
							AuthCodeResModel authCodeResModel = gson.fromJson(
									content, AuthCodeResModel.class);
							// The reply's message is toasted whatever its status.
							authCodeResModel.getStatus();
							showToast(authCodeResModel.getMsg());
						}

						@Override
						public void onFailure(int statusCode, String content,
								Throwable error) {
							super.onFailure(statusCode, content, error);
							// On failure the fixed Constant.NETERROR text is shown, and the
							// countdown already running keeps going.
							showToast(Constant.NETERROR);
						}

						@Override
						public void onFinish() {
							super.onFinish();
						}
					});
			break;

		case R.id.confirm:
			// Only the code field is checked before sending; phone and password go out as entered,
			// even when empty.
			if (TextUtils.isEmpty(authCode.getText().toString())) {
				showToast("验证码不能为空");
				return;
			}

			RegistInfoReqModel registInfoReqModel = new RegistInfoReqModel();
			registInfoReqModel.setReqCode(Constant.REGIST);
			RegistInfoReqModel.ParamEntity paramEntity = new RegistInfoReqModel.ParamEntity();
			paramEntity.setMobile(phonenumber.getText().toString());
			paramEntity.setStep("2");
			paramEntity.setPwd(password.getText().toString());
			paramEntity.setCode(authCode.getText().toString());
			registInfoReqModel.setParam(paramEntity);
			Gson gson = new Gson();
			String json = gson.toJson(registInfoReqModel);
			AbRequestParams params = new AbRequestParams();
			params.put("APPDATA", json);
			// 发送网络请求
			mAbHttpUtil.post(Constant.BASEURL, params,
					new AbStringHttpResponseListener() {

						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onSuccess(int statusCode, String content) {
							super.onSuccess(statusCode, content);
							Gson gson_res = new Gson();
							RegistInfoResModel registInfoResModel = gson_res
									.fromJson(content, RegistInfoResModel.class);
							// Status 1 opens LoginActivity without finishing this screen, so it
							// stays behind on the back stack. Any other status only shows the
							// message.
							if (registInfoResModel.getStatus() == 1) {
								startActivity(new Intent(mContext,
										LoginActivity.class));
							}
							showToast(registInfoResModel.getMsg());
						}

						@Override
						public void onFailure(int statusCode, String content,
								Throwable error) {
							super.onFailure(statusCode, content, error);
							showToast(Constant.NETERROR);
						}

						@Override
						public void onFinish() {
							super.onFinish();
						}
					});
			break;
		case R.id.delete_phonenumber:
			phonenumber.setText("");
			break;
		case R.id.delete_authCode:
			authCode.setText("");
			break;
		default:
			break;
		}

	}

	/**
	 * 倒计时
	 */

	private void timeLeft() {
		// CountDownTimer calls onTick about every 1000 ms until 60000 ms have passed, then calls
		// onFinish once.
		time = new TimeCount(60000, 1000);// 60000表示总时长多久，1000表示多久执行一次onTick（）方法。
		time.start();
	}

	private class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// After the full minute the button is made clickable again and relabeled for another
			// request.
			authcode.setText("重新获取");
			authcode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates: with 59500 ms left, 59500 / 1000 = 59, so the label
			// shows 59 plus the seconds suffix. Disabling on every tick keeps the button blocked
			// through the whole minute.
			authcode.setClickable(false);
			authcode.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * check phonenumber whether is null; starts the countdown and returns
	 * true when a phone number was entered
	 * 
	 */

	private boolean checkPhoneWhetherNull() {
		// TextUtils.isEmpty is true for an empty field, which toasts a prompt and returns false
		// with no countdown. Any other text, even spaces, starts timeLeft and returns true.
		if (TextUtils.isEmpty(phonenumber.getText().toString())) {
			showToast("手机号不能为空");
			return false;
		} else {
			timeLeft();
			return true;
		}
	}
}
