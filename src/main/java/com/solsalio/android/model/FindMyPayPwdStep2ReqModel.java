/*
 * Pairs reqCode with a ParamEntity of sessionID, mobile, step and code, which extends the step-1
 * fields with one extra String.
 */
package com.solsalio.android.model;

public class FindMyPayPwdStep2ReqModel {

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
     * Holds the values unvalidated: nothing here checks that mobile matches the number used in an
     * earlier request.
     */
    public static class ParamEntity {
        private String sessionID;
        private String mobile;
        private String step;
        /**
         * Declared after step, but setters and getters can be called in any order; code stays null
         * until setCode is called.
         */
        private String code;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setCode(String code) {
            this.code = code;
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

        public String getCode() {
            return code;
        }
    }
}
