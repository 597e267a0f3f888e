/*
 * Holds eight strings describing one listed item, filled through setters and read back unchanged
 * through getters. Prices, saleCount and distance are all text, so a comparison such as price
 * below commonPrice needs parsing first. The class keeps no relation between price and
 * commonPrice. Each field is null until its setter runs.
 */
package com.solsalio.android.model;

/**
 * A "guess you like" row of the home page.
 */
public class FavoriteItemModel {

    private String imageUrl;
    private String title;
    private String content;
    private String price;
    private String commonPrice;
    private String saleCount;
    /**
     * distance is kept exactly as given, with no unit attached or checked here.
     */
    private String distance;
    private String bpId;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCommonPrice(String commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getCommonPrice() {
        return commonPrice;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getDistance() {
        return distance;
    }

    public String getBpId() {
        return bpId;
    }
}
