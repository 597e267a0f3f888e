/*
 * Represents a paged list response: status and msg, then an InfoEntity with the next page number
 * and a list of ListEntity rows. Each row holds identifiers, price and payPrice, tradingPass, a
 * status with a separate statusName, postTime, businessName, avatar, an int Counts, orderTitle and
 * notifiy_url. Accessors only store and return, so a row's fields keep exactly what was set.
 * Related values such as price and payPrice have no link between them.
 */
package com.solsalio.android.model;

import java.util.List;

public class OrderListResModel {

    /**
     * Reads 0 until set, the same as an explicit 0.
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

    public static class InfoEntity {

        /**
         * An int with default 0, so an object whose setNextPage was never called reports page 0.
         */
        private int nextPage;
        /**
         * Shared by reference between setter and getter, and null until set, so a loop over
         * getList() needs a null check first.
         */
        private List<ListEntity> list;

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String moID;
            private String orderID;
            /**
             * price and payPrice are separate Strings; neither is derived from the other, and both
             * need parsing before any arithmetic.
             */
            private String price;
            private String payPrice;
            private String tradingPass;
            /**
             * status and statusName are written by different setters and can disagree if only one
             * is updated.
             */
            private String status;
            private String statusName;
            private String postTime;
            private String businessName;
            private String avatar;
            /**
             * The field name starts with a capital letter while its accessors are getCounts and
             * setCounts; as an int it reads 0 until set.
             */
            private int Counts;
            private String orderTitle;
            /**
             * Stored as a plain String with no format check.
             */
            private String notifiy_url;

            public void setMoID(String moID) {
                this.moID = moID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setTradingPass(String tradingPass) {
                this.tradingPass = tradingPass;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCounts(int Counts) {
                this.Counts = Counts;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setOrderTitle(String orderTitle) {
                this.orderTitle = orderTitle;
            }

            public void setNotifiy_url(String notifiy_url) {
                this.notifiy_url = notifiy_url;
            }

            public String getMoID() {
                return moID;
            }

            public String getOrderID() {
                return orderID;
            }

            public String getPrice() {
                return price;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getTradingPass() {
                return tradingPass;
            }

            public String getStatus() {
                return status;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCounts() {
                return Counts;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getOrderTitle() {
                return orderTitle;
            }

            public String getNotifiy_url() {
                return notifiy_url;
            }
        }
    }
}
