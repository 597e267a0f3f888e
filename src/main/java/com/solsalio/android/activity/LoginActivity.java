/*
 * Login screen. ButterKnife fills the views and resource values, then init styles the title bar,
 * adds a register link on the right and a return-to-main action on the left. Pressing login
 * serialises the phone number and password into JSON, which is posted as the APPDATA form field.
 * On status 1 the returned profile is stored as row 1 of the local users database, the
 * application's auto-login flag is set, and the main screen opens. TCAgent is told of each resume
 * and pause.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.LoginReqModel;
import com.solsalio.android.model.LoginResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.lang.reflect.Type;
import java.util.List;

public class LoginActivity extends AbActivity {

    private Context mContext;

    private AbHttpUtil mAbHttpUtil;
    private AbRequestParams params;
    /**
     * JSON of the last login request, rebuilt on every login click.
     */
    private String json;
    /**
     * Last parsed login response, replaced by each successful HTTP reply.
     */
    private LoginResModel model;
    /**
     * These database handles are created only inside a status-1 login reply, and each such reply
     * opens them again.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    /**
     * The four resource fields are zero or null until ButterKnife.bind runs in onCreate, and init
     * reads all of them.
     */
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindColor(R.color.common_light_green) int bgColor;
    @BindString(R.string.login) String login;

    @Bind(R.id.phoneNumber)EditText phoneNumber;
    @Bind(R.id.password)EditText password;
    @Bind(R.id.forgetPassword)TextView forgetPassword;
    @Bind(R.id.login)Button bt_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_login);
        // bind has to come before init, because init reads titlebar_height, login, bgColor and the
        // font size to style the title bar.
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
        mContext=LoginActivity.this;
        // The HTTP helper is obtained once here and reused for every login request.
        mAbHttpUtil=AbHttpUtil.getInstance(mContext);

        AbTitleBar abTitleBar = this.getTitleBar();
        // The height comes from getDimensionPixelSize, so it is already in pixels, as layout
        // params expect.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(login);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);

        //add right default view
        View rightViewTop = View.inflate(mContext, R.layout.titlebar_right_textview_layout, null);
        TextView tv_top=(TextView)rightViewTop.findViewById(R.id.right_view_text);
        FrameLayout fl_top=(FrameLayout)rightViewTop.findViewById(R.id.righttext);
        fl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, RegistActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            }
        });
        // The label of the right-hand view, which opens RegistActivity, is a literal and not a
        // string resource.
        tv_top.setText("注册");
        abTitleBar.addRightView(rightViewTop);
        // The left view finishes this screen and starts MainActivity in a cleared task instead of
        // only popping back.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
                Intent intent=new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_global_close_enter, R.anim.activity_global_close_exit);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first. MainActivity then starts in a cleared
        // task, so back behaves the same as the title bar's left view.
        super.onBackPressed();
        Intent intent=new Intent(mContext,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_global_close_enter, R.anim.activity_global_close_exit);
    }

    /**
     * Both clickable views share this handler, and the switch on the view id picks the branch.
     */
    @OnClick({R.id.forgetPassword, R.id.login})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.forgetPassword:
                Intent intent=new Intent(mContext,FindMyPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.login:
                LoginReqModel reqModel=new LoginReqModel();
                reqModel.setReqCode(Constant.LOGIN);

                LoginReqModel.ParamEntity p=new LoginReqModel.ParamEntity();
                // Field text is sent as typed, so an empty field goes out as an empty string.
                p.setMobile(phoneNumber.getText().toString());
                p.setPwd(password.getText().toString());

                reqModel.setParam(p);

                // For this non-generic class, the TypeToken type equals LoginReqModel.class, so
                // serialisation is the same as toJson(reqModel).
                Type type=new TypeToken<LoginReqModel>(){}.getType();
                Gson gson=new Gson();
                json=gson.toJson(reqModel,type);

                params =new AbRequestParams();
                // The whole request travels as one form field named APPDATA, and the same key is
                // used by the hot-word request in MerchantSearchActivity.
                params.put("APPDATA",json);

                mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);

                        Gson gson=new Gson();
                        model=gson.fromJson(content,LoginResModel.class);

                        // Only status 1 stores the user and navigates. Any other status just shows
                        // the server's message below.
                        if(model.getStatus()==1){
                            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
                            db = helper.getWritableDatabase();
                            daoMaster = new DaoMaster(db);
                            daoSession = daoMaster.newSession();
                            userDao = daoSession.getUserDao();

                            // All stored rows are read only to count them. The count decides
                            // between update and insert.
                            List<User> users=userDao.queryBuilder().list();
                            int size=users.size();

                            LoginResModel.InfoEntity u=model.getInfo();

                            // With one stored row, that row (key 1) is overwritten with the new
                            // profile and session id and auto-login is set. With zero rows, a new
                            // row with key 1 is inserted, and the flag is set only if insert
                            // returns a row id above 0. With two or more rows, nothing is written
                            // and the flag is left as it was, but the screen still closes.
                            if(1==size){
                                User user=new User(Long.valueOf(1),u.getHeadImg(),u.getUserName(),u.getEMail(),u.getRealName(),u.getSex(),
                                        u.getBirthday(),u.getContactAddress(),u.getMobile(),u.getSessionID());
                                userDao.update(user);
                                ((MyApplication)getApplication()).setIsAutoLogin(true);
                            }else if(0==size){
                                User user=new User(Long.valueOf(1),u.getHeadImg(),u.getUserName(),u.getEMail(),u.getRealName(),u.getSex(),
                                        u.getBirthday(),u.getContactAddress(),u.getMobile(),u.getSessionID());
                                long l=userDao.insert(user);
                                if(l>0){
                                    ((MyApplication)getApplication()).setIsAutoLogin(true);
                                }
                            }

                            LoginActivity.this.finish();
                            Intent intent=new Intent(mContext, MainActivity.class);
                            // CLEAR_TOP removes any activities above an existing MainActivity in
                            // the stack instead of stacking a second copy on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                            overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                        }
                        // The server message is shown after every parsed reply, whether login
                        // succeeded or not.
                        showToast(model.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        // A network or HTTP failure shows the fixed network-error text and leaves
                        // the screen open.
                        showToast(Constant.NETERROR);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
                break;
            default:
                break;
        }
    }

}
