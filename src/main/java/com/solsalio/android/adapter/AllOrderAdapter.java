/*
 * Feeds a list of orders to a list view, one row per AllOrderModel, and reuses a row's ViewHolder
 * whenever Android hands back a recycled view. getView reads the order's status string, and each
 * value from "0" to "6" sets the status label, its color and which action buttons show. It also
 * attaches click handlers that open the matching screen, passing the order's mId or trade code as
 * extras. After the status branches, it fills the fields every row shares and wires the arrow to
 * the order detail screen. The click handlers cast the context to Activity for the transition
 * animation, so the adapter must be built with an Activity.
 */
package com.solsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.activity.ApplyPayBackActivity;
import com.solsalio.android.activity.CommitOrderActivity;
import com.solsalio.android.activity.InstanceRemarkActivity;
import com.solsalio.android.activity.OrderDetailActivity;
import com.solsalio.android.activity.PayBackDetailActivity;
import com.solsalio.android.activity.TradeCodeActivity;
import com.solsalio.android.model.AllOrderModel;
import com.solsalio.android.utils.ToastUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AllOrderAdapter extends BaseAdapter {

    /**
     * Held by reference, so getView and the click handlers read the caller's list as it is at the
     * moment they run. It may be null, which getCount treats as an empty list.
     */
    private List<AllOrderModel> mModel;
    /**
     * Used for inflation, resources and starting activities, and cast to Activity inside the click
     * handlers.
     */
    private Context mContext;
    /**
     * Created once per adapter from the context and reused to load every row's image into
     * orderImage.
     */
    private FinalBitmap mFinalBitmap;


    public AllOrderAdapter(List<AllOrderModel> model, Context context) {
        mModel = model;
        this.mContext = context;
        mFinalBitmap = FinalBitmap.create(mContext);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view has no position for which to call
        // getView or getItem.
        return mModel == null ? 0 : mModel.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so position must be below getCount.
        return mModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no row is available for reuse, so item_order is inflated and
        // its holder is stored as the tag. A recycled row brings its holder back through getTag,
        // which skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AllOrderModel allOrderModel = mModel.get(position);
        // Writes the model and then its status to standard output every time a row is bound.
        System.out.println(allOrderModel);

        String orderStatus = allOrderModel.getOrderStatus();
        System.out.println(orderStatus);

        // The status must be non-null, or equals throws. Rows are recycled, so any view a branch
        // leaves alone keeps the visibility and listener set for the previous order shown in it. A
        // status outside "0" to "6" runs no branch, and the order id and label then stay from that
        // previous order. Status "0" labels the row as awaiting payment, shows the pay button, and
        // hides remark, the ll_notConsume group and the detail button.
        if (mModel.get(position).getOrderStatus().equals("0")) {
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
            holder.orderStatus.setText("待付款");
            holder.instancePay.setVisibility(View.VISIBLE);
            holder.instanceRemark.setVisibility(View.GONE);
            holder.ll_notConsume.setVisibility(View.GONE);
            holder.viewDetail.setVisibility(View.GONE);

            // position is final and captured, and the handler calls mModel.get(position) only when
            // clicked, so it acts on whatever order the list holds at that index at that moment.
            // Both MOID and ORDERID carry getmId(). The detail, merchant name, pay price and
            // notify URL also go to CommitOrderActivity.
            holder.instancePay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, CommitOrderActivity.class);
                    intent.putExtra("TYPE", "0");
                    intent.putExtra("TYPETOKEN", "1");
                    intent.putExtra("MOID", mModel.get(position).getmId());
                    intent.putExtra("ORDERID", mModel.get(position).getmId());
                    intent.putExtra("ORDERIDDETAIL", mModel.get(position).getOrderDetail());
                    intent.putExtra("MERCHANTNAME", mModel.get(position).getOrderMerchantName());
                    intent.putExtra("PAYPRICE", mModel.get(position).getPayPrice());
                    intent.putExtra("NOTIFYURL", mModel.get(position).getNotify_url());
                    // startActivity runs before the Activity cast. A non-Activity context would
                    // therefore start the screen and then throw ClassCastException on the
                    // transition. Every handler below uses the same order of steps.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });
        }

        // Status "1" (not yet used) shows the ll_notConsume group and the refund button.
        // instanceUse opens TradeCodeActivity with the order's trade code, and instancePayBack
        // opens ApplyPayBackActivity with its mId.
        if (mModel.get(position).getOrderStatus().equals("1")) {
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
            holder.orderStatus.setText("未消费");
            holder.instancePay.setVisibility(View.GONE);
            holder.instanceRemark.setVisibility(View.GONE);

            holder.instanceUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TradeCodeActivity.class);
                    intent.putExtra("TRADECODE", mModel.get(position).getTradeCode());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });

            holder.instancePayBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ApplyPayBackActivity.class);
                    intent.putExtra("MOID", mModel.get(position).getmId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });
            // Made visible again explicitly because statuses "2", "5" and "6" hide this button,
            // and a recycled row may come from one of them.
            holder.instancePayBack.setVisibility(View.VISIBLE);
            holder.ll_notConsume.setVisibility(View.VISIBLE);
            holder.viewDetail.setVisibility(View.GONE);  //隐藏查看详情
        }

        //退款中
        if (mModel.get(position).getOrderStatus().equals("2")) {
            // Status "2" (refund in progress) shows the detail button, which opens
            // PayBackDetailActivity with the mId. Statuses "5" and "6" repeat this branch and
            // differ only in label text and color.
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.font_orange));
            holder.orderStatus.setText("退款中");
            holder.instancePay.setVisibility(View.GONE);
            holder.instanceRemark.setVisibility(View.GONE);
            holder.ll_notConsume.setVisibility(View.GONE);
            holder.viewDetail.setVisibility(View.VISIBLE);//有一个查看详情按钮
            holder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PayBackDetailActivity.class);
                    intent.putExtra("MOID", mModel.get(position).getmId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });

            //去掉退款
            holder.instancePayBack.setVisibility(View.GONE);
        }

        //已完成
        if (mModel.get(position).getOrderStatus().equals("3")) {
            // Status "3" (completed) shows the remark button, which opens InstanceRemarkActivity
            // with TYPE "3" and the mId.
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.font_common));
            holder.orderStatus.setText("已完成");
            holder.instancePay.setVisibility(View.GONE);
            holder.instanceRemark.setVisibility(View.VISIBLE);

            holder.instanceRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InstanceRemarkActivity.class);
                    intent.putExtra("TYPE", "3");
                    intent.putExtra("MOID", mModel.get(position).getmId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });

            holder.ll_notConsume.setVisibility(View.GONE);
            holder.viewDetail.setVisibility(View.GONE);
        }

        //已完成(显示查看评价)
        if (mModel.get(position).getOrderStatus().equals("4")) {
            // Status "4" shows the same completed label and remark button as "3". Here the button
            // starts no activity and only shows a short toast built from the order id.
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.font_common));
            holder.orderStatus.setText("已完成");
            holder.instancePay.setVisibility(View.GONE);
            holder.instanceRemark.setVisibility(View.VISIBLE);

            holder.instanceRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShortToast(mContext, mModel.get(position).getOrderId() + "查看评价");
                }
            });

            holder.ll_notConsume.setVisibility(View.GONE);
            holder.viewDetail.setVisibility(View.GONE);
        }

        //退款成功
        if (mModel.get(position).getOrderStatus().equals("5")) {
            // Status "5" (refund succeeded) uses the light green label and the same detail handler
            // as "2".
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.common_light_green));
            holder.orderStatus.setText("退款成功");
            holder.instancePay.setVisibility(View.GONE);
            holder.instanceRemark.setVisibility(View.GONE);
            holder.ll_notConsume.setVisibility(View.GONE);
            holder.viewDetail.setVisibility(View.VISIBLE);//有一个查看详情按钮
            holder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PayBackDetailActivity.class);
                    intent.putExtra("MOID", mModel.get(position).getmId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });

            //去掉退款
            holder.instancePayBack.setVisibility(View.GONE);
        }

        //退款失败
        if (mModel.get(position).getOrderStatus().equals("6")) {
            // Status "6" (refund failed) uses the red label and the same detail handler as "2".
            holder.orderId.setText(mModel.get(position).getOrderId());
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.orderStatus.setText("退款失败");
            holder.instancePay.setVisibility(View.GONE);
            holder.instanceRemark.setVisibility(View.GONE);
            holder.ll_notConsume.setVisibility(View.GONE);
            holder.viewDetail.setVisibility(View.VISIBLE);//有一个查看详情按钮
            holder.viewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PayBackDetailActivity.class);
                    intent.putExtra("MOID", mModel.get(position).getmId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                }
            });

            //去掉退款
            holder.instancePayBack.setVisibility(View.GONE);
        }

        // These fields are set for every row whatever its status, so they always overwrite what a
        // recycled row showed before.
        mFinalBitmap.display(holder.orderImage, mModel.get(position).getOrderImage());
        holder.orderMerchantName.setText(mModel.get(position).getOrderMerchantName());
        holder.orderDate.setText(mModel.get(position).getOrderDate());
        holder.orderAmount.setText(mModel.get(position).getOrderAmount());
        holder.orderTotalMoney.setText(mModel.get(position).getOrderTotalMoney());
        // The arrow opens OrderDetailActivity with the mId for every status, including statuses
        // that run no branch.
        holder.arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("MOID", mModel.get(position).getmId());
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views so the id lookups run once per inflated row. Every id must be present
     * in item_order, because each binding is required.
     */
    static class ViewHolder {

        @Bind(R.id.orderImage)
        ImageView orderImage;
        @Bind(R.id.orderTotalMoney)
        TextView orderTotalMoney;
        @Bind(R.id.orderMerchantName)
        TextView orderMerchantName;
        @Bind(R.id.orderDate) 
        TextView orderDate;
        @Bind(R.id.orderAmount)
        TextView orderAmount;
        @Bind(R.id.orderId)
        TextView orderId;
        @Bind(R.id.orderStatus)
        TextView orderStatus;
        @Bind(R.id.instancePayBack)
        Button instancePayBack;
        @Bind(R.id.ll_notConsume)
        LinearLayout ll_notConsume;
        @Bind(R.id.instanceUse)
        Button instanceUse;
        @Bind(R.id.instancePay)
        Button instancePay;
        @Bind(R.id.instanceRemark)
        Button instanceRemark;
        @Bind(R.id.arrow_right)
        RelativeLayout arrow_right;
        @Bind(R.id.viewDetail)
        Button viewDetail;

        /**
         * Fills all fields through the matching ViewBinder, and runs only when a new row is
         * inflated.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
