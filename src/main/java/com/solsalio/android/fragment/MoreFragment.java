/*
 * Shows a menu screen of six rows that open other activities or check for an app update. When the
 * view is created, init sends a request with the ABOUTUS code, and a successful answer fills
 * payHelpUrl and aAout, which are later passed to the help and about screens. The update row reads
 * the app version and the first stored user's session id, posts them as JSON, and then acts on the
 * reply's isUptate value by showing a toast or starting one of two UpdateManagers. A progress
 * dialog stays on screen while the update request runs.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.AboutUsActivity;
import com.solsalio.android.activity.AdviseActivity;
import com.solsalio.android.activity.NetWorkCheckActivity;
import com.solsalio.android.activity.NotificationActivity;
import com.solsalio.android.activity.PayHelpActivity;
import com.solsalio.android.activity.UpdateManager;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.MoreReqModel;
import com.solsalio.android.model.MoreResModel;
import com.solsalio.android.model.UpdateReqModel;
import com.solsalio.android.model.UpdateResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ProgressBarUtil;

import java.util.List;

public class MoreFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView assigns each row, and the binder's unbind clears it; the
     * rows are null before binding.
     */
    @Bind(R.id.network)
    RelativeLayout network;
    @Bind(R.id.notification)
    RelativeLayout notification;
    @Bind(R.id.about)
    RelativeLayout about;
    @Bind(R.id.help)
    RelativeLayout help;
    @Bind(R.id.update)
    RelativeLayout update;
    @Bind(R.id.advise)
    RelativeLayout advise;
    /**
     * The database fields are set only when the update row is clicked. The database is opened
     * again on every click, and the helper is closed right after the user query.
     */
    private UserDao userDao;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * payHelpUrl and aAout stay null until init's request returns status 1, so tapping help or
     * about before then passes null extras.
     */
    private String payHelpUrl;
    private AbHttpUtil mAbHttpUtil;
    private Context mContext;
    private ProgressBarUtil progressDialog;
    private MoreResModel.InfoEntity.AAoutEntity aAout;
    /**
     * mUpdateManager handles an optional update and mUpdateManagerNecessary a forced one; each is
     * created fresh when its server answer arrives.
     */
    private UpdateManager mUpdateManager,mUpdateManagerNecessary;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init runs before inflation, so the about request is already on its way when the rows are
        // bound. It runs on every onCreateView, so each recreation of the view sends a new
        // request.
        init();

        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        View more = inflater.inflate(R.layout.fragment_more, null);
        ButterKnife.bind(this, more);
        return more;
    }

    /**
     * Each case starts its target activity and then applies the same pair of open animations.
     * overridePendingTransition must follow startActivity for it to affect that transition.
     */
    @OnClick({R.id.advise, R.id.notification, R.id.help, R.id.network, R.id.about, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advise:
                startActivity(new Intent(mContext, AdviseActivity.class));
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.notification:
                startActivity(new Intent(mContext, NotificationActivity.class));
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.help:
                // intent is declared here and reused by the network and about cases, which share
                // the switch's scope.
                Intent intent = new Intent(mContext, PayHelpActivity.class);
                Bundle data = new Bundle();
                data.putString("PAYHELPURL", payHelpUrl);
                intent.putExtras(data);
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.network:
                intent = new Intent(mContext, NetWorkCheckActivity.class);
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.about:
                intent = new Intent(mContext, AboutUsActivity.class);
                // putExtra accepts aAout, so its type is Serializable or Parcelable, and
                // AboutUsActivity reads it under the ABOUTUS key.
                intent.putExtra("ABOUTUS", aAout);
                startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.update:
                // Splits the version name on dots. For "2.3.1", version[0] is "2" and version[1]
                // is "3", and the third part is not sent.
                String version[]=getVersionName(mContext).split("\\.");
                UpdateReqModel updateReqModel = new UpdateReqModel();
                updateReqModel.setReqCode(Constant.UPDATE);
                UpdateReqModel.ParamEntity param = new UpdateReqModel.ParamEntity();
                param.setVersion1(version[0]);
                param.setVersion2(version[1]);

                // Opens users-db each time update is clicked, only to read the stored session.
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,
                        "users-db", null);
                db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                List<User> list = userDao.queryBuilder().list();
                helper.close();
                // Only the first row's session id is sent. With no stored users, the session
                // parameter is left unset.
                if (list.size() > 0) {
                    User user = list.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }

                updateReqModel.setParam(param);
                AbRequestParams params = new AbRequestParams();
                Gson reqGson = new Gson();
                // The whole request object is serialized with Gson and sent as one APPDATA form
                // field, the same format init uses.
                String json = reqGson.toJson(updateReqModel);
                params.put("APPDATA", json);
                mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        startProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Gson resGson = new Gson();
                        UpdateResModel updateResModel = resGson.fromJson(content, UpdateResModel.class);
                        // Replies whose status is not 1 are ignored without a message, and
                        // onFinish still closes the dialog.
                        if (updateResModel.getStatus() == 1) {
                            // An isUptate of 0 means the app is current. A value of 1 builds
                            // mUpdateManager and calls checkUpdateInfo. Any other value, such as
                            // 2, builds mUpdateManagerNecessary and calls downUpdateInfo.
                            if (updateResModel.getInfo().getIsUptate() == 0) {
                                Toast.makeText(mContext, "当前版本已经是最新版本了", Toast.LENGTH_SHORT).show();
                            } else if (updateResModel.getInfo().getIsUptate() == 1) { //=1自由更新
                                mUpdateManager = new UpdateManager(mContext);

                                mUpdateManager.checkUpdateInfo();
                            } else {  //=2强制更新
                                mUpdateManagerNecessary = new UpdateManager(mContext);

                                mUpdateManagerNecessary.downUpdateInfo();

                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        // The toast appends the response content to a fixed prefix.
                        Toast.makeText(mContext, "失败的情况为：" + content, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog that onStart opened, whether the request succeeded or
                        // failed.
                        stopProgressDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sets mContext and mAbHttpUtil, which onClick depends on, and then sends a request that
     * carries only the ABOUTUS code and an empty ParamEntity.
     */
    private void init() {
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        MoreReqModel moreReqModel = new MoreReqModel();
        moreReqModel.setReqCode(Constant.ABOUTUS);
        MoreReqModel.ParamEntity param = new MoreReqModel.ParamEntity();
        moreReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(moreReqModel);
        params.put("APPDATA", json);
        // A failure or a status other than 1 leaves payHelpUrl and aAout unchanged, and no dialog
        // is shown for this request.
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                MoreResModel moreResModel = resGson.fromJson(content, MoreResModel.class);
                if (moreResModel.getStatus() == 1) {
                    MoreResModel.InfoEntity info = moreResModel.getInfo();
                    payHelpUrl = info.getPayHelpUrl();
                    aAout = info.getAAout();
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

    /**
     * Reads the versionName of the package "com.solsalio.android". If that package is not found,
     * it returns null and the caller's split then fails.
     */
    private String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.solsalio.android", 0);
             versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * If a dialog already exists, it is shown again. Otherwise one is created with a loading
     * message, so two calls in a row show the same dialog.
     */
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressBarUtil.createDialog(mContext);
            progressDialog.setMessage("正在加载中...");
        }

        progressDialog.show();

    }

    /**
     * Does nothing when no dialog exists. After dismissing, the field is cleared, so the next
     * startProgressDialog builds a new dialog.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
