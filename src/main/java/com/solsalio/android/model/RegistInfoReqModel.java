/*
 * Request body made of a request code and a parameter block with mobile, step, pwd and code
 * strings. Nothing here validates or transforms them.
 */
package com.solsalio.android.model;

public class RegistInfoReqModel {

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
     * Fields left unset stay null. The setters are independent of each other, so filling them in
     * any order gives the same state.
     */
    public static class ParamEntity {
        private String mobile;
        /**
         * Step is a plain string, so the code here puts no order or range on its value. Whatever
         * the caller sets is returned as is.
         */
        private String step;
        private String pwd;
        private String code;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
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

        public String getPwd() {
            return pwd;
        }

        public String getCode() {
            return code;
        }
    }
}
