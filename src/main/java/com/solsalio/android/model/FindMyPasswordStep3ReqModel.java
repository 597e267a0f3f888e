/*
 * Packs reqCode with a ParamEntity of mobile, step, newPwd and confirmPwd, all Strings stored
 * exactly as passed.
 */
package com.solsalio.android.model;

public class FindMyPasswordStep3ReqModel {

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
        private String mobile;
        /**
         * newPwd and confirmPwd are stored separately and never compared here, so "abc" and "abd"
         * would both be kept as given.
         */
        private String newPwd;
        private String confirmPwd;
        /**
         * The step value is free text; this class accepts any string for it, including null.
         */
        private String step;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setNewPwd(String newPwd) {
            this.newPwd = newPwd;
        }

        public void setConfirmPwd(String confirmPwd) {
            this.confirmPwd = confirmPwd;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStep() {
            return step;
        }

        public String getNewPwd() {
            return newPwd;
        }

        public String getConfirmPwd() {
            return confirmPwd;
        }
    }
}
