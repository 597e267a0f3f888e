/*
 * Holds the result of an order commit: an int status and msg at the top level, plus an InfoEntity
 * carrying the order's identifiers, payment amount and descriptive text. All fields start at Java
 * defaults (0, null, 0.0) and change only through the setters, which store each value without
 * checks.
 */
package com.solsalio.android.model;

public class CommitOrderResModel {

    /**
     * Stays 0 until setStatus runs, so a reader cannot tell an unset status from an explicit 0.
     */
    private int status;
    private String msg;

    private InfoEntity info;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * Its status is a String and is separate from the outer int status; this code never links the
     * two.
     */
    public static class InfoEntity {
        private String moID;
        private String orderID;
        private String notifiy_url;
        /**
         * Kept as a double, so an amount like 0.1 is stored in binary floating point and may not
         * be exact.
         */
        private double payPrice;
        private String orderName;
        private String status;
        private String orderTitle;

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setNotifiy_url(String notifiy_url) {
            this.notifiy_url = notifiy_url;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getMoID() {
            return moID;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getNotifiy_url() {
            return notifiy_url;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderTitle() {
            return orderTitle;
        }
    }
}
