/*
 * Mutable holder of four strings, set and read through paired accessors. score and date are kept
 * as text with no parsing, so sorting by date or summing scores requires converting them first.
 * Unset fields read as null.
 */
package com.solsalio.android.model;

/**
 * A points exchange: product, image, points and date.
 */
public class ExchangerecordModel {

    private String title;
    private String imgUrl;
    private String score;
    private String date;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getScore() {
        return score;
    }

    public String getDate() {
        return date;
    }
}
