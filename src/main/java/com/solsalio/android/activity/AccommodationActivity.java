/*
 * Shows accommodation hot search words in a grid and returns a typed keyword to the calling
 * screen. onCreate binds views through ButterKnife, then init styles the title bar and calls
 * initView. initView builds a HOTWORD request for type id 2, adds a session id from the local user
 * database when auto-login is on, and posts the request as JSON. A reply with status 1 is turned
 * into MultipleTypeHotWordModel items for the grid adapter. Tapping search with non-empty text
 * finishes with result code 10023, a TYPE of ACCOMMODATION and the KEYWORD.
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
import com.solsalio.android.adapter.AccommodationMultipleTypeHotAdapter;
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

/**
 * @description:住宿主题
 */
public class AccommodationActivity extends AbActivity {

    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindString(R.string.accommodation) String accommodation;
    @Bind(R.id.keyword) EditText keyword;
    @Bind(R.id.gv) GridView gv;
    @Bind(R.id.search) TextView search;
    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    /**
     * Rebuilt from scratch on each successful response. model only holds the item being built in
     * the current loop pass.
     */
    private List<MultipleTypeHotWordModel> list;
    private MultipleTypeHotWordModel model;
    private AccommodationMultipleTypeHotAdapter adapter;


    // 声明一个帮助类,在com.solsalio.android.model.db.core包下自带
    private DaoMaster daoMaster;
    // 声明一个管理类,也是内置的
    private DaoSession daoSession;
    // 声明一个数据库
    private SQLiteDatabase db;
    /**
     * These database objects are opened and used only inside the auto-login branch of initView.
     */
    private UserDao userDao;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_accommodation);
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
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        //标题栏的设置
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(accommodation);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);

        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        HotWordReqModel hotWordReqModel = new HotWordReqModel();
        hotWordReqModel.setReqCode(Constant.HOTWORD);
        HotWordReqModel.ParamEntity param = new HotWordReqModel.ParamEntity();
        param.setTypeID("2");

        // The stored session id is attached only when auto-login is on; otherwise the request goes
        // without one.
        if (((MyApplication) getApplication()).getIsAutoLogin()) {
            DaoMaster.DevOpenHelper helper =
                new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            // list() loads every stored user into memory, so closing the helper afterwards does
            // not affect the results.
            List<User> list = userDao.queryBuilder().list();
            helper.close();
            // Only the first stored user is used. An empty table leaves the session id unset.
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        }
        hotWordReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(hotWordReqModel);
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override public void onStart() {
                super.onStart();
            }

            @Override public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                HotWordResModel hotWordResModel = resGson.fromJson(content, HotWordResModel.class);
                // Any status other than 1 leaves the grid as it was. The failure and lifecycle
                // overrides only call the base listener.
                if (hotWordResModel.getStatus() == 1) {
                    List<HotWordResModel.InfoEntity> info = hotWordResModel.getInfo();
                    list = new ArrayList<>();
                    for (int i = 0; i < info.size(); i++) {
                        model = new MultipleTypeHotWordModel();
                        model.setHotName(info.get(i).getKeywords());
                        // Every entry gets view type 1; only the ad flag varies.
                        model.setType(1);
                        // Only type "1" marks an ad. Entries with types "1", "2" and "3" give isAd
                        // true, false and false.
                        if (info.get(i).getType().equals("1")) {
                            model.setIsAd(true);
                        } else if (info.get(i).getType().equals("2")) {
                            model.setIsAd(false);
                        } else {
                            model.setIsAd(false);
                        }
                        list.add(model);
                    }
                    // Each successful response creates a new adapter that replaces any earlier
                    // one.
                    adapter = new AccommodationMultipleTypeHotAdapter(mContext, list);
                    gv.setAdapter(adapter);
                }
            }

            @Override public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The generated binder attaches this method to the search view, and the switch handles only
     * that id.
     */
    @OnClick(R.id.search) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                String keywordStr = keyword.getText().toString();
                // TextUtils.isEmpty rejects only a null or empty string, so input made only of
                // spaces is still sent back.
                if (TextUtils.isEmpty(keywordStr)) {
                    showToast("亲,你还没有输入搜索内容哦~");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("TYPE", "ACCOMMODATION");
                    intent.putExtra("KEYWORD", keywordStr);
                    // The calling screen must check for result code 10023 and the TYPE extra to
                    // recognise this result.
                    setResult(10023, intent);
                    finish();
                }
                break;

            default:
                break;
        }
    }
}
