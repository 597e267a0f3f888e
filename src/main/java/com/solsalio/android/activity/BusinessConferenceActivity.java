/*
 * Shows business-conference hot search words in a grid and returns a typed keyword to the calling
 * activity. onCreate inflates the layout and binds views, then init styles the title bar and
 * initView posts a hot-word request. That request carries the stored user's session ID when
 * auto-login is on. The asynchronous response builds one grid item per returned keyword, marked as
 * ad or plain. Tapping search with non-empty text ends the activity with result code 10025 and
 * TYPE/KEYWORD extras.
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
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.BusinessConferenceMultipleTypeHotAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.HotWordReqModel;
import com.solsalio.android.model.HotWordResModel;
import com.solsalio.android.model.MultipleTypeHotWordModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.ArrayList;
import java.util.List;

//商务会议
public class BusinessConferenceActivity extends AbActivity{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.keyword)
    EditText keyword;

    /**
     * Resource values used by init to style the title bar; they are set during bind, so init must
     * run after it.
     */
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.businessconference)
    String businessconference;

    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    private BusinessConferenceMultipleTypeHotAdapter adapter;
    /**
     * Rebuilt on each successful response, while model holds only the last item created in the
     * loop.
     */
    private List<MultipleTypeHotWordModel> list;
    private MultipleTypeHotWordModel model;

    /**
     * Opened in initView only when auto-login is on; otherwise these stay null.
     */
    private UserDao userDao;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setAbContentView(R.layout.activity_voucher);
        // Binding must come before init, which reads the bound title-bar height, font size, color
        // and title string.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with TCAgent.onPause in onPause.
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

        AbTitleBar abTitleBar = getTitleBar();
        // The height is in pixels from getDimensionPixelSize, and the existing layout params
        // object is changed in place.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(businessconference);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left title-bar view closes the screen without setting a result.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView(){
        HotWordReqModel reqModel = new HotWordReqModel();
        reqModel.setReqCode(Constant.HOTWORD);
        HotWordReqModel.ParamEntity paramEntity = new HotWordReqModel.ParamEntity();
        // Fixed type ID sent with every hot-word request from this screen.
        paramEntity.setTypeID("6");
        // A session ID is attached only when auto-login is on and the user table has at least one
        // row. In that case the first row returned is used.
        if (((MyApplication) getApplication()).getIsAutoLogin()) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            //注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();

            List<User> userList = userDao.queryBuilder().list();
            // Closing the helper right after the query also closes db, so db, daoSession and
            // userDao are not usable later.
            helper.close();

            if(userList.size() > 0){
                User user = userList.get(0);
                String sessionId =  user.getSessionId();
                paramEntity.setSessionID(sessionId);
            }
        }
        reqModel.setParam(paramEntity);
        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(reqModel);
        // The whole request goes out as one JSON string under the APPDATA form field.
        params.put("APPDATA", json);

        // The callback runs later. gv is filled only on success, and a failure leaves the grid
        // empty with no message.
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                HotWordResModel resModel = resGson.fromJson(content, HotWordResModel.class);
                // Only status 1 fills the grid; any other status leaves it unchanged.
                if(resModel.getStatus() == 1){
                    List<HotWordResModel.InfoEntity> infoList = resModel.getInfo();
                    list = new ArrayList<MultipleTypeHotWordModel>();
                    for(int i = 0;i < infoList.size();i ++){
                        model = new MultipleTypeHotWordModel();
                        model.setHotName(infoList.get(i).getKeywords());
                        // Every item gets type 1, so this screen produces a single item type for
                        // the adapter.
                        model.setType(1);
                        // Any type string other than "1" is rendered as a plain word.
                        if(infoList.get(i).getType().equals("1")){
                            //广告热词
                            model.setIsAd(true);
                        }else if(infoList.get(i).getType().equals("2")){
                            //普通热词
                            model.setIsAd(false);
                        }else{
                            //默认普通热词样式
                            model.setIsAd(false);
                        }
                        list.add(model);
                    }

                    // A new adapter replaces any earlier one, so a repeated response redraws the
                    // grid from scratch.
                    adapter = new BusinessConferenceMultipleTypeHotAdapter(mContext,list);
                    gv.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @OnClick({R.id.search})
    public void onClick(View v) {
        // Only the search id is bound to this handler, so the switch has one case.
        switch (v.getId()) {
            case R.id.search:{
                String key = keyword.getText().toString();
                // Empty text only shows a toast and keeps the screen open. Whitespace-only text
                // passes this check.
                if(TextUtils.isEmpty(key)){
                    showToast("亲,你还没有输入搜索内容哦~");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("TYPE", "BUSINESSCONFERENCE");
                    intent.putExtra("KEYWORD",key);
                    // finish delivers result code 10025 with TYPE "BUSINESSCONFERENCE" and the
                    // KEYWORD to the activity that started this one.
                    setResult(10025,intent);
                    finish();
                }
            }break;
        }
    }
}
