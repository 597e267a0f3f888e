package com.solsalio.android.model;

/**
 * Asks for a code sent to the phone number (REGIST step 1).
 */
public class AuthCodeReqModel {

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
