/*
 * Request envelope of a reqCode and a nested ParamEntity holding the session id plus the old, new
 * and confirmation passwords. Every value is plain text held exactly as given. param stays null
 * until setParam runs.
 */
package com.solsalio.android.model;

/**
 * Changes the login password.
 */
public class ModifyPasswordReqMode {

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
        private String newPwd;
        /**
         * Kept separately from newPwd, and the class never compares the two, so a mismatch is held
         * as it is.
         */
        private String confirmPwd;
        private String oldPwd;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setNewPwd(String newPwd) {
            this.newPwd = newPwd;
        }

        public void setConfirmPwd(String confirmPwd) {
            this.confirmPwd = confirmPwd;
        }

        public void setOldPwd(String oldPwd) {
            this.oldPwd = oldPwd;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getNewPwd() {
            return newPwd;
        }

        public String getConfirmPwd() {
            return confirmPwd;
        }

        public String getOldPwd() {
            return oldPwd;
        }
    }
}
