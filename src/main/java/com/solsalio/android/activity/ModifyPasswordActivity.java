/*
 * Lets the signed-in user change their password. onCreate inflates the layout, lets ButterKnife
 * fill the annotated fields, then builds a title bar whose right-hand confirm text drives the
 * request. Tapping confirm first checks that the new password matches its confirmation, then posts
 * an empty parameter set to Constant.BASEURL. Only when that post succeeds is the password request
 * built, with the session id of the first stored User row; it is serialized to JSON and posted
 * again. The server message from the second response is shown as a toast.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.solsalio.android.model.ModifyPasswordReqMode;
import com.solsalio.android.model.ModifyPasswordResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

/**
 * @ClassName: ModifyPasswordActivity
 * @Description: 修改密码
 * 
 */
public class ModifyPasswordActivity extends AbActivity {
	
	/**
	 * Set in init and used later by the HTTP utility and by the database helper inside the
	 * response callback.
	 */
	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	
	@Bind(R.id.currentPwd)EditText currentPwd;
	@Bind(R.id.newPwd)EditText newPwd;
	@Bind(R.id.newPwdConfirm)EditText newPwdConfirm;
	//修改密码
	@BindString(R.string.modifyPassword)String modifyPassword;
	@BindString(R.string.confirm)String confirm;
	@BindColor(R.color.common_light_green)int bgColor;
	@BindDimen(R.dimen.titlebar_height)int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)int titlebar_font_size;


	/**
	 * These database handles are reassigned on every successful first post; the helper that opened
	 * db is closed right after the user query.
	 */
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private SQLiteDatabase db;
	private UserDao userDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_modifypassword);
		// bind must follow setAbContentView so the views exist to look up, and precede init, which
		// reads the bound sizes, color and strings.
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TCAgent.onResume here is paired with TCAgent.onPause below.
		TCAgent.onResume(this);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
	private void init(){
		mContext = this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		AbTitleBar abTitleBar = this.getTitleBar();
		// Height is in pixels, as getDimensionPixelSize returned it for the bound dimension.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(modifyPassword);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		// The left view only closes the screen, with no request sent.
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ModifyPasswordActivity.this.finish();
			}

		});
		// The right view is inflated without a parent and is added to the title bar at the end of
		// init.
		View rightView = View.inflate(this, R.layout.titlebar_right_textview_layout, null);
		TextView tv = (TextView)rightView.findViewById(R.id.right_view_text);
		tv.setText(confirm);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// On a mismatch, checkPwd has already shown the toast, so the click simply ends.
				if (!checkPwd()) {
					return;
				}
				// The first post carries no parameters; the password request is assembled only in
				// its onSuccess.
				AbRequestParams params = new AbRequestParams();
				mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

					@Override
					public void onStart() {
						super.onStart();
					}

					// 获取数据成功会调用这里
					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);

						ModifyPasswordReqMode modifyPasswordReqMode = new ModifyPasswordReqMode();
						modifyPasswordReqMode.setReqCode(Constant.UPDATEMYPASSWORD);

						ModifyPasswordReqMode.ParamEntity param = new ModifyPasswordReqMode.ParamEntity();

						// All User rows are read and the helper is then closed; the session id
						// comes from the first row, and with no rows the param is sent without
						// one.
						DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
						db = helper.getWritableDatabase();
						daoMaster = new DaoMaster(db);
						daoSession = daoMaster.newSession();
						userDao = daoSession.getUserDao();

						List<User> users = userDao.queryBuilder().list();
						helper.close();
						if (users.size() > 0) {
							User u = users.get(0);
							String sessionId = u.getSessionId();
							param.setSessionID(sessionId);
						}
						// The field text is read when the first response arrives, not at the
						// moment confirm was tapped.
						param.setNewPwd(newPwd.getText().toString());
						param.setConfirmPwd(newPwdConfirm.getText().toString());
						param.setOldPwd(currentPwd.getText().toString());

						modifyPasswordReqMode.setParam(param);

						AbRequestParams params = new AbRequestParams();

						Gson reqGson = new Gson();
						String reqJson = reqGson.toJson(modifyPasswordReqMode);
						// The whole request model travels as one JSON string under the APPDATA
						// form key.
						params.put("APPDATA", reqJson);

						mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

							@Override
							public void onStart() {
								super.onStart();
							}

							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);

								Gson resGson = new Gson();
								ModifyPasswordResModel modifyPasswordResModel = resGson.fromJson(content,ModifyPasswordResModel.class);
								modifyPasswordResModel.getStatus();
								// The server's msg is shown as a toast whatever the status value
								// is.
								showToast(modifyPasswordResModel.getMsg());
							}

							@Override
							public void onFailure(int statusCode, String content, Throwable error) {

								super.onFailure(statusCode, content, error);

							}

							@Override
							public void onFinish() {
								super.onFinish();
							}

						});
					}

					@Override
					public void onFailure(int statusCode, String content, Throwable error) {
						super.onFailure(statusCode, content, error);
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
			}
		});
		abTitleBar.addRightView(rightView);
	}
	
	/**
	 * Compares only the new password with its confirmation, so two empty fields pass and the
	 * current password is never checked here. For example, "abc" against "abd" shows the mismatch
	 * toast and returns false.
	 */
	private boolean checkPwd(){
		String pwd = newPwd.getText().toString();
		String pwdconfirm = newPwdConfirm.getText().toString();
		if(!pwd.equals(pwdconfirm)){
			showToast("两次密码不一致,请重新输入!");
			return false;
		}
		return true;
	}
}
