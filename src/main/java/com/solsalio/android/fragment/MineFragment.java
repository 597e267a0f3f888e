/*
 * Shows the user's profile screen and sends the user on to related screens. On each refresh it
 * reads the first stored user from a local DAO-backed database and shows the avatar and nickname.
 * When that user has a session id, it posts a JSON request, and a status-1 response fills the
 * order, balance, points and message counters. The isLogin flag set during that refresh then
 * decides in onClick whether a tap opens the chosen screen or the login screen with a toast.
 * initBase must run before inflation, since the refresh and click handling use the context and
 * helpers it sets.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.CollectionActivity;
import com.solsalio.android.activity.LoginActivity;
import com.solsalio.android.activity.MessageCentralActivity;
import com.solsalio.android.activity.MyAccountActivity;
import com.solsalio.android.activity.MyAllLiangpiaoActivity;
import com.solsalio.android.activity.MyScoreActivity;
import com.solsalio.android.activity.OrderActivity;
import com.solsalio.android.activity.PersonInfoActivity;
import com.solsalio.android.activity.RegistActivity;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.MineReqModel;
import com.solsalio.android.model.MineResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;
import com.solsalio.android.view.BadgeView;
import com.solsalio.android.view.CircleImageView;

import net.tsz.afinal.FinalBitmap;

/**
 * Views are injected by ButterKnife from fragment_mine. The fields have no access modifier because
 * the binder in this package assigns them directly.
 */
public class MineFragment extends Fragment
{
	/**
	 * Besides being a tap target, message doubles as the bound-views check in setUserVisibleHint:
	 * non-null means binding has run.
	 */
	@Bind(R.id.message)
	ImageView message;
	/**
	 * Container the unread-message badge attaches to.
	 */
	@Bind(R.id.fl_message)
	FrameLayout fl_message;
	@Bind(R.id.mycollection)
	RelativeLayout mycollection;
	@Bind(R.id.myaacount)
	RelativeLayout myaacount;
	@Bind(R.id.mysocre)
	RelativeLayout myscore;
	@Bind(R.id.myliangpiao)
	RelativeLayout myliangpiao;
	@Bind(R.id.balance)
	TextView balance;
	@Bind(R.id.integral)
	TextView integral;
	@Bind(R.id.noConsumption)
	TextView noConsumption;
	@Bind(R.id.unpaid)
	TextView unpaid;
	@Bind(R.id.evaluated)
	TextView evaluated;
	@Bind(R.id.refund)
	TextView refund;
	@Bind(R.id.lpNum)
	TextView lpNum;
	@Bind(R.id.connectNum)
	TextView connectNum;
	@Bind(R.id.myOrderNum)
	TextView myOrderNum;
	@Bind(R.id.order_all)
	LinearLayout order_all;
	@Bind(R.id.notconsume)
	LinearLayout notconsume;
	@Bind(R.id.notpay)
	LinearLayout notpay;
	@Bind(R.id.notremark)
	LinearLayout notremark;
	@Bind(R.id.payback)
	LinearLayout payback;
	@Bind(R.id.regist)
	TextView regist;
	@Bind(R.id.login)
	Button login;
	@Bind(R.id.headImage)
	CircleImageView ci_headImage;
	/**
	 * ll_edit and edit_notLogin are shown alternately by init, one per login state.
	 */
	@Bind(R.id.edit)
	LinearLayout ll_edit;
	@Bind(R.id.edit_notLogin)
	RelativeLayout edit_notLogin;
	@Bind(R.id.nickName)
	TextView tv_nickName;

	private FinalBitmap mFinalBitmap;
	private AbHttpUtil mAbHttpUtil;
	private Context mContext;
	private SQLiteDatabase db;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private UserDao userDao;

	/**
	 * Written only by init and read by onClick. It starts false and keeps its last value when the
	 * auto-login flag is off, since init then returns without touching it.
	 */
	private Boolean isLogin = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// initBase comes first because mContext, mAbHttpUtil and mFinalBitmap are needed by init
		// and onClick; getActivity() is available here since the fragment is attached.
		initBase();
		// Inflated without a parent, so the root's layout parameters from XML are not resolved
		// against container.
		View mine = inflater.inflate(R.layout.fragment_mine, null);
		ButterKnife.bind(this, mine);
		return mine;
	}

	/**
	 * Refreshes when the fragment becomes visible inside a pager. This can fire before
	 * onCreateView, when getActivity() and the bound views are still null; then onResume refreshes.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser && message != null)
		{
			init();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Refreshes on every resume. When the pager also makes the page visible, init can run
		// twice and send two requests.
		init();
	}

	/**
	 * 初始化控件
	 */
	private void init()
	{
		// With the application's auto-login flag off, nothing is read or changed: views and
		// isLogin keep their previous state.
		if(((MyApplication) getActivity().getApplication()).getIsAutoLogin())
		{
			//获取数据库用户信息
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
			// A new helper and database handle are opened on every call and closed once the user
			// is read.
			db = helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
			userDao = daoSession.getUserDao();
			// Takes the first row of the user table. The table must hold at least one user,
			// because an empty list makes get(0) throw IndexOutOfBoundsException.
			User user = userDao.queryBuilder().list().get(0);
			// The User entity was already loaded by list(), so the getters below are read after
			// the helper is closed.
			helper.close();
			String sessionId = user.getSessionId();
			String nickName = user.getNickName();
			String headImage = user.getHeadImage();
			//设置头像，昵称
			mFinalBitmap.display(ci_headImage, headImage);
			tv_nickName.setText(nickName);

			//如果sessionId不为空
			if(sessionId != null && !TextUtils.isEmpty(sessionId))
			{
				//用户已登录，
				ll_edit.setVisibility(View.VISIBLE);
				// Reached only when the session id is neither null nor zero-length, since
				// TextUtils.isEmpty covers both. Setting isLogin below unlocks the gated taps in
				// onClick.
				edit_notLogin.setVisibility(View.GONE);
				isLogin = true; //已登陆

				//请求我的信息接口，将结果放在控件中
				//创建请求体
				MineReqModel mineReqModel = new MineReqModel();
				// The request is a MineReqModel carrying code Constant.MINE and the session id. It
				// is serialized to JSON and sent as the single form field APPDATA to
				// Constant.BASEURL.
				mineReqModel.setReqCode(Constant.MINE);
				MineReqModel.ParamEntity param = new MineReqModel.ParamEntity();
				param.setSessionID(sessionId);
				mineReqModel.setParam(param);
				Gson reqGson = new Gson();
				//转换成json
				String json = reqGson.toJson(mineReqModel);
				//创建params
				AbRequestParams params = new AbRequestParams();
				params.put("APPDATA", json);

				// Results come back through this listener, so the counters change only once a
				// response arrives; until then the views keep their previous text.
				mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener()
				{
					@Override
					public void onStart()
					{
						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, String content)
					{
						super.onSuccess(statusCode, content);
						//将请求的结果进行解析
						Gson resGson = new Gson();
						// Gson maps the body onto MineResModel by field name, and invalid JSON
						// throws JsonSyntaxException. Only status 1 updates the views; any other
						// status leaves them as they were.
						MineResModel mineResModel = resGson.fromJson(content, MineResModel.class);
						//判断请求的结果
						if(mineResModel.getStatus() == 1)
						{
							//获取info
							MineResModel.InfoEntity info = mineResModel.getInfo();
							//设置控件
							myOrderNum.setText(info.getMyOrderNum());
							// Each counter goes straight from the response into its TextView with
							// no formatting.
							noConsumption.setText(info.getNoConsumption());
							unpaid.setText(info.getUnpaid());
							evaluated.setText(info.getEvaluated());
							refund.setText(info.getRefund());
							connectNum.setText(info.getConnectNum());
							balance.setText(info.getBalance());
							integral.setText(info.getIntegral());
							lpNum.setText(info.getLpNum());
							// The message count arrives as a string and is parsed below. It must
							// be numeric, since Integer.valueOf throws NumberFormatException
							// otherwise, and also on null.
							String myMessageum = info.getMyMessageum();
							//取得消息数量,设置角标
							BadgeView badge = new BadgeView(mContext);
							// A new BadgeView is created and attached to fl_message on every
							// successful response.
							badge.setTargetView(fl_message);
							// For example, "3" parses to 3, so the badge gets count "3", while "0"
							// skips setBadgeCount and leaves the new badge without a count.
							if(Integer.valueOf(myMessageum) > 0)
							{
								badge.setBadgeCount(myMessageum);
							}

						}
					}

					@Override
					public void onFailure(int statusCode, String content, Throwable error)
					{
						super.onFailure(statusCode, content, error);
					}

					@Override
					public void onFinish()
					{
						super.onFinish();
					}
				});
			}
			else
			{
				//未登录
				edit_notLogin.setVisibility(View.VISIBLE);
				// Not logged in: edit_notLogin replaces ll_edit, and every gated tap in onClick
				// leads to LoginActivity.
				ll_edit.setVisibility(View.GONE);
				isLogin = false; //未登陆
			}
		}

	}

	/**
	 * 初始化基本控件
	 */
	private void initBase()
	{
		// mContext is the host activity; onClick casts it back to Activity to finish it or set
		// transitions.
		mContext = getActivity();
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		mFinalBitmap = FinalBitmap.create(mContext);
	}

	/**
	 * Single handler for all 13 tappable views. edit and regist open their screens directly, and
	 * login also finishes the host activity. Every other case opens its screen only when isLogin
	 * is true, and otherwise opens LoginActivity with a short toast. overridePendingTransition
	 * follows startActivity in each branch because it applies to the transition just started.
	 */
	@OnClick({R.id.edit, R.id.regist, R.id.myliangpiao, R.id.order_all, R.id.login, R.id.message, R.id.notconsume, R.id.notpay, R.id.notremark, R.id.payback, R.id.mycollection, R.id.myaacount, R.id.mysocre})
	public void onClick(View view)
	{
		switch(view.getId())
		{
			// Not gated by isLogin here; ll_edit is only made visible by init in the logged-in
			// branch.
			case R.id.edit: //进入个人资料界面
				startActivity(new Intent(mContext, PersonInfoActivity.class));
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				break;

			// finish() removes the host activity from the back stack, so leaving the login screen
			// does not return to that instance.
			case R.id.login: //进入登录界面
				startActivity(new Intent(mContext, LoginActivity.class));
				((Activity) mContext).finish();
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				break;

			case R.id.message: //进入消息中心
				// isLogin reflects the last completed init, not a live check of the session.
				if(isLogin)
				{
					startActivity(new Intent(mContext, MessageCentralActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;

			case R.id.regist: //进入注册界面
				startActivity(new Intent(mContext, RegistActivity.class));
				((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				break;
			case R.id.order_all:
				if(isLogin)
				{
					Intent intent = new Intent(mContext, OrderActivity.class);
					// OrderActivity serves all five order entries, and only the TYPE extra
					// differs: ALL, NOTCONSUME, NOTPAY, NOTREMARK or PAYBACK.
					intent.putExtra("TYPE", "ALL");
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.notconsume: //未消费
				if(isLogin)
				{
					Intent intent = new Intent(mContext, OrderActivity.class);
					intent.putExtra("TYPE", "NOTCONSUME");
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.notpay:
				if(isLogin)
				{
					Intent intent = new Intent(mContext, OrderActivity.class);
					intent.putExtra("TYPE", "NOTPAY");
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.notremark:
				if(isLogin)
				{
					Intent intent = new Intent(mContext, OrderActivity.class);
					intent.putExtra("TYPE", "NOTREMARK");
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.payback:
				if(isLogin)
				{
					Intent intent = new Intent(mContext, OrderActivity.class);
					intent.putExtra("TYPE", "PAYBACK");
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.mycollection:
				if(isLogin)
				{
					startActivity(new Intent(mContext, CollectionActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.myaacount:
				if(isLogin)
				{
					startActivity(new Intent(mContext, MyAccountActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
			case R.id.mysocre:
				if(isLogin)
				{
					startActivity(new Intent(mContext, MyScoreActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}

				break;
			case R.id.myliangpiao:
				if(isLogin)
				{
					startActivity(new Intent(mContext, MyAllLiangpiaoActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				}
				else
				{
					startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
					ToastUtil.showShortToast(mContext, "请先登录！");
				}
				break;
		}
	}
}
