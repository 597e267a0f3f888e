/*
 * The body of a request that adds a product to the cart. It pairs a request code such as
 * Constant.ADDSHOPCART with a nested parameter object holding the product id, the count and the
 * caller's session id, all as strings. Both levels have only plain setters and getters.
 */
package com.solsalio.android.model;

/**
 * Puts a product in the cart.
 */
public class AddShopCartReqModel {

    private String reqCode;
    private ParamEntity param;

    public void setReqCode(String reqCode) {
        this.reqCode = reqCode;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getReqCode() {
        return reqCode;
    }

    public ParamEntity getParam() {
        return param;
    }

    public static class ParamEntity {
        private String bpID;
        private String bpNumber;
        /**
         * Ties the request to a user; MyApplication counts a stored user with a non-empty session
         * id as logged in.
         */
        private String sessionID;

        public void setBpID(String bpID) {
            this.bpID = bpID;
        }

        public void setBpNumber(String bpNumber) {
            this.bpNumber = bpNumber;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getBpID() {
            return bpID;
        }

        public String getBpNumber() {
            return bpNumber;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
