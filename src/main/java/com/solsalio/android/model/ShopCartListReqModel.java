/*
 * Request body of a request code and a parameter block holding only a session ID.
 */
package com.solsalio.android.model;

public class ShopCartListReqModel {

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

    /**
     * sessionID stays null until set, and the setter stores whatever string it is given without
     * checks.
     */
    public static class ParamEntity {
        private String sessionID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
