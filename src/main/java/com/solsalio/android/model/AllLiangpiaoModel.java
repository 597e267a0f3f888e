/*
 * Holds one voucher as three strings with plain accessors. Because type is a string code, compare
 * it with "0", "1" or "2" as text, not as a number.
 */
package com.solsalio.android.model;

/**
 * A voucher: amount, end date and type (0 usable, 1 used, 2 void).
 */
public class AllLiangpiaoModel {

    private String account;
    private String date;
    private String type;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
