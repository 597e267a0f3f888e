/*
 * Request envelope made of a reqCode and a nested ParamEntity carrying the target id, its mfType
 * and the session. The outer object starts with a null param, so setParam must be called with a
 * filled ParamEntity before the envelope is complete.
 */
package com.solsalio.android.model;

/**
 * Collects a group purchase (mfType "0") or a merchant ("1").
 */
public class ColletionReqModel {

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
     * Static nested, so it can be built with new ColletionReqModel.ParamEntity() without an outer
     * instance. mfType is stored as given and is not checked against the two codes.
     */
    public static class ParamEntity {
        private String infoID;
        private String mfType;
        private String sessionID;

        public void setInfoID(String infoID) {
            this.infoID = infoID;
        }

        public void setMfType(String mfType) {
            this.mfType = mfType;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getInfoID() {
            return infoID;
        }

        public String getMfType() {
            return mfType;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
