/*
 * Shows the cart as an expandable list grouped by business. It is fetched from the server when the
 * view is created, and again when the fragment becomes visible while the application flags a cart
 * change. initData hides the list behind a loading GIF and builds a JSON request. For a logged-in
 * user the request carries the session id read from the local user database. The response listener
 * turns each business into a group of ShopingCartModel rows, installs the adapter and opens every
 * group. onFinish then swaps the GIF back for the list. onclick handles the two bound buttons.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.CollectionActivity;
import com.solsalio.android.activity.LoginActivity;
import com.solsalio.android.adapter.ShopingCartAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.ShopCartListReqModel;
import com.solsalio.android.model.ShopCartListResModel;
import com.solsalio.android.model.ShopingCartModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends Fragment {
    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.btn_mycollection)
    Button btn_mycollection;//我的收藏
    @Bind(R.id.btn_goshoping)
    Button btn_goshoping;//逛一逛
    @Bind(R.id.empty_shopingcart)
    RelativeLayout empty_shopingcart;//空布局
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;//gif布局
    @Bind(R.id.expandlistview)
    ExpandableListView expandlistview;//购物车列表

    /**
     * Business names in server order. They are the adapter's group list and the keys of map, so a
     * repeated name appears twice here but keeps only its last product list in map.
     */
    private List<String> parent = null;
    private Map<String, List<ShopingCartModel>> map = null;
    /**
     * Reassigned for every product row while parsing; it ends up holding the last row built.
     */
    private ShopingCartModel model;
    //数据库相关
    private SQLiteDatabase db;
    /**
     * These are set only during a logged-in initData call and stay null otherwise.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, null);
        // Binding must precede initData, which at once changes the visibility of expandlistview
        // and rl_gif.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
    /**
     * The flag is cleared only after the reload starts, so later visits skip reloading until the
     * application sets it again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果切换到该Fragment && 接收到已经改变购物车状态的通知
        // Before its view is made the fragment has no activity or views; onCreateView loads then.
        if (isVisibleToUser && btn_mycollection != null && ((MyApplication) getActivity().getApplication()).getShopingCartStateChange()){
            initData();
            ((MyApplication) getActivity().getApplication()).setShopingCartStateChange(false);
        }
    }

    /**
     * mContext is assigned in initData, which onCreateView runs before either button can be
     * clicked. The collection button opens CollectionActivity only when the auto-login flag is
     * set; otherwise it opens LoginActivity and shows a toast.
     */
    @OnClick({R.id.btn_goshoping, R.id.btn_mycollection})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_goshoping:
                //逛一逛
                ToastUtil.showShortToast(mContext, "每日推荐即将推出,敬请期待~");
                break;
            case R.id.btn_mycollection:
                if(((MyApplication)(getActivity().getApplication())).getIsAutoLogin()){//如果已经登录
                    mContext.startActivity(new Intent(mContext,CollectionActivity.class));
                    ((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }else {//没登陆
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                    ((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                    ToastUtil.showShortToast(mContext,"请先登录!");
                }
                break;
        }
    }

    /**
     * It can run again on each visible switch, so every call resets the visibility state and
     * rebuilds the request and adapter from scratch.
     */
    private void initData() {
        expandlistview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);


        // The context is refreshed on every call, and the button handlers and response callbacks
        // use the latest value.
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        //购物车列表
        ShopCartListReqModel shopCartListReqModel = new ShopCartListReqModel();
        shopCartListReqModel.setReqCode(Constant.SHOPCARTLIST);

        ShopCartListReqModel.ParamEntity param = new ShopCartListReqModel.ParamEntity();

        // Everything below, including the network post, is skipped while the fragment has no
        // activity. A logged-out user still sends the request, just without a session id.
        if(getActivity() != null) {
            if (((MyApplication) ((Activity) mContext).getApplication()).getIsAutoLogin()) {//如果登录了

            /*
            初始化数据库
         */
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);//打开 users-db 数据库
            // The helper is closed right after the user query.
            db = helper.getWritableDatabase();//用于获取到我们的数据库
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();

            List<User> list = userDao.queryBuilder().list();//获取用户信息
            helper.close();
            // Only the first stored user is used. With no rows, the session id stays unset.
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }

        }

            shopCartListReqModel.setParam(param);

            Gson reqGson = new Gson();
            // The whole request object is serialized to JSON and sent as the single form field
            // APPDATA.
            String data = reqGson.toJson(shopCartListReqModel);

            AbRequestParams params = new AbRequestParams();
            params.put("APPDATA", data);

            // The callbacks fire after the request completes, and they update the views bound at
            // that moment.
            mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

                private ShopingCartAdapter shopingCartAdapter;
                private List<ShopCartListResModel.InfoEntity.DataEntity> info;

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);

                    Gson resGson = new Gson();
                    ShopCartListResModel shopingCartListResModel = resGson.fromJson(content, ShopCartListResModel.class);
                    int status = shopingCartListResModel.getStatus();
                    // Only status 1 builds the list. Any other status shows empty_shopingcart and
                    // leaves the list's previous adapter, if any, in place, and onFinish still
                    // makes the list visible.
                    if (status == 1) {

                        info = shopingCartListResModel.getInfo().getData();
                        parent = new ArrayList<>();
                        map = new HashMap<>();

                        // With business A holding two products and B one, parent becomes [A, B]
                        // and map becomes A→2 models and B→1. Each model repeats its group's cart
                        // ids, total number and total price next to its own item fields.
                        for (int j = 0; j < info.size(); j++) {
                            parent.add(info.get(j).getBusinessName());
                            List<ShopingCartModel> list = new ArrayList<>();
                            for (int k = 0; k < info.get(j).getProductList().size(); k++) {

                                model = new ShopingCartModel();
                                model.setTotalId(info.get(j).getCartIds());
                                model.setCount(info.get(j).getProductList().get(k).getBpNumber());
                                model.setImageurl(info.get(j).getProductList().get(k).getAvatar());
                                // Only the string "1" marks a row selected; any other value leaves
                                // it unselected.
                                if (info.get(j).getProductList().get(k).getSeled().equals("1")) {
                                    model.setSelect(true);
                                } else {
                                    model.setSelect(false);
                                }
                                model.setTitle(info.get(j).getProductList().get(k).getBpTitle());
                                model.setTotalcount(info.get(j).getTotalNumber());
                                model.setTotalprice(info.get(j).getTotalPrice());
                                model.setPrice(info.get(j).getProductList().get(k).getBpPrice());
                                model.setItemId(info.get(j).getProductList().get(k).getCartId());
                                list.add(model);
                            }
                            map.put(parent.get(j), list);
                        }
                        // True is passed only when exactly one business came back. Zero or several
                        // pass false.
                        if (info.size() == 1) {
                            shopingCartAdapter = new ShopingCartAdapter(mContext, map, parent, true, empty_shopingcart);
                        } else {
                            shopingCartAdapter = new ShopingCartAdapter(mContext, map, parent, false, empty_shopingcart);
                        }

                        expandlistview.setAdapter(shopingCartAdapter);
                        expandlistview.setGroupIndicator(null);
                        // Every group is opened here, and the group click listener below returns
                        // true, so no group can be collapsed by tapping.
                        for (int k = 0; k < shopingCartAdapter.getGroupCount(); k++) {
                            expandlistview.expandGroup(k);
                        }
                        expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                //返回 true 消费分组的点击事件，分组不会被折叠。
                                return true;
                            }
                        });

                        // The empty layout is hidden on any status 1 reply, even one with no
                        // businesses.
                        empty_shopingcart.setVisibility(View.GONE);
                    } else {
                        empty_shopingcart.setVisibility(View.VISIBLE);
                    }
                }

                // A failure changes no view here; onFinish still hides the GIF.
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    expandlistview.setVisibility(View.VISIBLE);
                    rl_gif.setVisibility(View.GONE);
                }
            });
        }
    }
}
