package com.solsalio.android.model;

/**
 * Commits an order of the cart items.
 */
public class CommitOrderReqModel {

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
