/*
 * Every step here is a request to one endpoint, and each answer starts the next step. onCreate
 * goes straight to readyToPay when MOID is given. Otherwise it first commits the cart ids and
 * takes moID from the answer. readyToPay fills order and the price views. A voucher picked in
 * UsableLiangpiaoActivity comes back through onActivityResult as mlID and reprices through
 * readyToPay again. confirmPay runs pay, which does nothing until order is set. Balance payment is
 * a check request followed by payByBalance. Alipay payment runs on a worker thread and reports
 * back through mHandler.
 */
package com.solsalio.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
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
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.CommitOrderReqModel;
import com.solsalio.android.model.CommitOrderResModel;
import com.solsalio.android.model.OrderPayReqModel;
import com.solsalio.android.model.OrderPayResModel;
import com.solsalio.android.model.PayCheckReqModel;
import com.solsalio.android.model.PayCheckResModel;
import com.solsalio.android.model.ViewOrderReadyToPayReqModel;
import com.solsalio.android.model.ViewOrderReadyToPayResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.utils.PayResult;
import com.solsalio.android.utils.PayUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单: commits an order of the cart items (extra ORDERID, the cart ids) or pays an order
 * (extra MOID); shows its total, a voucher to choose and the balance, and pays by balance with
 * the pay password or through Alipay.
 */
public class CommitOrderActivity extends AbActivity {

	/**
	 * Both constants are 1 without clashing: this one is an activity request code, while
	 * SDK_PAY_FLAG is a Handler message code.
	 */
	private static final int REQUEST_LIANGPIAO = 1;
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * This is taken from the first stored user row. It stays null when the table is empty and is
	 * then sent as null.
	 */
	private String sessionId;
	/**
	 * Comes from the MOID extra or from the commit answer. readyToPay, payByBalance and the Alipay
	 * order info all send it.
	 */
	private String moID;
	/**
	 * Stays null until a voucher comes back from UsableLiangpiaoActivity; after that, every
	 * readyToPay sends the chosen id.
	 */
	private String mlID;
	/**
	 * Null until the first readyToPay answer with status 1. Until then, the voucher click and pay
	 * both do nothing.
	 */
	private ViewOrderReadyToPayResModel.InfoEntity order;

	@Bind(R.id.orderName)
	TextView orderName;
	@Bind(R.id.totalPrice)
	TextView totalPrice;
	@Bind(R.id.discountPrice)
	TextView discountPrice;
	@Bind(R.id.cb_account)
	CheckBox cb_account;
	@Bind(R.id.balance)
	TextView balance;
	@Bind(R.id.ll_account)
	LinearLayout ll_account;
	@Bind(R.id.needPayMoney)
	TextView needPayMoney;
	@Bind(R.id.password)
	EditText password;
	@Bind(R.id.rb_alipay)
	RadioButton rb_alipay;
	@Bind(R.id.needPay)
	TextView needPay;

	/**
	 * The Handler is built when the activity is constructed on the main thread, so handleMessage
	 * runs there. That is why the pay thread posts its result here instead of showing toasts
	 * itself.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the raw string PayTask.pay returned, and PayResult pulls its status out.
			// Status 9000 shows success and closes the screen. Status 8000 only says the result is
			// being confirmed and stays open. Any other status is shown after 支付失败错误码.
			if (msg.what == SDK_PAY_FLAG) {
				String resultStatus = new PayResult((String) msg.obj).getResultStatus();
				if ("9000".equals(resultStatus)) {
					showToast("支付成功");
					finish();
				} else if ("8000".equals(resultStatus)) {
					showToast("支付结果确认中");
				} else {
					showToast("支付失败错误码" + resultStatus);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_commitorder);
		ButterKnife.bind(this);
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		abTitleBar.setTitleText(getString(R.string.commitorder));
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The user database is opened on each create and only the first row is read.
		List<User> users = new DaoMaster(new DaoMaster.DevOpenHelper(this, "users-db", null).getWritableDatabase())
				.newSession().getUserDao().queryBuilder().list();
		if (users.size() > 0) {
			sessionId = users.get(0).getSessionId();
		}
		moID = getIntent().getStringExtra("MOID");
		// A given MOID means the order already exists, so the commit step is skipped.
		if (moID != null) {
			readyToPay();
			return;
		}
		// from the cart: the order is made of the checked cart items first
		CommitOrderReqModel req = new CommitOrderReqModel();
		req.setReqCode(Constant.COMMITORDER);
		CommitOrderReqModel.ParamEntity param = new CommitOrderReqModel.ParamEntity();
		param.setSessionID(sessionId);
		// The ORDERID extra carries the checked cart ids, not an order id.
		param.setCartIds(getIntent().getStringExtra("ORDERID"));
		req.setParam(param);
		post(new Gson().toJson(req), new Answer() {
			@Override
			public void onAnswer(String content) {
				CommitOrderResModel res = new Gson().fromJson(content, CommitOrderResModel.class);
				// Status 1 is taken as success. Any other status shows the server's message and
				// loads no order, so the screen stays without prices.
				if (res.getStatus() == 1) {
					// the committed items have left the cart
					((MyApplication) getApplication()).setShopingCartStateChange(true);
					moID = res.getInfo().getMoID();
					readyToPay();
				} else {
					showToast(res.getMsg());
				}
			}
		});
	}

	@OnCheckedChanged({R.id.cb_account, R.id.isshowpwd})
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One handler serves both checkable views, which are told apart by id.
		switch (buttonView.getId()) {
		case R.id.cb_account:
			// Shows the password area only while balance payment is ticked. pay reads cb_account
			// itself, not this visibility.
			ll_account.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			break;
		case R.id.isshowpwd:
			// When checked, the password shows as plain text; otherwise the default masking
			// transformation hides it.
			password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
					: PasswordTransformationMethod.getInstance());
			break;
		}
	}

	@OnClick({R.id.rl_liangpiao, R.id.confirmPay})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_liangpiao:
			// A click before the order has loaded, or with no voucher list, is ignored.
			if (order != null && order.getMyLiangpiao() != null) {
				Intent intent = new Intent(this, UsableLiangpiaoActivity.class);
				// The list is copied into an ArrayList so that it goes through the Serializable
				// overload of putExtra.
				intent.putExtra("LIANGPIAOLIST", new ArrayList<ViewOrderReadyToPayResModel.InfoEntity.MyLiangpiaoEntity>(order.getMyLiangpiao()));
				startActivityForResult(intent, REQUEST_LIANGPIAO);
				overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}
			break;
		case R.id.confirmPay:
			pay();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TCAgent onResume and onPause are called in pairs across the activity's lifecycle.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the voucher screen reprices. A cancelled pick keeps the old mlID
		// and the prices already shown.
		if (requestCode == REQUEST_LIANGPIAO && resultCode == RESULT_OK) {
			// The new MLID replaces any earlier choice before the order is repriced.
			mlID = data.getStringExtra("MLID");
			readyToPay();
		}
	}

	/** Asks the order's total, voucher discount and what is left to pay, and shows them. */
	private void readyToPay() {
		// Called after MOID is given, after a successful commit and after each voucher pick. Each
		// call overwrites order and all the price views.
		ViewOrderReadyToPayReqModel req = new ViewOrderReadyToPayReqModel();
		req.setReqCode(Constant.VIEWORDERREADYTOPAY);
		ViewOrderReadyToPayReqModel.ParamEntity param = new ViewOrderReadyToPayReqModel.ParamEntity();
		param.setSessionID(sessionId);
		param.setMoID(moID);
		param.setMlID(mlID);
		req.setParam(param);
		post(new Gson().toJson(req), new Answer() {
			@Override
			public void onAnswer(String content) {
				ViewOrderReadyToPayResModel res = new Gson().fromJson(content, ViewOrderReadyToPayResModel.class);
				// On a failed answer, order keeps its previous value, so the views still show the
				// last good figures.
				if (res.getStatus() != 1) {
					showToast(res.getMsg());
					return;
				}
				order = res.getInfo();
				orderName.setText(order.getBusinessName() + " " + order.getOrderTitle());
				totalPrice.setText("¥" + order.getPrice());
				// A voucher discount of 5 shows as -¥5. A discount of 0 or less shows 不使用粮票 (no
				// voucher used).
				discountPrice.setText(order.getLpPrice() > 0 ? "-¥" + order.getLpPrice() : "不使用粮票");
				balance.setText("¥" + order.getBalance());
				// The amount still to pay is shown in two places, and both are kept equal.
				needPayMoney.setText("¥" + order.getPayPrice());
				needPay.setText("¥" + order.getPayPrice());
			}
		});
	}

	private void pay() {
		if (order == null) {
			return;
		}
		// Balance payment is checked first, so if both balance and Alipay are ticked, the balance
		// path wins.
		if (cb_account.isChecked()) {
			final String payPwd = password.getText().toString();
			// An empty password is stopped here, before any request is sent.
			if (payPwd.isEmpty()) {
				showToast("请输入支付密码");
				return;
			}
			// The check request carries only the session. The password is sent only in
			// payByBalance, after this check answers with status 1.
			PayCheckReqModel check = new PayCheckReqModel();
			check.setReqCode(Constant.PAYCHECK);
			PayCheckReqModel.ParamEntity checkParam = new PayCheckReqModel.ParamEntity();
			checkParam.setSessionID(sessionId);
			check.setParam(checkParam);
			post(new Gson().toJson(check), new Answer() {
				@Override
				public void onAnswer(String content) {
					PayCheckResModel res = new Gson().fromJson(content, PayCheckResModel.class);
					if (res.getStatus() == 1) {
						payByBalance(payPwd);
					} else {
						showToast(res.getMsg());
					}
				}
			});
		} else if (rb_alipay.isChecked()) {
			// The amount is the pay price as text (12.5 becomes "12.5"), and moID is passed along
			// with the server-given notify URL.
			final String payInfo = PayUtil.getPayInfo("订单支付", order.getOrderTitle(), String.valueOf(order.getPayPrice()),
					moID, order.getNotifiy_url());
			// PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread. Its
			// result string goes back through mHandler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = new PayTask(CommitOrderActivity.this).pay(payInfo);
					mHandler.obtainMessage(SDK_PAY_FLAG, result).sendToTarget();
				}
			}).start();
		} else {
			showToast("亲,你还没有选择支付方式哦~");
		}
	}

	private void payByBalance(String payPwd) {
		OrderPayReqModel req = new OrderPayReqModel();
		req.setReqCode(Constant.ORDERPAY);
		OrderPayReqModel.ParamEntity param = new OrderPayReqModel.ParamEntity();
		param.setSessionID(sessionId);
		param.setPayType("1");
		param.setMoID(moID);
		param.setPayPwd(payPwd);
		req.setParam(param);
		post(new Gson().toJson(req), new Answer() {
			@Override
			public void onAnswer(String content) {
				OrderPayResModel res = new Gson().fromJson(content, OrderPayResModel.class);
				// The server's message is shown whatever the outcome. The screen closes only on
				// status 1.
				showToast(res.getMsg());
				if (res.getStatus() == 1) {
					finish();
				}
			}
		});
	}

	/** What to do with a request's answer. */
	private interface Answer {
		void onAnswer(String content);
	}

	/**
	 * Each request is the Gson JSON under the APPDATA key, posted to BASEURL. The Answer runs only
	 * in onSuccess. On failure it is skipped and the NETERROR text is shown instead, so the chain
	 * of steps stops there.
	 */
	private void post(String json, final Answer answer) {
		AbRequestParams params = new AbRequestParams();
		params.put("APPDATA", json);
		AbHttpUtil.getInstance(this).post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				answer.onAnswer(content);
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				showToast(Constant.NETERROR);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}
}
