/*
 * Wraps one request as a request code and a ParamEntity with a session ID and a moID, both Strings
 * that stay null until their setters are called.
 */
package com.solsalio.android.model;

public class PayBackResultReqModel {

    private String reqCode;
    /**
     * Holds the ParamEntity by reference, so changing it after setParam also changes what getParam
     * returns.
     */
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
        private String moID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMoID() {
            return moID;
        }
    }
}
