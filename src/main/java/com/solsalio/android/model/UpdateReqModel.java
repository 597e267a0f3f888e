/*
 * Request body for the version check: reqCode at the top and a ParamEntity carrying two version
 * parts and the session id. Values are stored only as their setters receive them, and unset fields
 * stay null.
 */
package com.solsalio.android.model;

/**
 * Asks whether a newer version exists: the first two parts of the version name.
 */
public class UpdateReqModel {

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
     * version1 and version2 are separate String slots. Nothing here splits a version name, so the
     * caller must fill each part itself.
     */
    public static class ParamEntity {
        private String version1;
        private String version2;
        private String sessionID;

        public void setVersion1(String version1) {
            this.version1 = version1;
        }

        public void setVersion2(String version2) {
            this.version2 = version2;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getVersion1() {
            return version1;
        }

        public String getVersion2() {
            return version2;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
