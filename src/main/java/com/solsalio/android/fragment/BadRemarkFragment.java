/*
 * Shows a paged list of type "3" remarks for the business id passed in the host activity's intent
 * extras. Each load posts a JSON request as the form field APPDATA and adds the session id of the
 * first locally stored user when auto-login is set. The response is mapped into RemarkModel items
 * that either replace or extend mList, and a fresh adapter is set each time. Pull-to-refresh and
 * load-more delay a new request through a Handler and move currentPage between calls, and
 * onDestroyView cancels those pending runs before the views are unbound.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.adapter.RemarkAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.RemarkListResModel;
import com.solsalio.android.model.RemarkModel;
import com.solsalio.android.model.RemarkReqModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BadRemarkFragment extends Fragment implements XListView.IXListViewListener {

	@Bind(R.id.listview)
	XListView listview;
	private RemarkAdapter adapter;
	/**
	 * Holds every loaded page: a first-page load replaces it and later pages are appended to it.
	 */
	private List<RemarkModel> mList;
	private RemarkModel model;
	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	@Bind(R.id.gifLoading)
	GifView gifloading;
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;
	// 下拉刷新追加延时
	private Handler handler;
	// 更新已刷新时间
	private String refreshTime;
	// 当前页
	private int currentPage=1;
	// 本地数据库相关
	private  UserDao userDao;
	private  DaoMaster daoMaster;
	private  DaoSession daoSession;
	private  SQLiteDatabase db;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_badremark, null);
		// Binding has to happen before init(), because initView immediately uses listview and
		// rl_gif.
		ButterKnife.bind(this, view);
		init();
		return view;

	}

	/**
	 * mContext must be set first, since initView casts it to an Activity to read the intent and
	 * application.
	 */
	private void init() {

		mContext = getActivity();
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		handler = new Handler();
		initView(true);

	}

	/**
	 * type true loads a first page that replaces mList, and false appends a later page; either way
	 * the list stays hidden behind the loading view until onFinish.
	 */
	private void initView(final Boolean type) {
		// loading界面显示
		listview.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);

		// intent传值
		Bundle extras = ((Activity)mContext).getIntent().getExtras();
		// Returning here sends no request, so onFinish never runs and the loading view stays on
		// screen.
		if (extras == null) {
			ToastUtil.showShortToast(mContext,"非法状态,请联系客服!");
			return ;
		}

		String businessId = extras.getString("BUSINESSID");

		// 请求参数
		RemarkReqModel remarkReqModel = new RemarkReqModel();
		remarkReqModel.setReqCode(Constant.REMARKLIST);
		RemarkReqModel.ParamEntity param = new RemarkReqModel.ParamEntity();
		param.setPagesize(Constant.PAGESIZE);
		param.setNowPage(String.valueOf(currentPage));
		// 差评
		param.setType("3");
		param.setBpID(businessId);
		// 存在session返回登录状态
		if (((MyApplication)(((Activity) mContext).getApplication())).getIsAutoLogin()) {
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,
					"users-db", null);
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
		}
		remarkReqModel.setParam(param);

		AbRequestParams params = new AbRequestParams();
		Gson reqGson = new Gson();
		String json = reqGson.toJson(remarkReqModel);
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
						// The views are gone once onDestroyView has unbound them.
						if (listview == null) {
							return;
						}
						// json解析
						Gson resGson = new Gson();
						RemarkListResModel remarkListResModel = resGson
								.fromJson(content, RemarkListResModel.class);

						// Any other status leaves mList and the adapter untouched, and only
						// onFinish changes the screen.
						if (remarkListResModel.getStatus() == 1) {
							List<RemarkListResModel.InfoEntity.ListEntity> listEntity = remarkListResModel
									.getInfo().getList();
							if (type == true) {
								mList = new ArrayList<RemarkModel>();
								if (listEntity != null) {
									for (int i = 0; i < listEntity.size(); i++) {
										model = new RemarkModel();
										model.setImageUrl(listEntity.get(i)
												.getAvatar());
										model.setNickName(listEntity.get(i)
												.getNickName());
										model.setRemarkStarCount(listEntity
												.get(i).getEvaluation());
										model.setRemarkScore(listEntity.get(i)
												.getFormat_evaluation());
										model.setDate(listEntity.get(i)
												.getPostTime());
										model.setRemark(listEntity.get(i)
												.getSummary());
										mList.add(model);
									}
									// For example, a first page of 10 entries enables load-more,
									// while 7 entries disables it.
									if (listEntity.size() == 10) {
										// 启用上拉加载
										listview.setPullLoadEnable(true);
									} else {
										listview.setPullLoadEnable(false);
									}
								} else {
									// A response with no list disables both pull gestures, so
									// neither onRefresh nor onLoadMore can be triggered again from
									// the list.
									listview.setPullLoadEnable(false);
									listview.setPullRefreshEnable(false);
								}
							} else {
								// This branch appends to mList, so it relies on a successful
								// first-page load having created it.
								if (listEntity != null) {
									for (int i = 0; i < listEntity.size(); i++) {
										model = new RemarkModel();
										model.setImageUrl(listEntity.get(i)
												.getAvatar());
										model.setNickName(listEntity.get(i)
												.getNickName());
										model.setRemarkStarCount(listEntity
												.get(i).getEvaluation());
										model.setRemarkScore(listEntity.get(i)
												.getFormat_evaluation());
										model.setDate(listEntity.get(i)
												.getPostTime());
										model.setRemark(listEntity.get(i)
												.getSummary());
										mList.add(model);
									}
									// For example, 20 entries keep load-more enabled and 13
									// disable it; an empty page (0 % 10 == 0) also keeps it
									// enabled.
									if (listEntity.size() % 10 == 0) {
										// 启用上拉加载
										listview.setPullLoadEnable(true);
									} else {
										listview.setPullLoadEnable(false);
									}
								} else {
									listview.setPullLoadEnable(false);
									listview.setPullRefreshEnable(false);
								}
							}

							// 适配器初始化
							adapter = new RemarkAdapter(mList, mContext);
							listview.setAdapter(adapter);
							// The listener is registered only after a successful response, so pull
							// gestures reach onRefresh or onLoadMore only after one page has
							// loaded.
							listview.setXListViewListener(BadRemarkFragment.this);
							// 设置刷新时间
							refreshTime = CurrentTimeUitl.getCurrentTime();
							listview.setRefreshTime(refreshTime);

						}

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						super.onFailure(statusCode, content, error);
					}

					// onFinish also runs after a failure, so the list reappears showing whatever
					// it held before.
					@Override
					public void onFinish() {
						super.onFinish();
						// 显示listview隐藏loading
						if (listview != null && rl_gif != null) {
							listview.setVisibility(View.VISIBLE);
							rl_gif.setVisibility(View.GONE);
						}

					}
				});
	}

	@Override
	public void onDestroyView() {
		// A refresh or load-more still waiting would run on the unbound views.
		handler.removeCallbacksAndMessages(null);
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {

		currentPage = 1;

		// 下拉刷新更新,下拉加载添加延时
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// initView returns as soon as the request is posted, so stopRefresh ends the
				// spinner before the response arrives.
				initView(true);
				listview.stopRefresh();
			}
		}, Constant.REFRESHDELAYTIME);

	}

	@Override
	public void onLoadMore() {
		// The page number advances immediately, even if onDestroyView later removes the delayed
		// request.
		currentPage++;
		// 下拉刷新更新,下拉加载添加延时
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initView(false);
				listview.stopLoadMore();
			}
		}, Constant.REFRESHDELAYTIME);
	}

}
