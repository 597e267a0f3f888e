/*
 * Holds a response of status, msg and one InfoEntity with no nested list. The InfoEntity has an
 * orderID, business name, avatar, an int productNum, three amount Strings, a status name, a post
 * time and content. Values are only stored and returned; nothing here derives one amount from
 * another.
 */
package com.solsalio.android.model;

public class PayBackResultResModel {

    /**
     * Reads 0 when never set.
     */
    private int status;
    private String msg;
    /**
     * Null until setInfo runs.
     */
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

        private String orderID;
        private String businessName;
        private String avatar;
        /**
         * An int, so it reads 0 when unset, which looks the same as a count of zero.
         */
        private int productNum;
        /**
         * price, lpCreditPrice and refundPrice are independent Strings; for instance a refundPrice
         * of "30.00" against a price of "100.00" is stored as given, with no parse or check that
         * one fits within the other.
         */
        private String price;
        private String lpCreditPrice;
        private String refundPrice;
        private String statusName;
        private String postTime;
        /**
         * Free text with no length or format rule applied.
         */
        private String content;

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setLpCreditPrice(String lpCreditPrice) {
            this.lpCreditPrice = lpCreditPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getPrice() {
            return price;
        }

        public String getLpCreditPrice() {
            return lpCreditPrice;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getPostTime() {
            return postTime;
        }

        public String getContent() {
            return content;
        }
    }
}
