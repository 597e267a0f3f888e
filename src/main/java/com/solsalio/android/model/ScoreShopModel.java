/*
 * One score shop entry held as four Strings with plain setters and getters; nothing is derived or
 * checked.
 */
package com.solsalio.android.model;

/**
 * A good of the score shop: id, image, title and the points it needs.
 */
public class ScoreShopModel {

    private String id;
    private String imgUrl;
    private String title;
    /**
     * score stays text, so comparing it with a user's points needs a parse by the caller.
     */
    private String score;

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
