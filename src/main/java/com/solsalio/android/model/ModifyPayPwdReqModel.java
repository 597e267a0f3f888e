/*
 * Request body for the pay password change. It holds reqCode at the top and a nested ParamEntity
 * with the step, session id, mobile number and the old, new and confirmation passwords, all
 * Strings. Both levels only store what their setters receive. A caller fills a ParamEntity,
 * attaches it with setParam and sets reqCode; any field left unset stays null.
 */
package com.solsalio.android.model;

/**
 * Changes the pay password.
 */
public class ModifyPayPwdReqModel {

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
        private String step;
        private String sessionID;
        private String mobile;
        private String oldPwd;
        /**
         * Nothing here compares newPwd with confirmPwd or checks either for length or emptiness,
         * so such checks must run before these setters are called.
         */
        private String newPwd;
        private String confirmPwd;

        public void setStep(String step) {
            this.step = step;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOldPwd(String oldPwd) {
            this.oldPwd = oldPwd;
        }

        public void setNewPwd(String newPwd) {
            this.newPwd = newPwd;
        }

        public void setConfirmPwd(String confirmPwd) {
            this.confirmPwd = confirmPwd;
        }

        public String getStep() {
            return step;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOldPwd() {
            return oldPwd;
        }

        public String getNewPwd() {
            return newPwd;
        }

        public String getConfirmPwd() {
            return confirmPwd;
        }
    }
}
