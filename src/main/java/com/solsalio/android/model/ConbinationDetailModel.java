/*
 * Holds three strings with setters and getters. num and price are text, so a line total such as
 * "2" times "15.5" = 31.0 needs both values parsed first.
 */
package com.solsalio.android.model;

/**
 * A line of a set meal: name, number and price.
 */
public class ConbinationDetailModel {

    private String name;
    private String num;
    private String price;

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
