/*
 * Holds a response with status, msg and one InfoEntity describing a single record. That record
 * carries identifiers, prices, a status and its display name, a post time, business name, avatar
 * and a list of ProductListEntity lines. Every member is a plain field with a matching getter and
 * setter. No value is derived from another, so price and the product lines are never checked
 * against each other.
 */
package com.solsalio.android.model;

import java.util.List;

public class OrderDetailResModel {

    /**
     * An int, so it reads 0 both when never set and when set to 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setInfo runs; check it before touching its fields.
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

        private String moID;
        private String orderID;
        /**
         * price, tradingPass and bsCoupons are Strings while lpPrice is an int, so combining them
         * needs a parse step, and lpPrice reads 0 when unset.
         */
        private String price;
        private String tradingPass;
        private String bsCoupons;
        private int lpPrice;
        /**
         * status is text here and statusName is stored separately; neither setter updates the
         * other, so the two can disagree if only one is set.
         */
        private String status;
        private String statusName;
        private String postTime;
        private String businessName;
        private String avatar;
        /**
         * The setter keeps the list it is given and the getter returns that same list, so edits
         * through either reference are shared.
         */
        private List<ProductListEntity> productList;

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTradingPass(String tradingPass) {
            this.tradingPass = tradingPass;
        }

        public void setBsCoupons(String bsCoupons) {
            this.bsCoupons = bsCoupons;
        }

        public void setLpPrice(int lpPrice) {
            this.lpPrice = lpPrice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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

        public void setProductList(List<ProductListEntity> productList) {
            this.productList = productList;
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

        public String getTradingPass() {
            return tradingPass;
        }

        public String getBsCoupons() {
            return bsCoupons;
        }

        public int getLpPrice() {
            return lpPrice;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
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

        public List<ProductListEntity> getProductList() {
            return productList;
        }

        public static class ProductListEntity {

            private String bpTitle;
            /**
             * Price and count per line are Strings; a line total such as "12.50" times "2" giving
             * 25.00 needs both parsed first and is not computed here.
             */
            private String bpPrices;
            private String bpNum;

            public void setBpTitle(String bpTitle) {
                this.bpTitle = bpTitle;
            }

            public void setBpPrices(String bpPrices) {
                this.bpPrices = bpPrices;
            }

            public void setBpNum(String bpNum) {
                this.bpNum = bpNum;
            }

            public String getBpTitle() {
                return bpTitle;
            }

            public String getBpPrices() {
                return bpPrices;
            }

            public String getBpNum() {
                return bpNum;
            }
        }
    }
}
