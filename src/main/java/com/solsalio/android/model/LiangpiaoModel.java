package com.solsalio.android.model;

/**
 * A voucher that can pay part of an order: end date, amount and id.
 */
public class LiangpiaoModel {

    private String date;
    /**
     * price and date are strings, so applying the amount or checking the end date needs parsing by
     * the caller.
     */
    private String price;
    private String mId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getmId() {
        return mId;
    }
}
