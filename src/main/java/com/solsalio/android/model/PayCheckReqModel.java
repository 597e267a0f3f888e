/*
 * Holds one request as a request code and a ParamEntity whose only field is a session ID; both are
 * null until set.
 */
package com.solsalio.android.model;

public class PayCheckReqModel {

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

        /**
         * The only parameter, stored and returned unchanged.
         */
        private String sessionID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
