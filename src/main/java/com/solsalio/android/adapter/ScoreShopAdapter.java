/*
 * Shows score shop items as rows with image, title and score, each with an exchange button.
 * Pressing the button builds an exchange request for that item and adds the session id of the
 * first user stored in the local users-db database. It posts the request as JSON in the APPDATA
 * form field to the service's base address, then shows the server's message as a toast. The
 * database fields are reassigned on every press, while the HTTP helper is obtained once per
 * adapter.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.ScoreRechargeReqModel;
import com.solsalio.android.model.ScoreRechargeResModel;
import com.solsalio.android.model.ScoreShopModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 积分商店适配器
 */
public class ScoreShopAdapter extends BaseAdapter {

	private Context mContext;
	private List<ScoreShopModel> mList;

	private FinalBitmap mFinalBitmap;

    /**
     * These four are reassigned on each exchange press and used only within that press.
     */
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

	private AbHttpUtil mAbHttpUtil;

	public ScoreShopAdapter(Context context, List<ScoreShopModel> list) {
		mContext = context;
		mList = list;
		mFinalBitmap = FinalBitmap.create(mContext);
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
	}

	@Override
	public int getCount() {
		// Requires a non-null list; a null list is not treated as empty here.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// A fresh row gets a new holder stored as its tag. A recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_scoreshop, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		mFinalBitmap.display(viewHolder.img, mList.get(position).getImgUrl());
		viewHolder.title.setText(mList.get(position).getTitle());
		viewHolder.score.setText(mList.get(position).getScore());

		// A new listener per bind captures position, so the request names the item at that index
		// when the button is tapped.
		viewHolder.exchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScoreRechargeReqModel scoreRechargeReqModel = new ScoreRechargeReqModel();
				scoreRechargeReqModel.setReqCode(Constant.EXCHANGESCORE);

				ScoreRechargeReqModel.ParamEntity paramEntity = new ScoreRechargeReqModel.ParamEntity();
				paramEntity.setBiID(mList.get(position).getId());

                // Opens the local user database only long enough to read all users. The first
                // stored user's session id goes into the request; with no stored user the request
                // is sent without one.
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,
                        "users-db", null);
                db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                List<User> newUsers = userDao.queryBuilder().list();
                // The users are already read into the list, so the database can close before the
                // request is built.
                helper.close();

                if (newUsers.size() > 0) {
                    User newUser = newUsers.get(0);
                    String sessionId = newUser.getSessionId();
                    paramEntity.setSessionID(sessionId);
                }

				scoreRechargeReqModel.setParam(paramEntity);

				// Gson serializes the whole request model, which is sent as a single form field
				// named APPDATA.
				AbRequestParams params = new AbRequestParams();
				Gson gson = new Gson();
				String jsonString = gson.toJson(scoreRechargeReqModel);
				params.put("APPDATA", jsonString);
				mAbHttpUtil.post(Constant.BASEURL, params,
						new AbStringHttpResponseListener() {
							@Override
							public void onStart() {
								super.onStart();

							}

							// 获取数据成功会调用这里
							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);
								Gson gson = new Gson();
								// An empty body or one that cannot be parsed into the model shows
								// nothing.
								ScoreRechargeResModel respModel;
								try {
									respModel = gson.fromJson(
											content, ScoreRechargeResModel.class);
								} catch (JsonSyntaxException e) {
									return;
								}
								if (respModel == null) {
									return;
								}
								respModel.getStatus();
								// The server's message is shown whatever the status, so both
								// success and refusal reach the user only as toast text.
								ToastUtil.showShortToast(mContext, respModel.getMsg());
							}

							@Override
							public void onFailure(int statusCode, String content,
									Throwable error) {
								// A failed request runs only the base handling; nothing is shown
								// to the user.
								super.onFailure(statusCode, content, error);
							}

							// 完成后调用，失败，成功
							@Override
							public void onFinish() {
								super.onFinish();

							}
						});
			}
		});

		return convertView;
	}

	/**
	 * Holds one row's views. Its constructor binds the annotated fields by id through the
	 * generated binder.
	 */
	static class ViewHolder {
		@Bind(R.id.img)
		ImageView img;
		@Bind(R.id.score)
		TextView score;
		@Bind(R.id.title)
		TextView title;
		@Bind(R.id.exchange)
		Button exchange;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
