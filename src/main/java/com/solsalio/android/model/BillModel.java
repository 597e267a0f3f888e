/*
 * Holds one bill row as four strings with plain accessors. Its fields mirror the bill entries of
 * BalanceResModel (avatar, mbTitle, postTime, price), but nothing in this class copies values
 * between the two.
 */
package com.solsalio.android.model;

/**
 * A bill row of the account: image, title, date and amount.
 */
public class BillModel {

    private String imageUrl;
    private String name;
    private String date;
    private String price;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }
}
