/*
 * One product line of an order, kept as three Strings with plain setters and getters. Nothing
 * parses amount or price, so a caller doing arithmetic must convert them and handle bad text.
 */
package com.solsalio.android.model;

/**
 * A product of an order: name, amount and price.
 */
public class OrderDetailModel {

    private String name;
    private String amount;
    private String price;

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }
}
