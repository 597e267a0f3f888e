/*
 * Pairs a reqCode with a nested ParamEntity holding the session id and the content text. Nothing
 * here trims or limits content, so an empty or very long text is held unchanged. param stays null
 * until setParam runs.
 */
package com.solsalio.android.model;

/**
 * Sends the user's feedback text.
 */
public class CommitAdviseReqModel {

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
        private String content;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getContent() {
            return content;
        }
    }
}
