/*
 * Bundles reqCode with a ParamEntity of mobile, code and step; compared with
 * FindMyPasswordStep1ReqModel it adds only the code field.
 */
package com.solsalio.android.model;

public class FindMyPasswordStep2ReqModel {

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
     * Setter order does not matter: each of mobile, step and code is stored on its own, and any
     * left unset reads back as null.
     */
    public static class ParamEntity {
        private String mobile;
        private String code;
        private String step;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setCode(String code) {
            this.code = code;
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
