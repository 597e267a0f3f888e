/*
 * Request holder with a reqCode and a ParamEntity of sessionID, mobile and step, all Strings.
 * Setters store and getters return without checks, and param is null until setParam is called; the
 * step value is whatever the caller sets, not fixed by this class.
 */
package com.solsalio.android.model;

public class ModifyMobileStep1ReqModel {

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
        private String mobile;
        private String step;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStep() {
            return step;
        }
    }
}
