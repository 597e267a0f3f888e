/*
 * Mutable holder of six strings for one product, set and read through paired accessors without
 * checks. originalPrice and price are both text with nothing relating them, so a saving such as
 * "30" minus "25" = 5 needs both parsed. account is text as well, and unset fields read null.
 */
package com.solsalio.android.model;

/**
 * A product of the merchant's project page.
 */
public class MerchantProjectDetailModel {

    private String id;
    private String account;
    private String imgUrl;
    private String name;
    private String originalPrice;
    private String price;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }
}
