/*
 * Holds a reqCode and a ParamEntity of mobile and step, both plain Strings set and read without
 * checks.
 */
package com.solsalio.android.model;

public class FindMyPasswordStep1ReqModel {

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
         * Step is a String, not a number, so a value like "1" is stored as text and nothing here
         * limits which values it may take.
         */
        private String step;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStep() {
            return step;
        }
    }
}
