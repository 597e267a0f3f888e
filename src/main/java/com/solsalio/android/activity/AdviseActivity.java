/*
 * Feedback screen where the user types text into advise while a counter shows how many characters
 * remain. Tapping the title bar's right-hand view posts the text to the server as JSON. A session
 * id is included only when the application reports auto-login. The server's message is then shown
 * as a toast. init sets up the title bar from the bound resources, builds the right-hand view and
 * its click handler, and registers the text watcher last.
 */
package com.solsalio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.CommitAdviseReqModel;
import com.solsalio.android.model.CommitAdviseResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.List;

//意见反馈
public class AdviseActivity extends AbActivity {
	/**
	 * Set in init and used for the HTTP utility, the inflater, the database helper and toasts.
	 */
	private Context mContext;

	// 最大的字符数
	@Bind(R.id.maxTextCount)
	TextView maxTextCount;
	// 当前可输入的字符数
	@Bind(R.id.inputTextCount)
	TextView inputTextCount;
	@Bind(R.id.advise)
	EditText advise; // 建议

	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	@BindString(R.string.advise_feedback)
	String message_setting;

	/** Http工具类 */
	private AbHttpUtil mAbHttpUtil;
	private UserDao userDao;
	private SQLiteDatabase db;
	private DaoMaster daoMaster;
	private DaoSession daoSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_advise);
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
	 * Only afterTextChanged does any work, so the counter updates once per edit.
	 */
	private void addListener() {
		advise.addTextChangedListener(new TextWatcher() {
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
				// Remaining characters are the limit minus the current length. For example, a
				// limit of "200" with 35 characters typed shows "165".
				inputTextCount.setText(String.valueOf(Integer
						.valueOf(maxTextCount.getText().toString())
						- advise.getText().length()));
			}

		});
	}

	private void init() {
		mContext = AdviseActivity.this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(message_setting);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		// 实例化左边布局
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		// 设置左边布局的单击事件
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The right-hand view is inflated without a parent and is added to the title bar only
		// after its click listener is set.
		View rightView = View.inflate(mContext,
				R.layout.titlebar_right_textview_layout, null);
		TextView rightText = (TextView) rightView
				.findViewById(R.id.right_view_text);
		// The click listener sits on the FrameLayout container, so the whole area reacts, not only
		// the text.
		FrameLayout fl = (FrameLayout) rightView.findViewById(R.id.righttext);

		fl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = advise.getText().toString();

				// 用来存放Param中的参数的对象模型
				CommitAdviseReqModel commitAdviseReqModel = new CommitAdviseReqModel();
				commitAdviseReqModel.setReqCode(Constant.COMMITADVISE);
				// Param中参数所对应的模型
				CommitAdviseReqModel.ParamEntity param = new CommitAdviseReqModel.ParamEntity();

				// The session id is looked up only when the application's auto-login flag is set.
				// Otherwise the feedback is sent without one.
				if (((MyApplication) ((Activity) mContext).getApplication())
						.getIsAutoLogin()) {
					DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
							mContext, "users-db", null);
					db = helper.getWritableDatabase();
					daoMaster = new DaoMaster(db);
					daoSession = daoMaster.newSession();
					userDao = daoSession.getUserDao();
					List<User> users = userDao.queryBuilder().list();
					helper.close();
					if (users.size() > 0) {
						// The first stored User row supplies the session id.
						User user = users.get(0);
						String sessionID = user.getSessionId();
						// 从数据库中获取到sessionID;
						param.setSessionID(sessionID);
					}
				}
				// The text is sent as typed, without trimming.
				param.setContent(content);
				commitAdviseReqModel.setParam(param);

				Gson reqGson = new Gson();
				String json = reqGson.toJson(commitAdviseReqModel);
				AbRequestParams params = new AbRequestParams();
				params.put("APPDATA", json);
				mAbHttpUtil.post(Constant.BASEURL, params,
						new AbStringHttpResponseListener() {

							@Override
							public void onStart() {
								// 开始执行前
								super.onStart();
							}

							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);
								Gson resGson = new Gson();
								CommitAdviseResModel commitAdviseResModel = resGson
										.fromJson(content,
												CommitAdviseResModel.class);
								commitAdviseResModel.getStatus();
								// The server's message is shown whatever status the response
								// carries.
								ToastUtil.showShortToast(mContext,
										commitAdviseResModel.getMsg());

							}

							// A failed request shows nothing to the user.
							@Override
							public void onFailure(int statusCode,
									String content, Throwable error) {
								// 失败
								super.onFailure(statusCode, content, error);

							}

							@Override
							public void onFinish() {
								// 完成后调用，失败，成功，都要调用
								super.onFinish();
							}

						});
			}
		});
		// The right-hand view's label is set to "提交".
		rightText.setText("提交");
		abTitleBar.addRightView(rightView);

		// Runs after binding, so advise and the two counter views are available to the watcher.
		addListener();
	}
}
