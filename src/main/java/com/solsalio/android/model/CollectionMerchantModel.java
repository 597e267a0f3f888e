/*
 * Plain mutable holder of six text fields for one merchant entry. Each field is set through its
 * setter and read back through the matching getter. No field is checked, converted or defaulted,
 * so each getter returns null until its setter has run. Counts arrive as text that callers must
 * parse themselves.
 */
package com.solsalio.android.model;

/**
 * A collected merchant.
 */
public class CollectionMerchantModel {

    private String imageUrl;
    private String commodityName;
    private String merchantInfo;
    private String startCount;
    /**
     * Held as text like startCount, so a value such as "12" has to be parsed before any
     * arithmetic.
     */
    private String remarkCount;
    private String mfId;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setMerchantInfo(String merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setStartCount(String startCount) {
        this.startCount = startCount;
    }

    public void setRemarkCount(String remarkCount) {
        this.remarkCount = remarkCount;
    }

    public void setMfId(String mfId) {
        this.mfId = mfId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getMerchantInfo() {
        return merchantInfo;
    }

    public String getStartCount() {
        return startCount;
    }

    public String getRemarkCount() {
        return remarkCount;
    }

    public String getMfId() {
        return mfId;
    }
}
