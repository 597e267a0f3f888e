/*
 * Lets the user change the pay password by entering the old password, a new one, and the new one
 * again. The title bar gets a back button and a confirm text button. Tapping confirm first checks
 * that the two new entries match. If they do, it reads the first stored user for the session id
 * and mobile, builds a request holding all three passwords, serializes it into the APPDATA form
 * field and posts it to Constant.BASEURL. The server's message is then shown as a toast.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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
import com.solsalio.android.model.ModifyMyPayPwdResModel;
import com.solsalio.android.model.ModifyPayPwdReqModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

public class ModifyMyPayPwdActivity extends AbActivity {

    @Bind(R.id.originalPassword)EditText originalPassword;
    @Bind(R.id.newPassword)EditText newPassword;
    @Bind(R.id.confirmNewPassword)EditText confirmNewPassword;

    @BindDimen(R.dimen.titlebar_height) int titlebar_height; // 标题栏的高度
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size; // 标题栏标题字体大小
    @BindColor(R.color.common_light_green) int bgColor; // 背景颜色
    @BindString(R.string.modifypaypassword) String modifypaypassword; //支付密码

    private Context mContext;
    /**
     * Set in init, before the title bar listener can run and post through it.
     */
    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Reassigned on every confirm tap. The helper that opens them is closed right after the user
     * query.
     */
    private UserDao userDao;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_modifymypaypwd);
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
     * mContext is assigned first because AbHttpUtil.getInstance and initTitlebar both use it.
     */
    private void init() {
        mContext = this;
        this.mAbHttpUtil = AbHttpUtil.getInstance(this.mContext);
        initTitlebar();
    }

    // 设置titlebar
    private void initTitlebar() {
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(modifypaypassword);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 确定
        View rightTextView = View.inflate(mContext, R.layout.titlebar_right_textview_layout, null);
        TextView rightText = (TextView) rightTextView.findViewById(R.id.right_view_text);
        // The listener is on the FrameLayout with id righttext rather than on the TextView, so the
        // whole frame area counts as a tap.
        final FrameLayout fl = (FrameLayout) rightTextView.findViewById(R.id.righttext);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String originalPwd = originalPassword.getText().toString();
                String newPwd = newPassword.getText().toString();
                String confirmNewPwd = confirmNewPassword.getText().toString();
              // Compares the exact strings, so "1234" and "1234 " do not match, and the toast
              // shows with no request sent. Two empty fields are equal and pass this check.
              if(!newPwd.equals(confirmNewPwd)){
                  showToast("新密码两次输入不一致!");
              }else{
                  ModifyPayPwdReqModel modifyPayPwdReqModel = new ModifyPayPwdReqModel();
                  modifyPayPwdReqModel.setReqCode(Constant.MODIFYPAYPWD);
                  ModifyPayPwdReqModel.ParamEntity param = new ModifyPayPwdReqModel.ParamEntity();
                  param.setStep("3");
                  // 数据库数据获取
                  DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
                  db = helper.getWritableDatabase();
                  daoMaster = new DaoMaster(db);
                  daoSession = daoMaster.newSession();
                  userDao = daoSession.getUserDao();
                  List<User> list = userDao.queryBuilder().list();
                  helper.close();
                  // With no stored user, the session id and mobile are left unset and the request
                  // is still sent.
                  if (list.size() > 0) {
                      User user = list.get(0);
                      param.setSessionID(user.getSessionId());
                      param.setMobile(user.getPhoneNumber());
                  }
                  // The passwords go into the request exactly as typed. No length or format checks
                  // happen on this screen.
                  param.setOldPwd(originalPwd);
                  param.setNewPwd(newPwd);
                  param.setConfirmPwd(confirmNewPwd);
                  modifyPayPwdReqModel.setParam(param);
                  AbRequestParams params = new AbRequestParams();
                  Gson reqGson = new Gson();
                  String APPDATA = reqGson.toJson(modifyPayPwdReqModel);
                  params.put("APPDATA", APPDATA);

                  mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                      @Override
                      public void onStart() {
                          super.onStart();
                      }

                      @Override
                      public void onSuccess(int statusCode, String content) {
                          super.onSuccess(statusCode, content);
                          Gson resGson = new Gson();
                          // Whatever the status, the server's msg string is what the user sees.
                          ModifyMyPayPwdResModel modifyMyPayPwdResModel = resGson.fromJson(content, ModifyMyPayPwdResModel.class);
                          int status = modifyMyPayPwdResModel.getStatus();
                          if(status == 1){
                              showToast(modifyMyPayPwdResModel.getMsg());
                          }else{
                              showToast(modifyMyPayPwdResModel.getMsg());
                          }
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
        rightText.setText("确定");
        // addRightView attaches the inflated view, including the listener already set on its
        // frame.
        abTitleBar.addRightView(rightTextView);

        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
