/*
 * Shows the user's saved merchants in a paged pull-to-refresh list, with an edit mode for deleting
 * several at once. Each load reads the session ID from the first stored User, posts a JSON list
 * request for one page, turns the reply into CollectionMerchantModel rows and rebuilds the
 * adapter. Refresh restarts at page 1, while load-more appends the next page. Edit mode lives in
 * static fields so isEditOrNot can flip it from a posted message, and delete sends the IDs checked
 * in the adapter, then reloads.
 */
package com.solsalio.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.example.afinal4listview.XListView.IXListViewListener;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.CollectionActivity;
import com.solsalio.android.adapter.CollectionMerchantAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.CollectionMerchantModel;
import com.solsalio.android.model.DeleteColletionReqModel;
import com.solsalio.android.model.DeleteColletionResModel;
import com.solsalio.android.model.MyCollectionListMerchantResModel;
import com.solsalio.android.model.MyCollectionListReqModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

//我的收藏：商家
@SuppressLint("HandlerLeak")
public class CollectionMerchantFragment extends Fragment implements IXListViewListener {

	@Bind(R.id.cancel)
	Button cancel;
	@Bind(R.id.delete)
	Button delete;
	@Bind(R.id.gifLoading)
	GifView gifloading;
	@Bind(R.id.empty_order)
	RelativeLayout empty_order;
	@Bind(R.id.listview)
	XListView xListview;
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;

	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	/**
	 * Accumulates rows across pages; a fresh load replaces it, while a load-more appends to it.
	 */
	private List<CollectionMerchantModel> modelList;
	private CollectionMerchantModel model;
	/**
	 * Static so the static isEditOrNot and handler can reach it; it stays null until the first
	 * successful load and is replaced on every load after that.
	 */
	public static CollectionMerchantAdapter adapter;
	private String refreshTime;
	/**
	 * Posts the delayed refresh and load-more runs; initData creates a new instance on each call.
	 */
	private Handler refreshHandler;
	public static final int EDIT = 0;
	public static LinearLayout editlayout;
	/**
	 * Only EDIT is handled; a click on the edit layout sends it to toggle edit mode.
	 */
	public static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EDIT:
				isEditOrNot();
				break;
			}
		}

	};
	private String sessionId;

	private UserDao userDao;
	private DaoSession daoSession;
	private DaoMaster daoMaster;
	private SQLiteDatabase db;
	// 请求的页码
	private int currentPage = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View merchant = inflater.inflate(R.layout.fragment_collection_purchase, null);
		editlayout = (LinearLayout) merchant.findViewById(R.id.editlayout);
		editlayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(EDIT);
			}
		});
		// Binding must come before initData, which reads xListview and rl_gif straight away.
		ButterKnife.bind(this, merchant);
		initData(true);
		return merchant;
	}

	/**
	 * The adapter's editing flag and the edit layout's visibility change together, and
	 * notifyDataSetChanged redraws the rows in the new mode.
	 */
	protected static void isEditOrNot() {
		// Nothing to edit until a load has produced an adapter.
		if (adapter == null) {
			return;
		}
		if (adapter.getIsEditing()) {
			adapter.setIsEditing(false);
			adapter.notifyDataSetChanged();
			editlayout.setVisibility(View.GONE);
		} else {
			adapter.setIsEditing(true);
			adapter.notifyDataSetChanged();
			editlayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A type of true starts over from page 1 with a new row list; false requests currentPage as
	 * already advanced by onLoadMore and appends the reply to the existing rows.
	 */
	private void initData(final boolean type) {
		// a fresh list always starts from the first page
		if (type) {
			currentPage = 1;
		}
		// The list stays hidden behind the loading GIF until onFinish restores it.
		xListview.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		mContext = getActivity();
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		refreshHandler = new Handler();
		MyCollectionListReqModel myCollectionListReqModel = new MyCollectionListReqModel();
		myCollectionListReqModel.setReqCode(Constant.MYCOLLECTIONLIST);
		MyCollectionListReqModel.ParamEntity param = new MyCollectionListReqModel.ParamEntity();
		// The local user database is opened only to read the session ID; at least one User row
		// must exist, and the first one is used.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
		if (helper != null) {
			db = helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
			userDao = daoSession.getUserDao();
		}
		List<User> list = userDao.queryBuilder().list();
		helper.close();
		User user = list.get(0);
		sessionId = user.getSessionId();
		param.setSessionID(sessionId);
		param.setNowPage(String.valueOf(currentPage));
		param.setPagesize(Constant.PAGESIZE);
		param.setType("1");
		myCollectionListReqModel.setParam(param);
		Gson reqGson = new Gson();
		// The request is serialized with Gson and sent as the APPDATA form field.
		String json = reqGson.toJson(myCollectionListReqModel);
		AbRequestParams params = new AbRequestParams();
		params.put("APPDATA", json);
		mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// xListview is null once the views are unbound, so a reply arriving after
				// onDestroyView is dropped.
				if (null != xListview) {
					Gson resGson = new Gson();
					MyCollectionListMerchantResModel myCollectionListMerchantResModel = resGson.fromJson(content,
							MyCollectionListMerchantResModel.class);
					// Only status 1 updates the list; any other status leaves the rows and the
					// empty view as they were.
					if (myCollectionListMerchantResModel.getStatus() == 1) {
						List<MyCollectionListMerchantResModel.InfoEntity.ListEntity> listEntity = myCollectionListMerchantResModel.getInfo().getList();
						if (type) {
							modelList = new ArrayList<CollectionMerchantModel>();
						}
						if (listEntity != null) {
							for (int i = 0; i < listEntity.size(); i++) {
								model = new CollectionMerchantModel();
								model.setImageUrl(listEntity.get(i).getAvatar());
								model.setCommodityName(listEntity.get(i).getTitle());
								model.setMerchantInfo(listEntity.get(i).getSummary());
								model.setStartCount(String.valueOf(listEntity.get(i).getEvaluation()));
								model.setRemarkCount(listEntity.get(i).getCommentNum());
								model.setMfId(listEntity.get(i).getMfID());
								modelList.add(model);
							}

							// Exactly 10 items means another page may follow, so load-more is
							// enabled; 7 items, for example, disables it.
							if (listEntity.size() == 10) {
								xListview.setPullLoadEnable(true);
							} else {
								xListview.setPullLoadEnable(false);
							}
						} else {
							xListview.setPullLoadEnable(false);
						}
						// The adapter is rebuilt around the whole accumulated list on each
						// successful load, replacing the static reference that isEditOrNot and
						// onClick use.
						adapter = new CollectionMerchantAdapter(mContext, modelList);
						xListview.setAdapter(adapter);
						xListview.setXListViewListener(CollectionMerchantFragment.this);
						// 更新时间
						refreshTime = CurrentTimeUitl.getCurrentTime();
						xListview.setRefreshTime(refreshTime);

						// The empty view and CollectionActivity's flag follow whether the reply
						// carried a list at all.
						if (listEntity == null) {
							empty_order.setVisibility(View.VISIBLE);
							CollectionActivity.collectionMerchantHasData = false;
						} else {
							empty_order.setVisibility(View.GONE);
							CollectionActivity.collectionMerchantHasData = true;

						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);

			}

			@Override
			public void onFinish() {
				super.onFinish();
				// The list and loading GIF are swapped back only while the views are still bound.
				if (null != xListview && null != rl_gif) {
					xListview.setVisibility(View.VISIBLE);
					rl_gif.setVisibility(View.GONE);
				}
			}

		});
	}

	@Override
	public void onDestroyView() {
		// Clears the adapter's static selection so checked IDs do not carry over into the next
		// view.
		if (CollectionMerchantAdapter.checkItem != null) {
			CollectionMerchantAdapter.checkItem.clear();
		}
		// A refresh or load-more still waiting would run on the unbound views.
		refreshHandler.removeCallbacksAndMessages(null);
		// Unbinding nulls the view fields, which the network callbacks check before touching them.
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	/**
	 * Cancel only leaves edit mode, while delete sends every checked ID in one request.
	 */
	@OnClick({ R.id.cancel, R.id.delete })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancel:
			if (adapter.getIsEditing()) {
				adapter.setIsEditing(false);
				adapter.notifyDataSetChanged();
				editlayout.setVisibility(View.GONE);
			}
			break;

		case R.id.delete:
			// Joins the checked IDs with commas; for example, "4", "9" and "12" become "4,9,12",
			// with no comma after the last.
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < CollectionMerchantAdapter.checkItem.size(); i++) {
				if (i == CollectionMerchantAdapter.checkItem.size() - 1) {
					sb.append(CollectionMerchantAdapter.checkItem.get(i));
				} else {
					sb.append(CollectionMerchantAdapter.checkItem.get(i));
					sb.append(",");
				}
			}
			DeleteColletionReqModel deleteColletionReqModel = new DeleteColletionReqModel();
			deleteColletionReqModel.setReqCode(Constant.DELETECOLLECTION);
			DeleteColletionReqModel.ParamEntity param = new DeleteColletionReqModel.ParamEntity();
			param.setMfID(sb.toString());
			param.setSessionID(sessionId);
			deleteColletionReqModel.setParam(param);
			Gson reqGson = new Gson();
			String json = reqGson.toJson(deleteColletionReqModel);
			AbRequestParams params = new AbRequestParams();
			params.put("APPDATA", json);
			mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					// The views are gone once onDestroyView has unbound them.
					if (xListview == null) {
						return;
					}
					Gson resGson = new Gson();
					DeleteColletionResModel deleteColletionResModel = resGson.fromJson(content,
							DeleteColletionResModel.class);
					deleteColletionResModel.getStatus();
					// Reloads from page 1, then toggles edit mode, which turns it off when it was
					// on.
					initData(true);
					isEditOrNot();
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

			break;
		}
	}

	@Override
	public void onRefresh() {
		// Waits REFRESHDELAYTIME before reloading page 1; stopRefresh runs as soon as the request
		// is sent, not when its reply arrives.
		refreshHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				initData(true);
				xListview.stopRefresh();
			}
		}, Constant.REFRESHDELAYTIME);
	}

	@Override
	public void onLoadMore() {
		// The page advances at once, before the delayed load runs, so initData(false) asks for the
		// next page; after page 1, for example, it requests page 2.
		++currentPage;
		refreshHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				initData(false);
				// Like stopRefresh, this ends the load-more indicator when the request is sent,
				// not when its reply arrives.
				xListview.stopLoadMore();
			}
		}, Constant.REFRESHDELAYTIME);
	}
}
