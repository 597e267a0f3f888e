/*
 * Shows a shopping cart as an expandable list in which each group is a business name from mParent
 * and its children are the ShopingCartModel items stored under that name in map. The delete text,
 * minus and plus buttons and the select checkbox each call a helper, which builds a request model
 * and, with auto-login on, adds the first stored user's session ID. The helper serializes the
 * request with Gson into the APPDATA parameter and posts it to Constant.BASEURL. On status 1 the
 * reply's whole cart replaces mParent and map and the list is redrawn, so the server's reply, not
 * local edits, becomes what is shown. The settlement button opens the order screen for the item's
 * total ID.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.CommitOrderActivity;
import com.solsalio.android.activity.LoginActivity;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.DeleteShopCartReqModel;
import com.solsalio.android.model.DeleteShopCartResModel;
import com.solsalio.android.model.ModifyAmmoutReqModel;
import com.solsalio.android.model.ModifyAmmoutResModel;
import com.solsalio.android.model.ModifyCheckStatuReqModel;
import com.solsalio.android.model.ModifyCheckStatuResModel;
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

import net.tsz.afinal.FinalBitmap;

public class ShopingCartAdapter extends BaseExpandableListAdapter {
    /**
     * These are the group keys in display order. Each must be a key of map, because child lookups
     * call map.get(mParent.get(i)) with no null check.
     */
    private List<String> mParent;
    /**
     * Maps a business name to its items. Each successful reply swaps in a new map; the old one is
     * not cleared.
     */
    private Map<String, List<ShopingCartModel>> map = null;
    private Context mContext;
    private boolean mIsLastOne;
    private AbHttpUtil mAbHttpUtil;
    private FinalBitmap mFinalBitmap;

    /**
     * These four are reassigned on every session lookup and hold the last opened database objects.
     * The helper that opened them is closed right after the query.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private UserDao userDao;

    /**
     * Empty-cart view; deleteShopCart is the only method that changes its visibility.
     */
    private RelativeLayout mEmptyShopingcart;
    /**
     * Rebuilt from scratch on each getGroupView call, so it holds exactly one entry: the last
     * bound header's delete view.
     */
    private Map<Integer, View> viewMap;

    /**
     * Keeps the caller's map and list by reference until the first successful reply replaces them.
     * The context must be an Activity whose application is MyApplication, because the click
     * handlers and helpers cast it that way.
     */
    public ShopingCartAdapter(Context context, Map<String, List<ShopingCartModel>> map, List<String> parent, boolean isLastOne, RelativeLayout empty_shopingcart) {
        this.map = map;
        mContext = context;
        mParent = parent;
        mIsLastOne = isLastOne;
        mEmptyShopingcart = empty_shopingcart;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        mFinalBitmap = FinalBitmap.create(mContext);

    }

    @Override
    public int getGroupCount() {
        // A null parent list reports no groups. The other lookups index mParent directly and rely
        // on positions coming from this count.
        return mParent == null ? 0 : mParent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a group name has no list in map. The reply handlers put one list under every
        // name they add, though that list may be empty.
        String key = mParent.get(groupPosition);
        return (map.get(key)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = mParent.get(groupPosition);
        return map.get(key).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child IDs are bare child positions, so they are unique only within one group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        // A recycled header is reused as is. Only a null convertView inflates a new one, with no
        // parent, so the root's layout params are not resolved against a parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_parent_shopingcart_elist, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.title);
        View line = convertView.findViewById(R.id.line);
        TextView delete = (TextView) convertView.findViewById(R.id.delete);

        viewMap = new HashMap<>();
        viewMap.put(groupPosition, delete);
        // Each header deletes its own group, whichever group was bound last; all of a group's
        // items carry the group's total ID.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total ID comes from the group's first item, so a group with an empty item
                // list throws IndexOutOfBoundsException on click.
                deleteShopCart(map.get(mParent.get(groupPosition)).get(0).getTotalId());
            }
        });

        // The line view is hidden for the first group and shown for every other group.
        if (groupPosition == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        tv.setText(mParent.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // The item is looked up afresh on every bind, so a recycled row always shows the model now
        // at this position.
        String key = mParent.get(groupPosition);
        final ShopingCartModel model = map.get(key).get(childPosition);
        // This is null unless this group's header was the last one bound; getGroupView has set
        // its listener already.
        TextView delete = (TextView) viewMap.get(groupPosition);
        if(delete!=null) {
            // This listener looks up the item again at click time, so a map refreshed since the
            // bind is used. If the refreshed group is shorter, the index can be out of range.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = mParent.get(groupPosition);
                    ShopingCartModel mModel = map.get(key).get(childPosition);
                    deleteShopCart(mModel.getTotalId());
                }
            });
        }

        final ViewHolder holder;
        // A row is inflated once and its ViewHolder kept as the tag. Recycled rows reuse that
        // holder, so every listener below is set again on each bind to capture this position's
        // model.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_shopingcart_elist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommitOrderActivity.class);
                // The extra is the item's total ID, not its item ID, so every item of a group
                // passes the same value.
                intent.putExtra("ORDERID", model.getTotalId());
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the text view, not the model, so quick repeated taps
                // build on the last shown value before any reply arrives. Non-numeric text throws
                // NumberFormatException. For example, with 3 shown, minus shows 2 and sends 2; at
                // 1 nothing happens, so this button never takes the count below 1.
                int ammount = Integer.valueOf(holder.ammount.getText().toString());
                if (ammount > 1) {
                    ammount--;
                    holder.ammount.setText(String.valueOf(ammount));
                    modifyAmmout(ammount, model);
                }
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ammount = Integer.valueOf(holder.ammount.getText().toString());
                // No upper bound is applied here; for example, 5 becomes 6 shown and 6 sent.
                ammount++;
                holder.ammount.setText(String.valueOf(ammount));
                modifyAmmout(ammount, model);

            }
        });
        // The image loads from the model's URL into the holder's ImageView. A recycled row gets
        // this position's URL on each bind.
        mFinalBitmap.display(holder.image, model.getImageurl());
        // The old listener goes before the checked state is set, so the previous binding of a
        // recycled row sends no check-state request for the wrong item.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(model.getSelect());
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                modifyCheckState(model, isChecked);
            }
        });
        holder.price.setText(model.getPrice());
        // Rebinding resets the quantity text to the model's count. A tap's local change therefore
        // lasts only until the next redraw, which after a successful reply carries the server's
        // count.
        holder.ammount.setText(model.getCount());
        holder.title.setText(model.getTitle());
        holder.totalcount.setText(model.getTotalcount());
        holder.totalprice.setText(model.getTotalprice());
        // The footer with the group totals and the settlement button shows only under a group's
        // last item. For example, in a group of 3 items it appears at childPosition 2 and is
        // hidden at 0 and 1.
        if (childPosition == map.get(key).size() - 1) {
            holder.rl.setVisibility(View.VISIBLE);
        } else {
            holder.rl.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Asks the server to delete the cart entries named by totalId. On success it rebuilds the
     * whole cart from the reply and shows or hides the empty-cart view.
     */
    private void deleteShopCart(String totalId) {
        DeleteShopCartReqModel deleteShopCartReqModel = new DeleteShopCartReqModel();
        deleteShopCartReqModel.setReqCode(Constant.SHOPCARTDELETE);
        DeleteShopCartReqModel.ParamEntity param = new DeleteShopCartReqModel.ParamEntity();
        param.setCartIds(totalId);
        // The casts require mContext to be an Activity whose application is MyApplication, or a
        // ClassCastException follows.
        boolean isAutoLogin = ((MyApplication) ((Activity) mContext).getApplication()).getIsAutoLogin();
        if (isAutoLogin) {
            // Opens the users database, takes the first stored user's session ID and closes the
            // helper. With no stored user the request goes out with no session ID set.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder().list();
            helper.close();
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        } else {
            // Without auto-login the login screen opens and a short toast shows, yet the request
            // below is still built and posted, without a session ID.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            ToastUtil.showShortToast(mContext, "请先登录!");

        }
        deleteShopCartReqModel.setParam(param);
        Gson reqGson = new Gson();
        String json = reqGson.toJson(deleteShopCartReqModel);
        // The whole request travels as one form field, APPDATA, holding the Gson JSON.
        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            // A scratch variable for the loop. Each product still gets a new object, so no two
            // list entries share an instance.
            private ShopingCartModel model;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                // Empty content makes fromJson return null, and the getStatus call then throws.
                DeleteShopCartResModel deleteShopCartResModel = resGson.fromJson(content, DeleteShopCartResModel.class);
                int status = deleteShopCartResModel.getStatus();
                // Only status 1 replaces the data. Any other status leaves the current cart shown
                // but still shows the server's message.
                if (status == 1) {
                    List<DeleteShopCartResModel.InfoEntity.DataEntity> info = deleteShopCartResModel.getInfo().getData();
                    // Fresh collections are built rather than cleared, so the list and map passed
                    // to the constructor are left as they were.
                    mParent = new ArrayList<>();
                    map = new HashMap<>();
                    for (int i = 0; i < info.size(); i++) {
                        mParent.add(info.get(i).getBusinessName());
                        List<ShopingCartModel> list = new ArrayList<>();
                        // Each product becomes one child. The group-level fields (cart IDs, total
                        // number, total price) are copied into every child so that any child can
                        // feed the header's delete and the footer. A seled of "1" means selected
                        // and any other value unchecked; a null seled throws. For example, a
                        // business with 2 products yields 2 models sharing one total ID.
                        for (int j = 0; j < info.get(i).getProductList().size(); j++) {
                            model = new ShopingCartModel();
                            model.setTotalId(info.get(i).getCartIds());
                            model.setCount(info.get(i).getProductList().get(j).getBpNumber());
                            model.setImageurl(info.get(i).getProductList().get(j).getAvatar());
                            if (info.get(i).getProductList().get(j).getSeled().equals("1")) {
                                model.setSelect(true);
                            } else {
                                model.setSelect(false);
                            }
                            model.setTitle(info.get(i).getProductList().get(j).getBpTitle());
                            model.setTotalcount(info.get(i).getTotalNumber());
                            model.setTotalprice(info.get(i).getTotalPrice());
                            model.setPrice(info.get(i).getProductList().get(j).getBpPrice());
                            model.setItemId(info.get(i).getProductList().get(j).getCartId());
                            list.add(model);
                        }
                        // If two groups share a business name, map keeps the later list and both
                        // groups show it.
                        map.put(mParent.get(i), list);
                    }
                    notifyDataSetChanged();
                    // The empty view shows when the returned cart is empty.
                    if (info.isEmpty()) {
                        mEmptyShopingcart.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyShopingcart.setVisibility(View.GONE);
                    }
                }
                // The server's message toasts whatever the status, after any refresh.
                ToastUtil.showShortToast(mContext, deleteShopCartResModel.getMsg());

            }

            // Failure and the lifecycle callbacks only pass through to the base listener, so the
            // shown cart stays as it was.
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

    /**
     * Sends the new selection of one item. On status 1 it rebuilds the cart from the reply as
     * deleteShopCart does, so the reply's totals replace every footer; it does not touch the
     * empty-cart view.
     */
    protected void modifyCheckState(ShopingCartModel model, boolean isChecked) {
        ModifyCheckStatuReqModel modifyCheckStatuReqModel = new ModifyCheckStatuReqModel();
        modifyCheckStatuReqModel.setReqCode(Constant.MODIFYCHECKSTATU);
        ModifyCheckStatuReqModel.ParamEntity param = new ModifyCheckStatuReqModel.ParamEntity();
        boolean isAutoLogin = ((MyApplication) ((Activity) mContext).getApplication()).getIsAutoLogin();
        if (isAutoLogin) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder().list();
            helper.close();
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            ToastUtil.showShortToast(mContext, "请先登录!");

        }
        // The selection is sent as "1" or "0", the same encoding the reply's seled field is read
        // with.
        if (isChecked) {
            param.setSeled("1");
        } else {
            param.setSeled("0");
        }
        // This uses the item's own cart ID, not the group's total ID that delete and settlement
        // use.
        param.setCartId(model.getItemId());
        modifyCheckStatuReqModel.setParam(param);
        Gson reqGson = new Gson();
        String json = reqGson.toJson(modifyCheckStatuReqModel);
        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            private ShopingCartModel model;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                ModifyCheckStatuResModel modifyCheckStatuResModel = resGson.fromJson(content, ModifyCheckStatuResModel.class);
                int status = modifyCheckStatuResModel.getStatus();
                if (status == 1) {
                    List<ModifyCheckStatuResModel.InfoEntity.DataEntity> info = modifyCheckStatuResModel.getInfo().getData();
                    mParent = new ArrayList<>();
                    map = new HashMap<>();
                    for (int i = 0; i < info.size(); i++) {
                        mParent.add(info.get(i).getBusinessName());
                        List<ShopingCartModel> list = new ArrayList<>();
                        for (int j = 0; j < info.get(i).getProductList().size(); j++) {
                            model = new ShopingCartModel();
                            model.setTotalId(info.get(i).getCartIds());
                            model.setCount(info.get(i).getProductList().get(j).getBpNumber());
                            model.setImageurl(info.get(i).getProductList().get(j).getAvatar());
                            if (info.get(i).getProductList().get(j).getSeled().equals("1")) {
                                model.setSelect(true);
                            } else {
                                model.setSelect(false);
                            }
                            model.setTitle(info.get(i).getProductList().get(j).getBpTitle());
                            model.setTotalcount(info.get(i).getTotalNumber());
                            model.setTotalprice(info.get(i).getTotalPrice());
                            model.setPrice(info.get(i).getProductList().get(j).getBpPrice());
                            model.setItemId(info.get(i).getProductList().get(j).getCartId());
                            list.add(model);
                        }
                        map.put(mParent.get(i), list);
                    }
                    // The redraw rebinds each checkbox from the reply. getChildView removes the
                    // old listener before calling setChecked, so this redraw triggers no further
                    // request.
                    notifyDataSetChanged();
                }
                ToastUtil.showShortToast(mContext, modifyCheckStatuResModel.getMsg());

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

    /**
     * Sends the new quantity of one item. Unlike the other two helpers it shows no toast and never
     * changes the empty-cart view.
     */
    private void modifyAmmout(int ammount, ShopingCartModel model) {
        ModifyAmmoutReqModel modifyAmmoutReqModel = new ModifyAmmoutReqModel();
        modifyAmmoutReqModel.setReqCode(Constant.MODIFYMERCHANTPRODUCTAMMOUT);
        ModifyAmmoutReqModel.ParamEntity param = new ModifyAmmoutReqModel.ParamEntity();
        boolean isAutoLogin = ((MyApplication) ((Activity) mContext).getApplication()).getIsAutoLogin();
        if (isAutoLogin) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder().list();
            helper.close();
            if (list.size() > 0) {
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            ToastUtil.showShortToast(mContext, "请先登录!");

        }
        // The quantity is sent as a decimal string; for example, 4 becomes "4".
        param.setBpNumber(String.valueOf(ammount));
        param.setCartId(model.getItemId());
        modifyAmmoutReqModel.setParam(param);
        Gson reqGson = new Gson();
        String json = reqGson.toJson(modifyAmmoutReqModel);
        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            private ShopingCartModel model;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                ModifyAmmoutResModel modifyAmmoutResModel = resGson.fromJson(content, ModifyAmmoutResModel.class);
                int status = modifyAmmoutResModel.getStatus();
                // Any other status is silent here. The row keeps the tapped count until the next
                // redraw resets it from the model.
                if (status == 1) {
                    List<ModifyAmmoutResModel.InfoEntity.DataEntity> info = modifyAmmoutResModel.getInfo().getData();
                    mParent = new ArrayList<>();
                    map = new HashMap<>();
                    for (int i = 0; i < info.size(); i++) {
                        mParent.add(info.get(i).getBusinessName());
                        List<ShopingCartModel> list = new ArrayList<>();
                        for (int j = 0; j < info.get(i).getProductList().size(); j++) {
                            model = new ShopingCartModel();
                            model.setTotalId(info.get(i).getCartIds());
                            model.setCount(info.get(i).getProductList().get(j).getBpNumber());
                            model.setImageurl(info.get(i).getProductList().get(j).getAvatar());
                            if (info.get(i).getProductList().get(j).getSeled().equals("1")) {
                                model.setSelect(true);
                            } else {
                                model.setSelect(false);
                            }
                            model.setTitle(info.get(i).getProductList().get(j).getBpTitle());
                            model.setTotalcount(info.get(i).getTotalNumber());
                            model.setTotalprice(info.get(i).getTotalPrice());
                            model.setPrice(info.get(i).getProductList().get(j).getBpPrice());
                            model.setItemId(info.get(i).getProductList().get(j).getCartId());
                            list.add(model);
                        }
                        map.put(mParent.get(i), list);
                    }
                    notifyDataSetChanged();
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

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so the list delivers child clicks.
        return true;
    }


    /**
     * Holds the views of one child row. ButterKnife.bind fills the annotated fields from the row
     * view, and getChildView stores the holder as the row's tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.minus)
        Button minus;
        @Bind(R.id.rl)
        RelativeLayout rl;
        @Bind(R.id.settlement)
        Button settlement;
        @Bind(R.id.ammount)
        TextView ammount;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.totalprice)
        TextView totalprice;
        @Bind(R.id.totalcount)
        TextView totalcount;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.cb)
        CheckBox cb;
        @Bind(R.id.plus)
        Button plus;
        @Bind(R.id.price)
        TextView price;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
