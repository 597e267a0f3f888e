/*
 * Shows search results for a keyword passed in by the previous screen. onCreate sets the layout,
 * binds views and resources and styles the title bar. initScreenCondition then shows a loading
 * view and sends one POST request for the first page. On a successful response with a result list,
 * it adds a fully expanded ExpandableListView to the bound container. The request's session id
 * comes from the first user stored in the local database, whenever one exists, and onFinish swaps
 * the loading view for the list.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.IndexSearchResultAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.IndexSearchResultReqModel;
import com.solsalio.android.model.IndexSearchResultResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

public class IndexSearchResultActivity extends AbActivity {

    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;

    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;
    @Bind(R.id.linerlayout)
    LinearLayout linerlayout;

    private Context mContext;
    //代码中创建的ExpandableListView
    private ExpandableListView expandableListView;
    private AbHttpUtil mAbHttpUtil;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    private String sessionId;
    /**
     * currentPage is sent as the nowPage string; it starts at 1, so the request asks for page "1".
     */
    private int currentPage = 1;//默认为1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_indexsearchresult);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTitlebar();
        initScreenCondition();
    }

    /**
     * init titlebar
     */
    private void initTitlebar() {
        //初始化TitleBar
        AbTitleBar mAbTitleBar = getTitleBar();
        mAbTitleBar.getLayoutParams().height = titlebar_height;
        //标题栏样式属性
        mAbTitleBar.setTitleText("搜索结果");
        mAbTitleBar.setTitleTextSize(titlebar_font_size);
        mAbTitleBar.setBackgroundColor(bgColor);
        //加载自定义左视图
        mAbTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        mAbTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexSearchResultActivity.this.finish();
            }
        });
    }

    /**
     * init ScreenCondition
     */
    private void initScreenCondition() {
        mContext = IndexSearchResultActivity.this;
        //创建AbHttpUtil对象
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        // The list is built here, before the request, so both onSuccess and onFinish reach the
        // same instance.
        expandableListView = new ExpandableListView(mContext);
        //先显示gif图片
        rl_gif.setVisibility(View.VISIBLE);
        //设置ExpandableListView不可见，直到请求结束才显示
        expandableListView.setVisibility(View.GONE);
        //1、初始化请求类
        IndexSearchResultReqModel indexSearchResultReqModel = new IndexSearchResultReqModel();
        //2、设置值，reqCode和sessionID
        //2.1、设置reqCode
        indexSearchResultReqModel.setReqCode(Constant.INDEXSEARCH);
        IndexSearchResultReqModel.ParamEntity param = new IndexSearchResultReqModel.ParamEntity();
        //设置当前页数
        param.setNowPage(String.valueOf(currentPage));
        //从上一个页面拿过来的用户搜索的关键字
        param.setKeywords(getIntent().getStringExtra("KEYWORD"));
        //设置显示多少个
        param.setPagesize(Constant.PAGESIZE);
        //用户本地数据库相关
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        if (list.size() > 0) {
            User user = list.get(0);
            //3、获得用户的sessionId并设置值
            sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }
        indexSearchResultReqModel.setParam(param);
        Gson reqGson = new Gson();
        String reqJsonStr = reqGson.toJson(indexSearchResultReqModel);
        //将请求约定好的参数对象转成json串
        AbRequestParams params = new AbRequestParams();
        //3.2、组装请求之所需的参数，如:APPDATA
        params.put("APPDATA", reqJsonStr);
        //4.3、开始发送网络请求
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

            // 开始执行前
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                //获得数据,解析返回的数据
                Gson resGson = new Gson();
                IndexSearchResultResModel indexSearchResultResModel = resGson.fromJson(content, IndexSearchResultResModel.class);
                //6、判断数据，状态为1时展示数据，最后提示返回的信息
                if (indexSearchResultResModel.getStatus() == 1) {
                    //如果请求数据成功，展示数据
                    //7、将第一次获取到的数据解析到视图上
                    if (indexSearchResultResModel.getInfo().getList() != null) {
                        // The adapter takes the whole response model, so the group and child
                        // counts come from it rather than from this code.
                        IndexSearchResultAdapter adapter = new IndexSearchResultAdapter(mContext, indexSearchResultResModel);
                        expandableListView.setAdapter(adapter);
                        expandableListView.setGroupIndicator(null);//去掉箭头
                        //默认展开
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            expandableListView.expandGroup(i);
                        }
                        //设置组不可点击，否则点击之后会收缩
                        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                // Returning true consumes the group click, so the default collapse
                                // never runs and the groups stay open.
                                return true;
                            }
                        });
                        // addView is reached only on this path, so the list joins the layout only
                        // when status is 1 and the result list is non-null.
                        linerlayout.addView(expandableListView);
                    } else {
                        showToast("没有内容~");
                    }
                }
                // The server's message is shown for every parsed response, so a status 1 reply
                // with no list shows two toasts in a row.
                showToast(indexSearchResultResModel.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding the loading view and showing the list happen here rather than in
                // onSuccess, so the loading view goes away when onFinish is called. The list only
                // appears if onSuccess attached it to the layout.
                rl_gif.setVisibility(View.GONE);
                expandableListView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with TCAgent.onPause below, so each visible period of this screen is
        // reported.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
}
