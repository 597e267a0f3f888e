/*
 * Search entry screen. While a hot-keyword request runs, a loading view replaces the main content.
 * The returned keywords fill the grid, and each one is marked as an ad or not by its type. Every
 * resume reloads saved search records from shared preferences into the list. Search opens
 * BusinessSearchResultActivity with the typed text, and back closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.IndexSearchRecordAdapter;
import com.solsalio.android.adapter.MerchantMultipleTypeHotAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.HotWordReqModel;
import com.solsalio.android.model.HotWordResModel;
import com.solsalio.android.model.MultipleTypeHotWordModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MerchantSearchActivity extends AbActivity {

    @Bind(R.id.rl_gif)RelativeLayout rl_gif;
    @Bind(R.id.gv)GridView gv;
    @Bind(R.id.searchbox)EditText searchbox;
    @Bind(R.id.back)ImageView back;
    @Bind(R.id.mainView)LinearLayout mainView;
    @Bind(R.id.search)TextView search;
    @Bind(R.id.listview)ListView listview;

    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    private List<MultipleTypeHotWordModel> list;
    private MultipleTypeHotWordModel model;
    private MerchantMultipleTypeHotAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantsearch);
        // bind must come before init, because init toggles mainView and rl_gif right away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        mContext = MerchantSearchActivity.this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        // The loading view stays up until onFinish swaps the two back, which it does after both
        // success and failure.
        mainView.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);

        HotWordReqModel hotWordReqModel=new HotWordReqModel();
        hotWordReqModel.setReqCode(Constant.HOTWORD);

        HotWordReqModel.ParamEntity param=new HotWordReqModel.ParamEntity();
        // The type id is sent as the string "8" on every hot-word request.
        param.setTypeID("8");

        // A session id is added only when the auto-login flag is set and at least one user row
        // exists. The first row's id is used, and the helper is closed once the rows are read.
        if(((MyApplication)this.getApplication()).getIsAutoLogin()){
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();

            List<User> users=userDao.queryBuilder().list();
            helper.close();
            if(users.size()>0){
                User user=users.get(0);
                String SessionID=user.getSessionId();
                param.setSessionID(SessionID);
            }
        }

        hotWordReqModel.setParam(param);

        AbRequestParams params =new AbRequestParams();
        Gson reqGson=new Gson();
        String json=reqGson.toJson(hotWordReqModel);
        // As in login, the whole request is posted as one APPDATA form field.
        params.put("APPDATA",json);

        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Gson resGson=new Gson();
                HotWordResModel hotWordResModel=resGson.fromJson(content,HotWordResModel.class);
                // A status other than 1 leaves the grid empty, although onFinish still reveals the
                // main view.
                if(hotWordResModel.getStatus()==1){
                    List<HotWordResModel.InfoEntity> info=hotWordResModel.getInfo();
                    list=new ArrayList<MultipleTypeHotWordModel>();
                    // Each keyword becomes one grid item with type 1. Server type "1" marks it as
                    // an ad, and "2" or any other value does not. For example, types "1", "2" and
                    // "3" give ad flags true, false and false.
                    for(int i=0;i<info.size();i++){
                        model=new MultipleTypeHotWordModel();
                        model.setHotName(info.get(i).getKeywords());
                        model.setType(1);
                        if(info.get(i).getType().equals("1")){
                            model.setIsAd(true);
                        }else if(info.get(i).getType().equals("2")){
                            model.setIsAd(false);
                        }else{
                            model.setIsAd(false);
                        }
                        list.add(model);
                    }
                    // A fresh adapter over a new list replaces any earlier grid content.
                    adapter=new MerchantMultipleTypeHotAdapter(mContext,list);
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
                mainView.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Empty input shows a toast and does not start a search.
                if(!TextUtils.isEmpty(searchbox.getText().toString())){
                    Intent intent=new Intent(mContext,BusinessSearchResultActivity.class);
                    // The search text is passed under the MERCHANTSEARCHCONTENT key.
                    intent.putExtra("MERCHANTSEARCHCONTENT",searchbox.getText().toString());
                    startActivity(intent);
                }else{
                    showToast("亲,你还没有输入搜索内容呢~");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);

        // mContext is set in init during onCreate, which runs before onResume. The stored set is
        // read from the INDEXSEARCHRECORD file under the RECORD key. Because this runs on every
        // resume, records saved by a search show up when the user comes back.
        HashSet<String> shared= (HashSet<String>) SPUtil.getSharedPreferences(mContext,"INDEXSEARCHRECORD","RECORD","ss");
        if(shared!=null){
            Iterator<String> iterator=shared.iterator();
            // Records are copied in the set's iteration order, which is not sorted.
            List<String> list=new ArrayList<String>();
            while (iterator.hasNext()){
                list.add(iterator.next());
            }
            IndexSearchRecordAdapter adapter=new IndexSearchRecordAdapter(mContext,list);
            listview.setAdapter(adapter);
        }
    }
}
