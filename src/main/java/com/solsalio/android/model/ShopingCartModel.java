/*
 * One cart row for display: the product's own image, title, price, count and itemId, plus the
 * group's totalId, totalcount and totalprice repeated on each row, and a selection flag. Every
 * field is set and read on its own, so nothing keeps the group values in step across rows.
 */
package com.solsalio.android.model;

/**
 * A product in the cart; the group's cart ids, count and total go with each.
 */
public class ShopingCartModel {

    private String totalId;
    private String count;
    private String imageurl;
    private String title;
    /**
     * totalcount and totalprice are stored as given; nothing here recomputes them from count and
     * price.
     */
    private String totalcount;
    private String totalprice;
    private String price;
    private String itemId;
    /**
     * A primitive boolean defaulting to false, so a new row starts unselected until
     * setSelect(true) is called.
     */
    private boolean select;

    public void setTotalId(String totalId) {
        this.totalId = totalId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTotalId() {
        return totalId;
    }

    public String getCount() {
        return count;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getPrice() {
        return price;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean getSelect() {
        return select;
    }
}
