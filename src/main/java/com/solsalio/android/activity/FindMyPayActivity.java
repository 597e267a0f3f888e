/*
 * First screen of resetting the pay password: it shows the stored phone number masked, asks the
 * server to send a code, and sends back the code the user types. Each request reads the first row
 * of the local users table for the session id and mobile, wraps them with a step number in a
 * request model, and posts the model's JSON as APPDATA to Constant.BASEURL. A step-1 reply with
 * status 1 starts a 60-second countdown on the code button. A step-2 reply with status 1 opens
 * FindMyPayNextActivity with the session id and phone as extras. ButterKnife.bind must run before
 * init, because init reads the bound fields.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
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
import com.solsalio.android.model.FindMyPayPwdStep1ReqModel;
import com.solsalio.android.model.FindMyPayPwdStep1ResModel;
import com.solsalio.android.model.FindMyPayPwdStep2ReqModel;
import com.solsalio.android.model.FindMyPayPwdStep2ResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

public class FindMyPayActivity extends AbActivity {
	@Bind(R.id.authCode)
	EditText authCode;
	@Bind(R.id.getAuthCode)
	Button getAuthCode;
	// 标题
	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	/**
	 * Set to this activity in init, and used as the context for HTTP, the database helpers,
	 * inflation and intents.
	 */
	Context mContext;
	AbHttpUtil mAbHttpUtil;
	@BindString(R.string.authphonenumber)
	String authphonenumber;
	@Bind(R.id.phoneNumber)
	TextView tv_phoneNumber;
	/**
	 * The database fields are reassigned on each read in onClick, in the next-step listener and in
	 * init; each read closes its helper before it uses the result list.
	 */
	DaoMaster daoMaster;
	DaoSession daoSession;
	UserDao userDao;
	SQLiteDatabase db;
	/**
	 * Created by timeLeft only after step 1 succeeds; each new countdown replaces the reference.
	 */
	private TimeCount time;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_findmypay);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with TCAgent.onPause below so the agent sees each visit to this screen.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@OnClick(R.id.getAuthCode)
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.getAuthCode:
			FindMyPayPwdStep1ReqModel findMyPayPwdStep1ReqModel = new FindMyPayPwdStep1ReqModel();
			findMyPayPwdStep1ReqModel.setReqCode(Constant.FINDMYPAYPASSWORD);
			FindMyPayPwdStep1ReqModel.ParamEntity param = new FindMyPayPwdStep1ReqModel.ParamEntity();
			param.setStep("1");// 表示发送验证码
			// Opens the users database, loads every row and uses only the first; with no row, the
			// session id and mobile are left unset in the request.
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
			db = helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
			userDao = daoSession.getUserDao();
			List<User> list = userDao.queryBuilder().list();
			helper.close();
			if (list.size() > 0) {
				User user = list.get(0);
				param.setSessionID(user.getSessionId());
				param.setMobile(user.getPhoneNumber());
			}
			findMyPayPwdStep1ReqModel.setParam(param);
			Gson reqGson = new Gson();
			String json = reqGson.toJson(findMyPayPwdStep1ReqModel);
			AbRequestParams params = new AbRequestParams();
			// The server receives the whole request model as one JSON string under the APPDATA
			// form key.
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
							FindMyPayPwdStep1ResModel findMyPayPwdStep1ResModel = resGson
									.fromJson(content,
											FindMyPayPwdStep1ResModel.class);
							// Status 1 counts as success and starts the resend countdown; the
							// server's message is shown as a toast either way.
							if (findMyPayPwdStep1ResModel.getStatus() == 1) {
								timeLeft();
							}
							showToast(findMyPayPwdStep1ResModel.getMsg());

						}

						@Override
						public void onFailure(int statusCode, String content,
								Throwable error) {
							super.onFailure(statusCode, content, error);
						}

						@Override
						public void onFinish() {
							super.onFinish();
						}
					});
			break;
		default:
			break;
		}
	}

	/**
	 * 功能描述：初始化标题栏及各种控件
	 */
	private void init() {
		mContext = this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		AbTitleBar abTitleBar = this.getTitleBar();
		// Height, title, font size and color all come from resource fields that ButterKnife
		// filled, which is why init must follow bind in onCreate.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(authphonenumber);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		View rightView = View.inflate(mContext,
				R.layout.titlebar_right_textview_layout, null);
		TextView rightText = (TextView) rightView
				.findViewById(R.id.right_view_text);
		FrameLayout fl = (FrameLayout) rightView.findViewById(R.id.righttext);
		fl.setOnClickListener(new View.OnClickListener() {
			// Holds the user read on the latest tap so the success callback can copy its session
			// id and phone into the next screen's intent.
			private User user;

			@Override
			public void onClick(View v) {
				// 判断是否为空
				if (!checkPhoneWhetherNull()) {
					return;
				}
				// 提交
				FindMyPayPwdStep2ReqModel findMyPayPwdStep2ReqModel = new FindMyPayPwdStep2ReqModel();
				findMyPayPwdStep2ReqModel.setReqCode(Constant.FINDMYPAYPASSWORD);
				FindMyPayPwdStep2ReqModel.ParamEntity param = new FindMyPayPwdStep2ReqModel.ParamEntity();
				// The code is sent exactly as typed, once checkPhoneWhetherNull has confirmed the
				// field is not empty.
				param.setCode(authCode.getText().toString());
				param.setStep("2");// 下一步
				DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db",
						null);
				db = helper.getWritableDatabase();
				daoMaster = new DaoMaster(db);
				daoSession = daoMaster.newSession();
				userDao = daoSession.getUserDao();
				List<User> list = userDao.queryBuilder().list();
				helper.close();
				if (list.size() > 0) {
					user = list.get(0);
					param.setSessionID(user.getSessionId());
					param.setMobile(user.getPhoneNumber());
				}
				findMyPayPwdStep2ReqModel.setParam(param);
				AbRequestParams params = new AbRequestParams();
				Gson resGson = new Gson();
				String json = resGson.toJson(findMyPayPwdStep2ReqModel);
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
								FindMyPayPwdStep2ResModel findMyPayPwdStep2ResModel = resGson
										.fromJson(content,
												FindMyPayPwdStep2ResModel.class);
								// On status 1 the session id and phone travel as the SESSIONID and
								// PHONENUMBER extras, the keys FindMyPayNextActivity reads for
								// step 3.
								if (findMyPayPwdStep2ResModel.getStatus() == 1) {
									Intent intent = new Intent(mContext,
											FindMyPayNextActivity.class);
									intent.putExtra("SESSIONID",
											user.getSessionId());
									intent.putExtra("PHONENUMBER",
											user.getPhoneNumber());
									startActivity(intent);
									overridePendingTransition(
											R.anim.activity_global_open_enter,
											R.anim.activity_global_open_exit);
								}
								showToast(findMyPayPwdStep2ResModel.getMsg());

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
		// The label sits inside the FrameLayout that carries the step-2 listener, so tapping
		// anywhere on that frame submits.
		rightText.setText("下一步");
		abTitleBar.addRightView(rightView);
		// 左侧leftview按钮监听
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindMyPayActivity.this.finish();
			}
		});
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		userDao = daoSession.getUserDao();
		// The masked number comes from the first stored user; with no user, the phone view keeps
		// its layout text.
		List<User> list = userDao.queryBuilder().list();
		helper.close();
		if (list.size() > 0) {
			User user = list.get(0);
			String phoneNumber = user.getPhoneNumber();
			// Keeps the first three and the last four characters and masks the middle, so
			// 12345678901 shows as 123****8901; substring requires the number to have at least 11
			// characters.
			String p_s = phoneNumber.substring(0, 3);
			String p_e = phoneNumber.substring(7, 11);
			String p_m = "****";
			String phoneNumberHide = p_s + p_m + p_e;
			tv_phoneNumber.setText(phoneNumberHide);
		}

	}

	/**
	 * Returns false and shows a toast when the code field is empty; the step-2 listener returns
	 * early on false.
	 */
	final boolean checkPhoneWhetherNull() {
		if (TextUtils.isEmpty(authCode.getText().toString())) {
			showToast("验证码不能为空");
			return false;
		}
		return true;
	}

	// 计时器
	private void timeLeft() {
		// Runs for 60 seconds with a tick every second.
		time = new TimeCount(60 * 1000, 1000);
		time.start();
	}

	// 计时器
	private class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the button becomes clickable again with a resend label.
			getAuthCode.setText("重新获取");
			getAuthCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick keeps the button unclickable and shows the whole seconds left; for
			// example, 45000 ms left shows 45秒.
			getAuthCode.setClickable(false);
			getAuthCode.setText(new StringBuilder().append(
					millisUntilFinished / 1000 + "").append("秒").toString());
		}
	}
}
