package com.solsalio.android.model;

/**
 * Asks for an order's refundable amount.
 */
public class ApplyPayBackReqModel {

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
