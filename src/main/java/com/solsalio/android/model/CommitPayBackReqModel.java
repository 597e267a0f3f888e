/*
 * Carries a request made of a reqCode string and a nested ParamEntity holding sessionID, moID and
 * content. The outer object and its ParamEntity are filled independently, and getParam returns
 * null until setParam is called.
 */
package com.solsalio.android.model;

public class CommitPayBackReqModel {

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
     * Plain holder whose setters accept any value, null included, with no checks; each call
     * replaces the previous value.
     */
    public static class ParamEntity {
        private String sessionID;
        private String moID;
        private String content;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMoID() {
            return moID;
        }

        public String getContent() {
            return content;
        }
    }
}
