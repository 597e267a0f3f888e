/*
 * Mutable holder of seven strings for one merchant row, filled through setters and read through
 * getters. It has one field for each of the seven in MerchantListResModel.ListEntity, but every
 * field here is text.
 */
package com.solsalio.android.model;

/**
 * A merchant row of the merchant lists.
 */
public class MerchantModel {

    private String merchantId;
    private String merchantName;
    private String imageUrl;
    /**
     * A String, so filling it from a double such as ListEntity.getEvaluation() needs a conversion:
     * String.valueOf(4.5) gives "4.5".
     */
    private String score;
    private String remarkCount;
    private String address;
    private String distance;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRemarkCount(String remarkCount) {
        this.remarkCount = remarkCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getScore() {
        return score;
    }

    public String getRemarkCount() {
        return remarkCount;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }
}
