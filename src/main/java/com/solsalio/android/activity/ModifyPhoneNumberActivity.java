/*
 * First step of changing the phone number. The user enters the current number, and the title bar's
 * next-step text posts it to Constant.BASEURL with step "1" and the stored session id, as JSON
 * under APPDATA. When the response status is 1, ModifyPhoneNumberNextActivity opens with the
 * number and the session id as extras. The server message is toasted in every successful response,
 * and the left title view closes the screen.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.solsalio.android.model.ModifyMobileStep1ReqModel;
import com.solsalio.android.model.ModifyPhoneNumberStep1ResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

/**     
 *      
 * @ClassName: ModifyPhoneNumberActivity     
 * @Description: 修改手机号码的第1步  
 *      
 */
public class ModifyPhoneNumberActivity extends AbActivity {
	
	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	/**
	 * The current number is read from this field on each next-step tap.
	 */
	@Bind(R.id.currentPhoneNumber)EditText currentPhoneNumber;
	
	@BindString(R.string.modifyphonenumber)String modifyphonenumber;
	//下一步
	@BindString(R.string.nextstep)String nextstep;
	//titlebar字体大小
	@BindDimen(R.dimen.titlebar_font_size)int titlebar_font_size;
	//titlebar高度
	@BindDimen(R.dimen.titlebar_height)int titlebar_height;
	
	@BindColor(R.color.common_light_green)int bgColor;
	
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private SQLiteDatabase db;
	private UserDao userDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_modifyphonenumber);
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
	
	private void init(){
		mContext = this;
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		AbTitleBar abTitleBar = this.getTitleBar();
		// The title bar takes its height, title, text size and color from the bound resources.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(modifyphonenumber);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
            	ModifyPhoneNumberActivity.this.finish();
			}
			
		});
		
        View rightView = View.inflate(this, R.layout.titlebar_right_textview_layout, null);
        TextView tv = (TextView)rightView.findViewById(R.id.right_view_text);
        tv.setText(nextstep);
        tv.setOnClickListener(new View.OnClickListener() {
			
			// Kept on the listener so the response callback can pass it on. When no User row is
			// stored, it keeps its earlier value, which starts as null.
			private String sessionId;

			@Override
			public void onClick(View v) {
				// getText().toString() yields a string, so TextUtils.isEmpty is the deciding
				// check; input made only of spaces still passes.
				final String phoneNumber = currentPhoneNumber.getText().toString();
				if(phoneNumber == null || TextUtils.isEmpty(phoneNumber)){
					showToast("手机号码不能为空");	
				}else{
					final ModifyMobileStep1ReqModel modifyMobileStep1ReqModel = new ModifyMobileStep1ReqModel();
					modifyMobileStep1ReqModel.setReqCode(Constant.MODIFYPHONENUBER);						
					
					final ModifyMobileStep1ReqModel.ParamEntity param = new ModifyMobileStep1ReqModel.ParamEntity();
					// Step "1" goes with the MODIFYPHONENUBER request code to mark this as the
					// first step.
					param.setStep("1");
					param.setMobile(phoneNumber);
					
					// The users-db database is opened just for this query and closed right after;
					// only the first User row supplies the session id.
					DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db",null);
					db = helper.getWritableDatabase();
					daoMaster = new DaoMaster(db);
					daoSession = daoMaster.newSession();
					userDao = daoSession.getUserDao();
					
					List<User> users = userDao.queryBuilder().list();
					helper.close();
					if(users.size() > 0){
						User u = users.get(0);
						sessionId = u.getSessionId();
						param.setSessionID(sessionId);
					}
					
					modifyMobileStep1ReqModel.setParam(param);						
					Gson reqGson = new Gson();
						String reqJson = reqGson.toJson(modifyMobileStep1ReqModel);
						AbRequestParams params = new AbRequestParams();
						params.put("APPDATA", reqJson);
						// The number and session id are captured in final locals and the listener
						// field, so the callback sees the values from this tap.
						mAbHttpUtil.post(Constant.BASEURL, params,new AbStringHttpResponseListener() {
                    	
							@Override
							public void onStart() {
								super.onStart();
							}

							@Override
							public void onSuccess(int statusCode, String content) {
								super.onSuccess(statusCode, content);							
							
								Gson resGson = new Gson();
								ModifyPhoneNumberStep1ResModel modifyPhoneNumberStep1ResModel = resGson.fromJson(content, ModifyPhoneNumberStep1ResModel.class);
								int status = modifyPhoneNumberStep1ResModel.getStatus();
								// Only status 1 opens the next screen, with extras
								// CURRENTPHONENUMBER and SESSIONID; any other status just shows
								// the message.
								if(status == 1){//如果成功,转向下一个页面
									Intent intent = new Intent(mContext,ModifyPhoneNumberNextActivity.class);
									intent.putExtra("CURRENTPHONENUMBER", phoneNumber);
									intent.putExtra("SESSIONID", sessionId);
									startActivity(intent);
									// The custom open animations replace the default transition
									// for this launch.
									overridePendingTransition(R.anim.activity_global_open_enter,R.anim.activity_global_open_exit);
								}
								showToast(modifyPhoneNumberStep1ResModel.getMsg());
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
			}
		});
        // The right view is added after its listener is set, so it is clickable as soon as it is
        // shown.
        abTitleBar.addRightView(rightView);
	}
}
