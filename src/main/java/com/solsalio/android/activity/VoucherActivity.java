/*
 * A voucher search screen. It asks the server for hot words, shows them in a grid, and returns the
 * typed keyword to the calling activity. init styles the title bar and calls initView. initView
 * builds a HOTWORD request with type "5", adds the first stored user's session id when auto-login
 * is on, and posts the request as JSON under "APPDATA". A successful response fills the grid.
 * Search either shows a toast for empty input, or sets result 10022 with the keyword and finishes.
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
import com.solsalio.android.adapter.VoucherMultipleTypeHotAdapter;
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

public class VoucherActivity extends AbActivity {

    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @Bind(R.id.gv) GridView gv;
    @BindString(R.string.voucher) String voucher;
    @Bind(R.id.search) TextView search;
    @Bind(R.id.keyword) EditText keyword;

    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    /**
     * Rebuilt on each successful response; the grid's adapter is built on this list.
     */
    private List<MultipleTypeHotWordModel> list;
    private VoucherMultipleTypeHotAdapter adapter;
    private MultipleTypeHotWordModel model;
    /**
     * These database fields are assigned only when auto-login is on; otherwise they stay null.
     */
    private UserDao userDao;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);
        init();
    }

    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        mContext = VoucherActivity.this;
        // mContext must be set first, because the HTTP helper and initView both use it.
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(voucher);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }


    private void initView() {
        HotWordReqModel hotWordReqModel = new HotWordReqModel();
        hotWordReqModel.setReqCode(Constant.HOTWORD);
        HotWordReqModel.ParamEntity param = new HotWordReqModel.ParamEntity();
        param.setTypeID("5");
        // The auto-login flag from the application decides whether a session id is added.
        boolean isAutoLogin = ((MyApplication) getApplication()).getIsAutoLogin();
        if (isAutoLogin) {
            DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = openHelper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder().list();
            // Only the first stored user is used. With no stored users, the request goes out
            // without a session id.
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        }
        hotWordReqModel.setParam(param);
        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        // The whole request model becomes one JSON string, sent as the single form field
        // "APPDATA".
        String json = reqGson.toJson(hotWordReqModel);
        params.put("APPDATA", json);
        // The grid is filled only in onSuccess; onFailure and onFinish add nothing to the base
        // behavior.
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                HotWordResModel hotWordResModel = resGson.fromJson(content, HotWordResModel.class);
                // Status 1 means success. Any other status leaves the grid as it was.
                if (hotWordResModel.getStatus() == 1) {
                    List<HotWordResModel.InfoEntity> info = hotWordResModel.getInfo();
                    list = new ArrayList<MultipleTypeHotWordModel>();
                    for (int i = 0; i < info.size(); i++) {
                        model = new MultipleTypeHotWordModel();
                        model.setHotName(info.get(i).getKeywords());
                        // Every entry gets view type 1, so the adapter receives one kind of row
                        // here.
                        model.setType(1);
                        // Type "1" marks an ad. "2" and any other value are treated as non-ads.
                        if (info.get(i).getType().equals("1")) {
                            model.setIsAd(true);
                        } else if (info.get(i).getType().equals("2")) {
                            model.setIsAd(false);
                        } else {
                            model.setIsAd(false);
                        }
                        list.add(model);
                    }
                    // A new adapter replaces any earlier one, built on the new list.
                    adapter = new VoucherMultipleTypeHotAdapter(mContext, list);
                    gv.setAdapter(adapter);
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

    @OnClick({R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                String s = keyword.getText().toString();
                // TextUtils.isEmpty is true only for an empty string. Input of two spaces, for
                // example, passes and is returned as the keyword.
                if (TextUtils.isEmpty(s)) {
                    this.showToast("亲,你还没有输入搜索内容哦~");
                } else {
                    Intent intent = new Intent();
                    // The caller gets result code 10022, with TYPE "VOUCHERS" and KEYWORD set to
                    // the text typed.
                    intent.putExtra("TYPE", "VOUCHERS");
                    intent.putExtra("KEYWORD", s);
                    setResult(10022, intent);
                    finish();
                }
                break;
        }
    }
}
