/*
 * Handles the confirmation step of setting a payment password. The user re-enters the password in
 * a grid view and taps the title bar's right-hand button, and the entry is compared with the
 * "PASSWORD" extra of the launching intent. On a match it builds a request from both passwords and
 * the session ID and phone number of the first locally stored user. It serializes the request with
 * Gson into an APPDATA form field and posts it to the base URL. After a success callback the
 * screen closes and shows the server's message; on a mismatch the grid is cleared and a toast asks
 * for a new entry.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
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
import com.jungly.gridpasswordview.GridPasswordView;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.SetPayPwdReqModel;
import com.solsalio.android.model.SetPayPwdResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

/**
 * @deprecation 修改支付密码---确认新密码界面
 */

public class SetPayPwdNextActivity extends AbActivity {
	/**
	 * These resource fields are filled by ButterKnife.bind in onCreate and hold zero or null
	 * before that, so init must only run after binding.
	 */
	@BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
	@BindDimen(R.dimen.titlebar_height) int titlebar_height;
	@BindColor(R.color.common_light_green) int bgColor;
	@BindString(R.string.setphonenumber) String setphonenumber;
	@Bind(R.id.confirmPwd) GridPasswordView confirmPwd;
	/**
	 * The DAO fields are reassigned on every confirm click and are only read inside that click
	 * handler.
	 */
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private SQLiteDatabase db;
	private Context mContext;
	private UserDao userDao;
	private AbHttpUtil mAbHttpUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_setmypaynext);
		// Binding must come before init, because init reads titlebar_height, titlebar_font_size,
		// bgColor and setphonenumber.
		ButterKnife.bind(this);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The TCAgent page tracking call here is paired with the one in onPause.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
	private void init(){
		mContext=this;
		mAbHttpUtil=AbHttpUtil.getInstance(mContext);
		//初始化title
		AbTitleBar abTitleBar = this.getTitleBar();
		abTitleBar.getLayoutParams().height=titlebar_height;
		abTitleBar.setTitleText(setphonenumber);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		// The right view is inflated with no parent, so it only becomes visible once addRightView
		// attaches it further down.
		View rightView = View.inflate(mContext, R.layout.titlebar_right_textview_layout, null);
		TextView rightText=(TextView) rightView.findViewById(R.id.right_view_text);
		FrameLayout fl=(FrameLayout) rightView.findViewById(R.id.righttext);
		fl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Extras are read when the button is tapped; if the intent carries no extras, the
				// tap does nothing at all.
				Bundle extras = getIntent().getExtras();
				if (extras!=null) {
					String lastPwd=extras.getString("PASSWORD");
					String passWord=confirmPwd.getPassWord();
					// For example, a first entry of "123456" and a confirmation of "123456" send
					// the request, while a confirmation of "123457" goes to the else branch.
					if (lastPwd.equals(passWord)) {
						//发送修改密码网络请求
						SetPayPwdReqModel setMyPayReqModel=new SetPayPwdReqModel();
						setMyPayReqModel.setReqCode(Constant.SETPASSWORD);
						SetPayPwdReqModel.ParamEntity param=new SetPayPwdReqModel.ParamEntity();
						param.setStep("3");
						param.setPwd(lastPwd);
						param.setConfirmPwd(passWord);
						// The "users-db" database is opened afresh on each matching click, and the
						// helper is closed as soon as the user rows are in the list.
						DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
						db=helper.getWritableDatabase();
						daoMaster = new DaoMaster(db);
						daoSession=daoMaster.newSession();
						userDao=daoSession.getUserDao();
						List<User> list=userDao.queryBuilder().list();
						helper.close();
						// With no stored user, the session ID and mobile fields stay unset and the
						// request is still sent.
						if (list.size()>0) {
							//从本地查询数据获取sessionId和电话号码
							User user=list.get(0);
							String sessionId=user.getSessionId();
							param.setSessionID(sessionId);
							String phoneNumber=user.getPhoneNumber();
							param.setMobile(phoneNumber);
						}
						setMyPayReqModel.setParam(param);
						//序列化
						Gson gson=new Gson();
						// The whole request becomes one JSON string that the server receives in
						// the single form field APPDATA.
						String json = gson.toJson(setMyPayReqModel);
						AbRequestParams params = new AbRequestParams();
						params.put("APPDATA", json);
						// The post runs asynchronously, so the click handler returns before any of
						// these callbacks fire.
						mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener(){
							@Override
							public void onStart() {
								super.onStart();
							}
							
							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);
								//反序列化
								Gson gson=new Gson();
								SetPayPwdResModel setMyPayResModel = gson.fromJson(content, SetPayPwdResModel.class);
								//提示跳转
								setMyPayResModel.getStatus();
								// The activity closes and shows the msg text for any response that
								// reaches onSuccess, whatever its status value is.
								finish();
								showToast(setMyPayResModel.getMsg());
							};
							
							@Override
							public void onFailure(int statusCode,
									String content, Throwable error) {
								// A failed request only reaches the superclass, so no message is
								// shown and the screen stays open.
								super.onFailure(statusCode, content, error);
							}
							
							@Override
							public void onFinish() {
								super.onFinish();
						}});
					}else{
						// Clearing the grid makes the user type the confirmation again from the
						// start.
						confirmPwd.clearPassword();
						showToast("两次密码不一致,请重新输入!");
					}
				}
			}
		});
		rightText.setText("确定");
		abTitleBar.addRightView(rightView);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The left title view closes the screen without sending anything.
				finish();
			}
		});
	}
}
