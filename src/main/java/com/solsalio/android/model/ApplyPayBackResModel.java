/*
 * Reads the answer for a refund request: a numeric status, a message, and an info object with the
 * order id, business name, product count and refundable price. There are only getters, so callers
 * can read these values but not change them.
 */
package com.solsalio.android.model;

/**
 * Answer to PAYBACKPAGE: the order's refundable amount.
 */
public class ApplyPayBackResModel {

    private int status;
    private String msg;
    private InfoEntity info;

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
        /**
         * An int that stays 0 unless it is set, while the string fields beside it stay null.
         */
        private int productNum;
        private String refundPrice;

        public String getOrderID() {
            return orderID;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getRefundPrice() {
            return refundPrice;
        }
    }
}
