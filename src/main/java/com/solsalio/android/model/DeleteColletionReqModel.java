/*
 * Groups a reqCode with a ParamEntity of sessionID and mfID into one request object; each value is
 * set by its own setter and read back unchanged.
 */
package com.solsalio.android.model;

public class DeleteColletionReqModel {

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
     * Both fields stay null until set, and nothing here checks that mfID is present.
     */
    public static class ParamEntity {
        private String sessionID;
        private String mfID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMfID(String mfID) {
            this.mfID = mfID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMfID() {
            return mfID;
        }
    }
}
