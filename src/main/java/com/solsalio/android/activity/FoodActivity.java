/*
 * Shows a grid of hot food search words fetched from the server and lets the user type a keyword
 * that is handed back to the calling screen. onCreate sets the layout, binds views and resources,
 * then calls init, which styles the title bar from those bound values and calls initView. initView
 * sends one POST request, and its success callback fills the grid adapter. The session id added to
 * that request comes from the first stored user, and only when the app reports auto-login. A
 * search click returns the keyword through setResult and closes the screen.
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
import com.solsalio.android.adapter.FoodMultipleTypeHotAdapter;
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

public class FoodActivity extends AbActivity {

    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.keyword)
    EditText keyword;

    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.food)
    String food;

    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    private FoodMultipleTypeHotAdapter adapter;
    //定义集合存放数据
    private List<MultipleTypeHotWordModel> list;
    /**
     * model is reused as the current item while the response loop builds list, and each entry gets
     * a new instance.
     */
    private MultipleTypeHotWordModel model;
    //获得用户的sessionId
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and init
        // must come after bind because it reads the bound dimensions, colour and string.
        setAbContentView(R.layout.activity_food);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume is paired with the onPause call below, so TCAgent sees when this screen is
        // shown and hidden.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        mContext = FoodActivity.this;
        //创建AbHttpUtil对象
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        //初始化TitleBar
        AbTitleBar mAbTitleBar = getTitleBar();
        // Height and text size are pixel values that the binder read with getDimensionPixelSize.
        mAbTitleBar.getLayoutParams().height = titlebar_height;
        //标题栏样式属性
        mAbTitleBar.setTitleText(food);
        mAbTitleBar.setTitleTextSize(titlebar_font_size);
        mAbTitleBar.setBackgroundColor(bgColor);
        //加载自定义左视图
        mAbTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The custom left view acts as a back button: tapping it finishes the activity without
        // setting a result.
        mAbTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodActivity.this.finish();
            }
        });
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //1、准备数据
        //组装请求类
        HotWordReqModel hotWordReqModel = new HotWordReqModel();
        //设置值-请求流程码
        hotWordReqModel.setReqCode(Constant.HOTWORD);
        HotWordReqModel.ParamEntity param = new HotWordReqModel.ParamEntity();
        //设置值=typeid
        param.setTypeID("1");
        //判断用户的登陆情况，如果是登陆需要sessionid
        //通过app的全局变量得到用户自动登陆的状态
        boolean isAutoLogin = ((MyApplication) this.getApplication()).getIsAutoLogin();
        if (isAutoLogin) {
            //用户数据库相关
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            // This local list holds the stored users and shadows the field of the same name; it is
            // read fully before the helper is closed.
            List<User> list = userDao.queryBuilder().list();
            helper.close();
            //如果数据库中有值，取第一个用户的sessionId
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        }
        hotWordReqModel.setParam(param);
        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        // The whole request object is serialised to one JSON string and sent as the single form
        // field APPDATA; without auto-login or a stored user, the session id is simply left unset.
        String json = reqGson.toJson(hotWordReqModel);
        params.put("APPDATA", json);
        //发送网络请求
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

            // 开始执行前
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                //网络请求成功
                //解析返回的数据
                Gson resGson = new Gson();
                HotWordResModel hotWordResModel = resGson.fromJson(content, HotWordResModel.class);
                // Only status 1 rebuilds the grid; any other status, and onFailure, leave the grid
                // as it was.
                if (hotWordResModel.getStatus() == 1) {
                    //数据请求成功
                    List<HotWordResModel.InfoEntity> info = hotWordResModel.getInfo();
                    //定义集合存放数据
                    list = new ArrayList<>();
                    for (int i = 0; i < info.size(); i++) {
                        model = new MultipleTypeHotWordModel();
                        model.setHotName(info.get(i).getKeywords());
                        // Every item gets type 1, and isAd is true only when the server type is
                        // the string "1": types "1", "2" and "3" give true, false, false.
                        model.setType(1);
                        //广告标识
                        if (info.get(i).getType().equals("1")) {
                            //是广告
                            model.setIsAd(true);
                        } else if (info.get(i).getType().equals("2")) {
                            //不是广告
                            model.setIsAd(false);
                        } else {
                            model.setIsAd(false);
                        }
                        list.add(model);
                    }
                    //初始化适配器
                    adapter = new FoodMultipleTypeHotAdapter(mContext, list);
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
                //获得关键字
                String keywordStr = keyword.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length, so a keyword of spaces
                // such as "  " is not rejected and is returned unchanged.
                if (TextUtils.isEmpty(keywordStr)) {
                    showToast("亲,你还没有输入搜索内容哦~");
                } else {
                    //如果不为空，那么带着结果返回上一页面
                    //携带TYPE,KEYWORD
                    Intent intent = new Intent();
                    // These extras go back with result code 10021, which is the code the calling
                    // activity receives in onActivityResult.
                    intent.putExtra("TYPE", "FOOD");
                    intent.putExtra("KEYWORD", keywordStr);
                    //设置codeid
                    setResult(10021, intent);
                    FoodActivity.this.finish();
                }
                break;
        }
    }
}
