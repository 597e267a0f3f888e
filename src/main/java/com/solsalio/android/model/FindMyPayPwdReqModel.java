/*
 * Holds reqCode with a ParamEntity of sessionID, mobile and step; its fields match
 * FindMyPayPwdStep1ReqModel exactly, though the two are separate classes.
 */
package com.solsalio.android.model;

public class FindMyPayPwdReqModel {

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
     * Each setter replaces the previous value outright, so calling setStep twice keeps only the
     * second string; none of the three fields is required, and unset ones read as null.
     */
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
