/*
 * One user remark for display, held as six Strings that are set and read one by one. No field is
 * required, so any value never set reads as null.
 */
package com.solsalio.android.model;

/**
 * A remark: the user's image and name, stars, score, date and text.
 */
public class RemarkModel {

    private String imageUrl;
    private String nickName;
    /**
     * The star count and the score are Strings, not numbers. Nothing here parses or bounds them,
     * so a caller that needs a number must convert them and cope with unparsable text.
     */
    private String remarkStarCount;
    private String remarkScore;
    private String date;
    private String remark;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemarkStarCount(String remarkStarCount) {
        this.remarkStarCount = remarkStarCount;
    }

    public void setRemarkScore(String remarkScore) {
        this.remarkScore = remarkScore;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarkStarCount() {
        return remarkStarCount;
    }

    public String getRemarkScore() {
        return remarkScore;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }
}
