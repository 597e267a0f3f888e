/*
 * Packs one request as a request code plus a ParamEntity holding a session ID and a moID, both
 * kept as Strings exactly as set.
 */
package com.solsalio.android.model;

public class OrderDetailReqModel {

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
         * Null until setMoID is called; nothing here checks that it was set before the object is
         * used.
         */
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
