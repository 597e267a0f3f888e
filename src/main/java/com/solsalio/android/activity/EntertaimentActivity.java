/*
 * Shows a grid of entertainment hot keywords and returns a typed keyword to the page that opened
 * it. onCreate sets the layout and binds views and resources. init then styles the title bar and
 * calls initView, which posts a hot-word request as JSON, carrying the first stored user's session
 * ID when auto-login is on. The success callback maps each reply entry to a
 * MultipleTypeHotWordModel and shows the list through a new adapter. A non-empty keyword on search
 * sets result 10024 with TYPE and KEYWORD extras, then finishes.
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
import com.solsalio.android.adapter.EntertaimentMultipleTypeHotAdapter;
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
 * desc:娱乐页面
 */
public class EntertaimentActivity extends AbActivity{
    /**
     * Reused by the reply loop for each entry as it is built; after a reply it is left pointing at
     * the last one.
     */
    private MultipleTypeHotWordModel model;
    /**
     * A fresh list is made on every successful reply, so earlier entries never mix in.
     */
    private List<MultipleTypeHotWordModel> list;
    private EntertaimentMultipleTypeHotAdapter adapter;
    private AbHttpUtil mAbHttpUtil;
    private Context mContext;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.keyword)
    EditText keyword;
    /**
     * These database fields are only set when auto-login is on, and the helper closes the database
     * straight after the query.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    /**
     * Filled from resources by ButterKnife.bind before init applies them to the title bar.
     */
    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindString(R.string.entertaiment)
    String entertaiment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_entertaiment);
        // Must follow setAbContentView so the views exist to look up, and must precede init, which
        // reads the bound resource values.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reported to TCAgent is paired with the onPause report below.
        TCAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        mContext = this;
        // The HTTP helper and the later adapter both take mContext, so it is set first.
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        AbTitleBar abTitleBar = this.getTitleBar();
        // The bound dimension is applied as a raw pixel height, overriding the layout's own value.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(entertaiment);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left view closes the page without setting a result.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The request is sent immediately; the grid stays empty until a successful reply.
        initView();
    }

    private void initView() {
        HotWordReqModel hotWordReqModel = new HotWordReqModel();
        hotWordReqModel.setReqCode(Constant.HOTWORD);
        HotWordReqModel.ParamEntity param = new HotWordReqModel.ParamEntity();
        // This page asks with type ID "3"; the combination page sends "4" through the same model.
        param.setTypeID("3");
        // Without the auto-login flag the request carries no session ID.
        if (((MyApplication)this.getApplication()).getIsAutoLogin()) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            // A new database handle is opened on each call and closed once the user is read.
            this.db = helper.getWritableDatabase();
            this.daoMaster = new DaoMaster(db);
            this.daoSession = daoMaster.newSession();
            this.userDao = daoSession.getUserDao();
            List<User> userList = userDao.queryBuilder().list();
            helper.close();
            // With no stored user the session ID stays unset; with several users, only the first
            // one returned is used.
            if (0 < userList.size()) {
                User user = userList.get(0);
                String sessionID = user.getSessionId();
                param.setSessionID(sessionID);
            }
        }
        hotWordReqModel.setParam(param);
        AbRequestParams abRequestParams = new AbRequestParams();
        Gson gson = new Gson();
        // The request code, type ID and optional session ID are serialized together into the
        // single APPDATA form field.
        String appdata = gson.toJson(hotWordReqModel);
        abRequestParams.put("APPDATA", appdata);
        mAbHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson gson = new Gson();
                HotWordResModel hotWordResModel = gson.fromJson(content, HotWordResModel.class);
                int status = hotWordResModel.getStatus();
                // Only status 1 fills the grid; any other status returns and leaves the grid
                // unchanged.
                if (1==status) {
                    List<HotWordResModel.InfoEntity> infoEntityList = hotWordResModel.getInfo();
                    list = new ArrayList<>();
                    for (int j = 0; j < infoEntityList.size(); j++) {
                        model = new MultipleTypeHotWordModel();
                        model.setHotName(infoEntityList.get(j).getKeywords());
                        // Every entry gets display type 1.
                        model.setType(1);
                        // Only type "1" is an ad. Type "2" and any other value are plain: types
                        // "1", "2" and "9" give isAd true, false, false.
                        if(infoEntityList.get(j).getType().equals("1")) {
                            model.setIsAd(true);
                        } else if (infoEntityList.get(j).getType().equals("2")) {
                            model.setIsAd(false);
                        } else {
                            model.setIsAd(false);
                        }
                        list.add(model);
                    }
                    // A new adapter over the new list replaces any previous one.
                    adapter = new EntertaimentMultipleTypeHotAdapter(mContext, list);
                    gv.setAdapter(adapter);
                } else {
                    return;
                }
            }

            // On failure only the base handling runs, and the grid keeps its current content.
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

    @OnClick({R.id.search})
    public void onClick(View view) {
        // Only the search id is handled; other views fall through and nothing happens.
        switch (view.getId()) {
            case R.id.search:
                String entertaimentStr = keyword.getText().toString();
                // An empty or null keyword shows a toast and keeps the page open; a keyword made
                // only of spaces still counts as input.
                if (TextUtils.isEmpty(entertaimentStr)) {
                    this.showToast("亲,你还没有输入搜索内容哦~");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("TYPE", "ENTERTAIMENT");
                intent.putExtra("KEYWORD", entertaimentStr);
                // Result code 10024 with TYPE "ENTERTAIMENT" marks the keyword as coming from this
                // page; the combination page uses 10020 with "COMBINATION".
                this.setResult(10024, intent);
                this.finish();
                break;
        }
    }
}
