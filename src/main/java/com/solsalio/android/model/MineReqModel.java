/*
 * Request envelope pairing a reqCode with a ParamEntity whose only value is the session id.
 * Without setParam the param stays null, and an unset sessionID stays null inside it.
 */
package com.solsalio.android.model;

/**
 * Asks for the counts the Mine tab shows.
 */
public class MineReqModel {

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

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
