/*
 * Shows the signed-in user's notification messages as a list. onCreate sets the layout, binds the
 * views and resources, then has init build the title bar and call initView. initView reads the
 * first stored user row for its session id, serializes a page-1 request into one APPDATA form
 * field and posts it. When the response has status 1, each returned entry is copied into a
 * MessageModel and handed to a new MessageAdapter. When the request finishes, the loading GIF is
 * swapped for the list.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.MessageAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.MessageModel;
import com.solsalio.android.model.NotificationReqModel;
import com.solsalio.android.model.NotificationResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageCentralActivity extends AbActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until after setAbContentView and
     * bind have run.
     */
    @Bind(R.id.listview) ListView listview;// 列表
    @Bind(R.id.gifLoading) GifView gifloading;// gif
    @Bind(R.id.rl_gif) RelativeLayout rl_gif;

    @BindDimen(R.dimen.titlebar_height) int titlebar_height; // 标题栏的高度
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size; // 标题栏标题字体大小
    @BindColor(R.color.common_light_green) int bgColor; // 背景颜色
    @BindString(R.string.messagecentral) String messagecentral;
    @BindString(R.string.clear) String clear;


    /**
     * Sent as NowPage, so 1 becomes "1". Nothing in this class changes it, so only the first page
     * is requested.
     */
    private int currentPage = 1;// 当前页数
    private Context mContext;

    /**
     * Shared HTTP helper taken from AbHttpUtil.getInstance in init. initView posts through it.
     */
    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Rebuilt from scratch on every successful response. model only holds the last item that was
     * built.
     */
    private List<MessageModel> modelList;
    private MessageModel model;

    /**
     * Set on each initView call. The open helper is closed right after the user query, so these
     * are not reused for later queries.
     */
    private UserDao userDao;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;

    /**
     * setAbContentView must come before ButterKnife.bind so the view ids can be found. bind must
     * come before init because init reads the bound dimensions, color and strings.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_messagecentral);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with TCAgent.onPause so the analytics agent sees when this screen is in the
        // foreground.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    /**
     * mContext is set first because both AbHttpUtil.getInstance and initView use it.
     */
    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        // 标题栏
        AbTitleBar abTitleBar = this.getTitleBar();
        // The height is written straight into the existing layout params, in pixels from
        // getDimensionPixelSize.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(messagecentral);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 清空
        View rightTextView = View.inflate(this, R.layout.titlebar_right_textview_layout, null);
        TextView rightText = (TextView) rightTextView.findViewById(R.id.right_view_text);
        rightText.setText(clear);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("清空");
            }
        });
        abTitleBar.addRightView(rightTextView);


        initView();
    }

    /**
     * Sets the loading state, looks up the session, and sends the single page request. The view
     * swap back happens in the listener's onFinish.
     */
    private void initView() {

        // The list stays hidden and the GIF visible until onFinish reverses this.
        listview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);

        NotificationReqModel notificationReqModel = new NotificationReqModel();
        notificationReqModel.setReqCode(Constant.MESSAGECENTRAL);
        NotificationReqModel.ParamEntity param = new NotificationReqModel.ParamEntity();
        // 数据库数据获取
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        User user = list.get(0);
        String sessionId = user.getSessionId();

        // With no session id the user only gets a toast and no request is sent. onFinish then
        // never runs, so the loading GIF stays on screen.
        if (sessionId == null || TextUtils.isEmpty(sessionId)) {
            ToastUtil.showLongToast(mContext, "非法状态,请联系客服!");
        } else {
            param.setSessionID(sessionId);
            param.setNowPage(String.valueOf(currentPage));
            param.setPagesize(Constant.PAGESIZE);
            notificationReqModel.setParam(param);
            Gson reqGson = new Gson();
            // The whole request model becomes one JSON string, posted as the form field APPDATA to
            // Constant.BASEURL.
            String APPDATA = reqGson.toJson(notificationReqModel);
            AbRequestParams params = new AbRequestParams();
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
                    // status 1 means the list can be shown. Any other status leaves the ListView
                    // without a new adapter.
                    NotificationResModel notificationResModel = resGson.fromJson(content, NotificationResModel.class);
                    int status = notificationResModel.getStatus();
                    if (status == 1) {
                        List<NotificationResModel.InfoEntity.ListEntity> listEntity = notificationResModel.getInfo().getList();
                        modelList = new ArrayList<>();
                        // A null list still produces an adapter over an empty modelList, so an
                        // empty list is shown.
                        if (listEntity != null) {
                            for (int i = 0; i < listEntity.size(); i++) {
                                // Maps the fields one to one: title and content as they are,
                                // sendTime to date, type to msgType, and id to msgId.
                                model = new MessageModel();
                                model.setTitle(listEntity.get(i).getTitle());
                                model.setContent(listEntity.get(i).getContent());
                                model.setDate(listEntity.get(i).getSendTime());
                                model.setMsgType(listEntity.get(i).getType());
                                model.setMsgId(listEntity.get(i).getId());
                                modelList.add(model);
                            }
                        }
                        // A new adapter is built for each response and replaces whatever the
                        // ListView held before.
                        MessageAdapter adapter = new MessageAdapter(modelList, mContext);
                        listview.setAdapter(adapter);
                    }

                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    listview.setVisibility(View.VISIBLE);
                    rl_gif.setVisibility(View.GONE);
                }
            });
        }

    }


}
