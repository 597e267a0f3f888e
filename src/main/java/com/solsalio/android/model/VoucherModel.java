/*
 * One voucher row: serial number, description and date as Strings with plain setters and getters,
 * unchecked.
 */
package com.solsalio.android.model;

/**
 * A voucher: serial number, description and date.
 */
public class VoucherModel {

    private String serialNumber;
    private String description;
    /**
     * date is free text; nothing here parses or compares it.
     */
    private String date;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
