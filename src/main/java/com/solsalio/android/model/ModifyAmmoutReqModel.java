/*
 * Request holder pairing a reqCode with a ParamEntity of three String values: cartId, sessionID
 * and bpNumber. Setters and getters only store and return references, and param stays null until
 * setParam is called, so a chained call such as getParam().getCartId() throws NullPointerException
 * before then.
 */
package com.solsalio.android.model;

public class ModifyAmmoutReqModel {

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
        private String cartId;
        private String sessionID;
        /**
         * bpNumber is a String, not a number; any numeric meaning is up to whoever fills and reads
         * it.
         */
        private String bpNumber;

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setBpNumber(String bpNumber) {
            this.bpNumber = bpNumber;
        }

        public String getCartId() {
            return cartId;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getBpNumber() {
            return bpNumber;
        }
    }
}
