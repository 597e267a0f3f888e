/*
 * Mutable holder of six text fields for one purchase entry, filled through setters and read
 * through matching getters with no checks or conversion. Both prices are kept as strings, so
 * comparing or subtracting them needs parsing first. A field that was never set reads back as
 * null.
 */
package com.solsalio.android.model;

/**
 * A collected group purchase.
 */
public class CollectionPurchaseModel {

    /**
     * The accessor pair follows this spelling, setIamgeUrl and getIamgeUrl, so callers must use
     * the same spelling.
     */
    private String iamgeUrl;
    private String commodityName;
    private String commodityDesctiption;
    private String commodityPrice;
    /**
     * Stored beside commodityPrice with no rule tying the two, so nothing here ensures the
     * discount is the lower value.
     */
    private String commodityDiscountPrice;
    private String mfId;

    public void setIamgeUrl(String iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityDesctiption(String commodityDesctiption) {
        this.commodityDesctiption = commodityDesctiption;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setCommodityDiscountPrice(String commodityDiscountPrice) {
        this.commodityDiscountPrice = commodityDiscountPrice;
    }

    public void setMfId(String mfId) {
        this.mfId = mfId;
    }

    public String getIamgeUrl() {
        return iamgeUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityDesctiption() {
        return commodityDesctiption;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public String getCommodityDiscountPrice() {
        return commodityDiscountPrice;
    }

    public String getMfId() {
        return mfId;
    }
}
