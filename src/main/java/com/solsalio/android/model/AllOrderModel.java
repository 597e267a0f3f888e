/*
 * Carries one order as twelve string fields with plain setters and getters and no logic. It holds
 * values for display, such as the image, merchant name, date, amount and total, and values for
 * later steps, such as payPrice, notify_url and tradeCode. Every field, money and status included,
 * is a string, so any comparison or sum needs parsing first.
 */
package com.solsalio.android.model;

/**
 * An order row: what the order lists show and what its buttons hand on.
 */
public class AllOrderModel {

    private String orderId;
    private String orderImage;
    private String orderMerchantName;
    private String orderDate;
    private String orderAmount;
    private String orderTotalMoney;
    /**
     * The accessors for this field are setmId and getmId, with a lowercase m.
     */
    private String mId;
    private String orderDetail;
    /**
     * payPrice is kept apart from orderTotalMoney, so this class never derives the amount to pay
     * from the total.
     */
    private String payPrice;
    private String notify_url;
    private String tradeCode;
    /**
     * The status is an unparsed string, and this class defines none of its values.
     */
    private String orderStatus;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }

    public void setOrderMerchantName(String orderMerchantName) {
        this.orderMerchantName = orderMerchantName;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public String getOrderMerchantName() {
        return orderMerchantName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public String getmId() {
        return mId;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
