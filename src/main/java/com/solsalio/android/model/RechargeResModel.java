/*
 * Response holder with an int status, a message and an info block describing a recharge order. The
 * block holds an int moID, plus order ID, pay price, title and notifiy_url as strings.
 */
package com.solsalio.android.model;

public class RechargeResModel {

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

    public static class InfoEntity {
        /**
         * The only numeric field in the block. It reads as 0 when never set, which cannot be told
         * apart from a real 0.
         */
        private int moID;
        private String orderID;
        /**
         * The price is held as text, so any arithmetic on it needs the caller to parse it first.
         */
        private String payPrice;
        private String orderTitle;
        private String notifiy_url;

        public void setMoID(int moID) {
            this.moID = moID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public void setNotifiy_url(String notifiy_url) {
            this.notifiy_url = notifiy_url;
        }

        public int getMoID() {
            return moID;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getNotifiy_url() {
            return notifiy_url;
        }
    }
}
