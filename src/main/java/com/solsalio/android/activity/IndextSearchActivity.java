/*
 * Search entry screen: on creation it posts a hot-word request and fills gv with the returned
 * keywords, and on each resume it reloads the saved search history into listview. When auto-login
 * is on, the request carries the session ID of the first stored user. The loading view rl_gif
 * stays up until the request finishes. Pressing search records non-empty text in a
 * SharedPreferences string set capped at ten entries, then opens IndexSearchResultActivity with
 * the text as KEYWORD. The history that onClick writes is what onResume shows when the screen
 * comes back.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.IndexSearchRecordAdapter;
import com.solsalio.android.adapter.MultipleTypeHotAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.HotWordReqModel;
import com.solsalio.android.model.HotWordResModel;
import com.solsalio.android.model.MultipleTypeHotWordModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IndextSearchActivity extends AbActivity {
	@Bind(R.id.gv)
	GridView gv;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.searchbox)
	EditText searchbox;
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;
	@Bind(R.id.search)
	TextView search;
	@Bind(R.id.listview)
	ListView listview;
	@Bind(R.id.mainView)
	LinearLayout mainView;
	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	/**
	 * The success callback rebuilds model and list for every hot-word response, and list backs
	 * adapter.
	 */
	private MultipleTypeHotWordModel model;
	private List<MultipleTypeHotWordModel> list;
	private MultipleTypeHotAdapter adapter;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private SQLiteDatabase db;
	private UserDao userDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indexsearch);
		ButterKnife.bind(this);
		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	private void init() {
		mContext = this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		initView();
	}

	/**
	 * Shows the loading view and hides mainView before the request is sent; onFinish swaps them
	 * back, so the content stays hidden until the network call ends.
	 */
	private void initView() {
		mainView.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		HotWordReqModel hotWordReqModel = new HotWordReqModel();
		hotWordReqModel.setReqCode(Constant.HOTWORD);
		HotWordReqModel.ParamEntity param = new HotWordReqModel.ParamEntity();
		// The type ID is fixed at "7" for every hot-word request.
		param.setTypeID("7");
		// The user database is opened only when auto-login is on; otherwise the request is sent
		// without a session ID.
		if (((MyApplication) getApplication()).getIsAutoLogin()) {
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
					mContext, "users-db", null);
			db = helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
			userDao = daoSession.getUserDao();
			List<User> list = userDao.queryBuilder().list();
			helper.close();
			if (list.size() > 0) {
				// Only the first stored user is used; with no rows the session ID stays unset.
				User user = list.get(0);
				String sessionId = user.getSessionId();
				param.setSessionID(sessionId);
			}
		}
		hotWordReqModel.setParam(param);
		AbRequestParams params = new AbRequestParams();
		Gson reqGson = new Gson();
		String json = reqGson.toJson(hotWordReqModel);
		// The whole request goes out as one JSON string under the APPDATA form key.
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
						HotWordResModel hotWordResModel = resGson.fromJson(
								content, HotWordResModel.class);
						// Only status 1 fills the grid; any other status leaves gv without a new
						// adapter, while onFinish still reveals mainView.
						if (hotWordResModel.getStatus() == 1) {
							List<HotWordResModel.InfoEntity> info = hotWordResModel.getInfo();
							list = new ArrayList<>();
							for (int i = 0; i < info.size(); i++) {
								model = new MultipleTypeHotWordModel();
								model.setHotName(info.get(i).getKeywords());
								// Every entry gets view type 1; a server type of "1" marks it as
								// an ad, while "2" and any other value do not.
								model.setType(1);
								if (info.get(i).getType().equals("1")) {
									model.setIsAd(true);
								} else if (info.get(i).getType().equals("2")) {
									model.setIsAd(false);
								} else {
									model.setIsAd(false);
								}
								list.add(model);
							}
							adapter = new MultipleTypeHotAdapter(mContext, list);
							gv.setAdapter(adapter);
						}

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						super.onFailure(statusCode, content, error);
					}

					// Swaps the loading view for the content once the request has ended.
					@Override
					public void onFinish() {
						super.onFinish();
						mainView.setVisibility(View.VISIBLE);
						rl_gif.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Both ButterKnife listeners call this method, so new clickable ids need their own case here.
	 */
	@OnClick({ R.id.back, R.id.search })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search:
			// An empty query skips the history update but still opens the result screen, with an
			// empty KEYWORD.
			String searchContext = searchbox.getText().toString();
			if (!TextUtils.isEmpty(searchContext)) {
				@SuppressWarnings("unchecked")
				HashSet<String> recordResult = (HashSet<String>) SPUtil
						.getSharedPreferences(mContext, "INDEXSEARCHRECORD",
								"RECORD", "ss");
				// A null read means no history has been stored yet, so a new set holding just this
				// query is saved.
				if (recordResult == null) {
					Set<String> record = new HashSet<>();
					record.add(searchContext);
					SPUtil.addSharedPreferences(mContext, "INDEXSEARCHRECORD",
							"RECORD", record);
				} else {
					// Example: with ten stored entries, the last entry the iterator yields is
					// removed and the new query is added, which keeps the size at ten. If the
					// query is already in the set and is not the entry that was removed, the set
					// ends up with nine entries.
					if (recordResult.size() >= 10) {
						// at the limit: drop the last iterated record before adding
						Iterator<String> iterator = recordResult.iterator();
						String temp = "";
						while (iterator.hasNext()) {
							temp = iterator.next();
						}
						recordResult.remove(temp);
						recordResult.add(searchContext);
					} else {
						// Below ten entries the query is simply added; repeating a stored query
						// does not grow the set.
						recordResult.add(searchContext);
					}
					// the changed set is written back in place of the stored one
					SPUtil.addSharedPreferences(mContext, "INDEXSEARCHRECORD", "RECORD", recordResult);
				}
			}
			Intent intent = new Intent(mContext, IndexSearchResultActivity.class);
			intent.putExtra("KEYWORD", searchContext);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_global_open_enter,
					R.anim.activity_global_open_exit);
			break;
		}
	}

	/**
	 * Reloads the history on every resume, so a query saved in onClick appears once the user
	 * returns from the result screen. Entries are listed in the set's iteration order, not in the
	 * order they were searched. With no stored set, listview keeps whatever adapter it already
	 * had.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		HashSet<String> recordResult = (HashSet<String>) SPUtil
				.getSharedPreferences(mContext, "INDEXSEARCHRECORD", "RECORD",
						"ss");
		if (recordResult != null) {
			Iterator<String> iterator = recordResult.iterator();
			List<String> recordList = new ArrayList<>();
			while (iterator.hasNext()) {
				recordList.add(iterator.next());
			}
			IndexSearchRecordAdapter adapter = new IndexSearchRecordAdapter(
					mContext, recordList);
			listview.setAdapter(adapter);
		}

	}
}
