/*
 * Rating screen: the user scores environment, equipment and service on three clickable rating
 * bars, writes a summary, and taps send. Each bar's listener stores its latest score in a field.
 * The send handler checks those fields and the summary, then builds a JSON request and posts it.
 * The request holds the first stored user's session ID when one exists, the MOID extra, the three
 * scores as strings and the summary text. On success the server's message is shown as a toast.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.solsalio.android.model.InstanceRemarkReqModel;
import com.solsalio.android.model.InstanceRemarkResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.view.RatingBarView;

import java.util.List;

public class InstanceRemarkActivity extends AbActivity {
	@Bind(R.id.environmentRatingbar)
	RatingBarView environmentRatingbar;
	@Bind(R.id.summary)
	EditText summary;
	@Bind(R.id.sendRemark)
	Button sendRemark;
	@Bind(R.id.serverRatingbar)
	RatingBarView serverRatingbar;
	@Bind(R.id.equimentRatingbar)
	RatingBarView equimentRatingbar;
	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	@BindString(R.string.instanceremark)
	String instanceremark;
	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	/**
	 * Scores start at 0, which checkNull reads as "not rated yet".
	 */
	private int environmentRatingbarScore = 0;
	private int equimentRatingbarScore = 0;
	private int serverRatingbarScore = 0;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private SQLiteDatabase db;
	private UserDao userDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_instanceremark);
		// Binding must run before init, because init reads titlebar_height, titlebar_font_size,
		// bgColor and instanceremark, which the binder fills.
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
		mContext = this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		AbTitleBar abTitleBar = this.getTitleBar();
		// The binder has already converted titlebar_height to pixels with getDimensionPixelSize,
		// so it goes straight into the layout params.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(instanceremark);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		// The left view is inflated from a layout, and clicking it only finishes this screen.
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InstanceRemarkActivity.this.finish();
			}
		});
		initView();
	}

	private void initView() {
		// Enables touch rating on all three bars so that their listeners can report scores.
		environmentRatingbar.setmClickable(true);
		equimentRatingbar.setmClickable(true);
		serverRatingbar.setmClickable(true);
		// Each listener overwrites its own score field, so the last rating chosen on a bar is the
		// one sent.
		environmentRatingbar
				.setOnRatingListener(new RatingBarView.OnRatingListener() {
					@Override
					public void onRating(Object bindObject, int RatingScore) {
						environmentRatingbarScore = RatingScore;
					}
				});
		equimentRatingbar
				.setOnRatingListener(new RatingBarView.OnRatingListener() {
					@Override
					public void onRating(Object bindObject, int RatingScore) {
						equimentRatingbarScore = RatingScore;
					}
				});
		serverRatingbar
				.setOnRatingListener(new RatingBarView.OnRatingListener() {
					@Override
					public void onRating(Object bindObject, int RatingScore) {
						serverRatingbarScore = RatingScore;
					}
				});
		sendRemark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A score of 0 or an empty summary stops here with a toast; nothing is sent.
				if (!checkNull()) {
					return;
				}
				InstanceRemarkReqModel instanceRemarkReqModel = new InstanceRemarkReqModel();
				instanceRemarkReqModel.setReqCode(Constant.ORDERREMARK);
				InstanceRemarkReqModel.ParamEntity param = new InstanceRemarkReqModel.ParamEntity();
				// The user database is opened on every send and closed as soon as the user list
				// has been read; with no stored user, the request carries no session ID.
				DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
						mContext, "users-db", null);
				db = helper.getWritableDatabase();
				daoMaster = new DaoMaster(db);
				daoSession = daoMaster.newSession();
				userDao = daoSession.getUserDao();
				List<User> list = userDao.queryBuilder().list();
				helper.close();
				if (list.size() > 0) {
					User user = list.get(0);
					String sessionId = user.getSessionId();
					param.setSessionID(sessionId);
				}
				// The MOID extra becomes the request's moID; with no extras at all, the screen is
				// finished and a toast is shown.
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					String mId = extras.getString("MOID");
					param.setMoID(mId);
				} else {
					finish();
					showToast("非法状态,请联系客服");
				}
				// Scores are sent as decimal strings; for example, a score of 4 goes out as "4".
				param.setEmtsSore(String.valueOf(environmentRatingbarScore));
				param.setFltScore(String.valueOf(equimentRatingbarScore));
				param.setSevScore(String.valueOf(serverRatingbarScore));
				param.setSummary(summary.getText().toString());
				instanceRemarkReqModel.setParam(param);
				Gson reqGson = new Gson();
				String json = reqGson.toJson(instanceRemarkReqModel);
				AbRequestParams params = new AbRequestParams();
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
								InstanceRemarkResModel instanceRemarkResModel = resGson
										.fromJson(content,
												InstanceRemarkResModel.class);
								// The message is shown as a toast whatever the status, and the
								// screen stays open after sending.
								instanceRemarkResModel.getStatus();
								showToast(instanceRemarkResModel.getMsg());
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
	}

	/**
	 * Returns false with a toast at the first problem it finds. A score still at 0 is checked
	 * before the summary, so with no rating and no text only the rating toast appears. Example:
	 * scores 3, 0 and 5 fail on the zero even when a summary has been typed.
	 */
	private boolean checkNull() {
		if (environmentRatingbarScore == 0 || equimentRatingbarScore == 0
				|| serverRatingbarScore == 0) {
			showToast("您还未评分哦~");
			return false;
		} else if (TextUtils.isEmpty(summary.getText().toString())) {
			showToast("您还未评价哦~");
			return false;
		}
		return true;
	}

}
