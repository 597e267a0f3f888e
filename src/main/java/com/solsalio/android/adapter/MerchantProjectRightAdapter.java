/*
 * Shows merchant projects as a sectioned list: each MerchantProjectModel is a section whose header
 * shows its project name, and each entry of its list is a row with image, name, price,
 * struck-through original price and a count between minus and plus buttons. A button press changes
 * the shown count at once, then addShopCart posts the new absolute count or puts the previous
 * count back. For a logged-in user, addShopCart reads the session id from the local user database
 * and sends the request as JSON through the shared HTTP helper. The context must be an Activity,
 * because it is cast for the application object and screen transitions.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.LoginActivity;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.AddShopCartReqModel;
import com.solsalio.android.model.AddShopCartResModel;
import com.solsalio.android.model.MerchantProjectDetailModel;
import com.solsalio.android.model.MerchantProjectModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;
import com.solsalio.android.widget.listview.SectionedBaseAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MerchantProjectRightAdapter extends SectionedBaseAdapter {
    private Context mContext;
    private List<MerchantProjectModel> mModel;
    /**
     * These database fields are set anew on each logged-in cart request in addShopCart and are
     * read nowhere else.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    /**
     * Loads each row image from its URL into the row's ImageView.
     */
    private FinalBitmap mFinalBitmap;
    /**
     * Shared HTTP helper that sends every cart request.
     */
    private AbHttpUtil mAbHttpUtil;

    /**
     * The list is kept by reference and read on every call, so a section or entry count comes from
     * its current contents.
     */
    public MerchantProjectRightAdapter(Context context,
            List<MerchantProjectModel> model) {
        mModel = model;
        mContext = context;
        mFinalBitmap = FinalBitmap.create(mContext);
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
    }

    @Override
    public Object getItem(int section, int position) {
        // section indexes mModel and position indexes that section's own list, so both must be in
        // range.
        return mModel.get(section).getList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is the position within the section only, so the first row of section 0 and the
        // first row of section 1 both get id 0.
        return position;

    }

    @Override
    public int getSectionCount() {
        return mModel.size();
    }

    @Override
    public int getCountForSection(int section) {
        return mModel.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView,
            ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when there is nothing to recycle; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.item_merchantprojectright_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires every entry of a section's list to be a MerchantProjectDetailModel.
        final MerchantProjectDetailModel model = (MerchantProjectDetailModel) getItem(section, position);
        mFinalBitmap.display(holder.img, model.getImgUrl());
        holder.name.setText(model.getName());
        holder.price.setText(model.getPrice());
        // setFlags replaces all paint flags with strike-through plus anti-alias, rather than
        // adding to the existing ones.
        holder.originalPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
        holder.originalPrice.setText(model.getOriginalPrice());
        // From here on, clicks read the count back from this TextView rather than from the model,
        // so the model's account value is not updated by presses.
        holder.ammount.setText(String.valueOf(model.getAccount()));
        // The listeners capture this holder so they act on this row's own count view. They are set
        // again on each bind, so a recycled row acts on its current model.
        final ViewHolder itemHolder = holder;

        // Only counts above 1 go down, so this button never shows less than 1. For example, 3
        // becomes 2, then "2" is posted and "3" is passed as the value to restore. Text that is
        // not an integer makes Integer.valueOf throw.
        holder.minus.setOnClickListener(new View.OnClickListener() { // 减

                    @Override
                    public void onClick(View v) {
                        Integer ammout = Integer.valueOf(itemHolder.ammount
                                .getText().toString());
                        if (ammout > 1) {
                            ammout = ammout - 1;
                            itemHolder.ammount.setText(ammout.toString());
                            addShopCart(model.getId(), itemHolder.ammount.getText()
                                    .toString(), itemHolder.ammount, String.valueOf(ammout + 1));
                        }
                    }
                });

        // There is no upper limit. For example, 3 becomes 4, then "4" is posted and "3" is passed
        // as the value to restore.
        holder.plus.setOnClickListener(new View.OnClickListener() { // 加

                    @Override
                    public void onClick(View v) {
                        Integer ammout = Integer.valueOf(itemHolder.ammount
                                .getText().toString());
                        ammout = ammout + 1;
                        itemHolder.ammount.setText(ammout.toString());
                        addShopCart(model.getId(), itemHolder.ammount.getText()
                                .toString(), itemHolder.ammount, String.valueOf(ammout - 1));
                    }
                });
        return convertView;
    }

    /**
     * Posts bpId and its absolute quantity to the cart. The displayed count is already changed
     * before this runs; ammountView gets the shown count back on an empty id, a login redirect,
     * a refusal or a failed request.
     */
    private void addShopCart(String bpId, String ammout, final TextView ammountView, final String shown) {

        // Without an id, a warning is shown, the old count is put back and nothing is sent.
        if (bpId == null || TextUtils.isEmpty(bpId)) {
            ToastUtil.showLongToast(mContext, "非法状态,请联系客服!");
            ammountView.setText(shown);
        } else {
            AddShopCartReqModel addShopCartReqModel = new AddShopCartReqModel();
            addShopCartReqModel.setReqCode(Constant.ADDSHOPCARTMERCHANTPROJECT);
            AddShopCartReqModel.ParamEntity param = new AddShopCartReqModel.ParamEntity();
            param.setBpID(bpId);
            param.setBpNumber(ammout);

            // Reads the login flag from the application object, which requires mContext to be an
            // Activity.
            Boolean isAutoLogin = ((MyApplication) ((Activity) mContext)
                    .getApplication()).getIsAutoLogin();

            if (isAutoLogin) {
                // Opens the "users-db" database, reads every User row and takes the session id
                // from the first one. With no rows, the request goes out without a session id.
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                        mContext, "users-db", null);
                db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                List<User> list = userDao.queryBuilder().list();
                // The helper is closed once the query has returned its list, before any field of
                // the list is used.
                helper.close();
                if (list.size() > 0) {
                    User user = list.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }
            } else {
                // When not logged in, the login screen opens instead and nothing is sent.
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                ((Activity) mContext).overridePendingTransition(
                        R.anim.activity_global_open_enter,
                        R.anim.activity_global_open_exit);
                ToastUtil.showShortToast(mContext, "请先登录!");
                ammountView.setText(shown);
                return;
            }

            // The whole request is sent as a JSON string in a single form field, APPDATA, to the
            // base URL.
            addShopCartReqModel.setParam(param);
            Gson addShopCartReqGson = new Gson();
            String json = addShopCartReqGson.toJson(addShopCartReqModel);
            AbRequestParams shopCartParams = new AbRequestParams();
            shopCartParams.put("APPDATA", json);

            mAbHttpUtil.post(Constant.BASEURL, shopCartParams,
                    new AbStringHttpResponseListener() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode, String content) {
                            super.onSuccess(statusCode, content);
                            Gson addCartResGson = new Gson();
                            AddShopCartResModel addShopCartResModel = addCartResGson
                                    .fromJson(content,
                                            AddShopCartResModel.class);
                            // A status of 1 marks the cart as changed for other screens, any other
                            // gives the shown count back; the server message is shown whatever the
                            // status. A null or unparsable body makes this throw.
                            if (addShopCartResModel.getStatus() == 1) {
                                ((MyApplication) ((Activity) mContext)
                                        .getApplication())
                                        .setShopingCartStateChange(true);
                            } else {
                                ammountView.setText(shown);
                            }
                            ToastUtil.showShortToast(mContext,
                                    addShopCartResModel.getMsg());
                        }

                        @Override
                        public void onFailure(int statusCode, String content,
                                Throwable error) {
                            // On a failed request the old count is put back and the common network
                            // error text is shown.
                            super.onFailure(statusCode, content, error);
                            ammountView.setText(shown);
                            ToastUtil.showShortToast(mContext, Constant.NETERROR);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });


        }

    }

    /**
     * A fresh header is inflated on every call and convertView is ignored. The title is the
     * section's project name.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView,
            ViewGroup parent) {
        View view = View
                .inflate(mContext, R.layout.item_merchantprojectright_title,
                        null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(mModel.get(section).getProjectName());
        return view;
    }

    /**
     * ButterKnife fills these fields when the holder is built, matching each one to the view with
     * the same id.
     */
    static class ViewHolder {
        @Bind(R.id.originalPrice) TextView originalPrice;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.plus) Button plus;
        @Bind(R.id.ammount) TextView ammount;
        @Bind(R.id.minus) Button minus;
        @Bind(R.id.price) TextView price;
        @Bind(R.id.img) ImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
