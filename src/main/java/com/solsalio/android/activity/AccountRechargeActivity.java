/*
 * Lets the user enter an amount and pick one of three payment options, and starts a recharge only
 * for the Alipay option. The click handler reads the stored session id from the local users
 * database and posts a JSON request to the server. On success it passes the returned order id,
 * title and notify URL to aliPay. aliPay runs the Alipay PayTask on a new thread, and the result
 * string comes back through mHandler, which shows a toast on the main thread. ButterKnife binding
 * must happen in onCreate before init, because init reads the bound dimension, colour and string
 * fields.
 */
package com.solsalio.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.RechargeReqModel;
import com.solsalio.android.model.RechargeResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.PayResult;
import com.solsalio.android.utils.PayUtil;

import java.util.List;

@SuppressLint("HandlerLeak")
public class AccountRechargeActivity extends AbActivity {
	/**
	 * Message code that ties the payment thread's message to the matching case in mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	@Bind(R.id.moneyAmmout)
	EditText moneyAmmout; // 充值金额
	@Bind(R.id.rb_wechat)
	RadioButton rb_wechat; // 微信支付
	@Bind(R.id.rb_unionpay)
	RadioButton rb_unionpay; // 银联支付
	@Bind(R.id.rb_alipay)
	RadioButton rb_alipay; // 支付宝支付

	@Bind(R.id.nextStep)
	Button nextStep;

	// titlebar相关资源
	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	@BindString(R.string.accountrecharge)
	String accountrecharge;

	/**
	 * Set in init and later used for the HTTP utility and the database helper.
	 */
	private Context mContext;

	/** Http工具类 */
	private AbHttpUtil mAbHttpUtil;
	/**
	 * These database fields are reassigned on every Alipay recharge click and hold only the most
	 * recent session.
	 */
	private UserDao userDao;
	private SQLiteDatabase db;
	private DaoMaster daoMaster;
	private DaoSession daoSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must exist before ButterKnife.bind, because binding looks the views up
		// in it.
		setAbContentView(R.layout.activity_accountrecharge);
		ButterKnife.bind(this);
		init();
	}

	/**
	 * Keeps the three options mutually exclusive by hand: when one becomes checked, the other two
	 * are unchecked. Each unchecking calls this method again with isChecked false, which does
	 * nothing, so the calls don't loop. Checking an already checked button doesn't notify again.
	 */
	@OnCheckedChanged({ R.id.rb_alipay, R.id.rb_wechat, R.id.rb_unionpay })
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.rb_alipay:
			if (isChecked) {
				rb_alipay.setChecked(true);
				rb_wechat.setChecked(false);
				rb_unionpay.setChecked(false);
			}
			break;
		case R.id.rb_wechat:
			if (isChecked) {
				rb_alipay.setChecked(false);
				rb_wechat.setChecked(true);
				rb_unionpay.setChecked(false);
			}
			break;
		case R.id.rb_unionpay:
			if (isChecked) {
				rb_alipay.setChecked(false);
				rb_wechat.setChecked(false);
				rb_unionpay.setChecked(true);
			}
			break;
		}
	}

	@OnClick(R.id.nextStep)
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nextStep:
			if (rb_alipay.isChecked()) {
				// The amount text is parsed as a double. For example, "0.005" is below 0.01 and is
				// rejected with a toast, while "0.01" passes.
				if (Double.valueOf(moneyAmmout.getText().toString()) < 0.01) {
					showToast("充值金额要大于0.01元!");
					return;
				}
				// 用来存放Param中的参数的对象模型
				RechargeReqModel rechargeReqModel = new RechargeReqModel();
				rechargeReqModel.setReqCode(Constant.RECHARGE);
				// Param中参数所对应的模型
				RechargeReqModel.ParamEntity param = new RechargeReqModel.ParamEntity();

				// Opens "users-db" on each click, reads all User rows, and closes the helper
				// before the request is sent.
				DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
						mContext, "users-db", null);
				db = helper.getWritableDatabase();
				daoMaster = new DaoMaster(db);
				daoSession = daoMaster.newSession();
				userDao = daoSession.getUserDao();
				List<User> users = userDao.queryBuilder().list();
				helper.close();
				if (users.size() > 0) {
					// The first row is treated as the current user. With no rows, the param is
					// sent without a session id.
					User user = users.get(0);
					String sessionID = user.getSessionId();
					// 从数据库中获取到sessionID;
					param.setSessionID(sessionID);
				}

				// The amount goes to the server as the raw text typed, for example "10.50", not as
				// the parsed number.
				param.setSums(moneyAmmout.getText().toString());
				rechargeReqModel.setParam(param);
				AbRequestParams params = new AbRequestParams();
				Gson reqGson = new Gson();
				// The whole request model is serialized to one JSON string and sent under the
				// single form key APPDATA.
				String json = reqGson.toJson(rechargeReqModel);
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
								RechargeResModel rechargeResModel = resGson
										.fromJson(content,
												RechargeResModel.class);

								// The order id, order title and notify URL come from the response,
								// the subject is fixed, and the price is read again from the
								// EditText at response time.
								aliPay(String.valueOf(rechargeResModel
										.getInfo().getMoID()),
										rechargeResModel.getInfo()
												.getOrderTitle(), "余额充值",
										moneyAmmout.getText().toString(),
										rechargeResModel.getInfo()
												.getNotifiy_url());
							}

							// On failure no message is shown to the user here.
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

			} else if (rb_wechat.isChecked()) {
				showToast("微信支付正在开发中...");
				return;
			} else if (rb_unionpay.isChecked()) {
				showToast("银联支付正在开发中...");
				return;
			} else {
				// With no option checked, a toast asks the user to choose one and no request is
				// made.
				showToast("亲,你还没有选择支付方式哦~");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TCAgent's onResume and onPause calls are paired with the activity lifecycle.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	/**
	 * The Handler is created while the activity is being constructed on the main thread, so
	 * messages from the payment thread are handled there, where showing Toasts is allowed.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult parses the raw string returned by PayTask, and only its resultStatus
				// is used below.
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(AccountRechargeActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(AccountRechargeActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(AccountRechargeActivity.this,
								"支付失败" + "错误码" + resultStatus,
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * The arguments are passed to PayUtil.getPayInfo in a different order: subject, body, price,
	 * then order id and notify URL.
	 */
	private void aliPay(String moId, String body, String subject, String price,
			String notifyUrl) {
		String payInfo = PayUtil.getPayInfo(subject, body, price, moId,
				notifyUrl);
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(AccountRechargeActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);

				// The raw result string travels in obj, and what selects the SDK_PAY_FLAG case in
				// mHandler.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	// 初始化titlebar
	private void init() {
		mContext = AccountRechargeActivity.this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		AbTitleBar abTitleBar = getTitleBar();
		// The title bar height is changed through its layout params to the bound dimension in
		// pixels.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(accountrecharge);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		// 实例化左边布局
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		// 设置左边布局的单击事件
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The left title bar view closes the screen.
				finish();
			}
		});
	}

}
