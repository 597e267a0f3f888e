/*
 * Request body of a request code and parameters holding a session ID and a biID, both strings.
 */
package com.solsalio.android.model;

public class ScoreRechargeReqModel {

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
         * The setters store values unchanged with no format check. Either field left unset stays
         * null, and neither setter affects the other.
         */
        private String biID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setBiID(String biID) {
            this.biID = biID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getBiID() {
            return biID;
        }
    }
}
