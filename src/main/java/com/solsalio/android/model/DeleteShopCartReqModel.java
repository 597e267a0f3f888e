/*
 * Pairs a reqCode with a ParamEntity holding sessionID and cartIds; values go in through setters
 * and come back out unchanged, and getParam is null until setParam runs.
 */
package com.solsalio.android.model;

public class DeleteShopCartReqModel {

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
        private String sessionID;
        /**
         * A single String, so several cart ids, if given, travel as one value whose format this
         * class neither defines nor checks.
         */
        private String cartIds;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setCartIds(String cartIds) {
            this.cartIds = cartIds;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getCartIds() {
            return cartIds;
        }
    }
}
