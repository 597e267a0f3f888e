/*
 * Request holder with a reqCode and a ParamEntity carrying cartId, sessionID, seled and bpNumber
 * as Strings, the same shape as ModifyAmmoutReqModel plus seled. Setters and getters just store
 * and return, and param is null until setParam is called.
 */
package com.solsalio.android.model;

public class ModifyCheckStatuReqModel {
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
         * seled is a free String; no allowed values are enforced here, so the caller decides what
         * to send.
         */
        private String seled;
        private String bpNumber;

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setSeled(String seled) {
            this.seled = seled;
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

        public String getSeled() {
            return seled;
        }

        public String getBpNumber() {
            return bpNumber;
        }
    }
}
