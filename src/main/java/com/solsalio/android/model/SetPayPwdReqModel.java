/*
 * Request body of a request code and a parameter block with session ID, mobile, step, pwd, device
 * token and confirmPwd, all strings.
 */
package com.solsalio.android.model;

public class SetPayPwdReqModel {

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
     * The setters are independent, so no code here compares pwd with confirmPwd or checks step.
     * Any such check has to happen outside these types.
     */
    public static class ParamEntity {
        private String sessionID;
        private String mobile;
        private String step;
        private String pwd;
        /**
         * The device token is stored like any other string, and nothing here ties it to the
         * session ID.
         */
        private String deviceToken;
        private String confirmPwd; //购物密码

        /**
         * Declared ahead of the other accessors but behaves the same way: it returns the stored
         * reference, or null if never set.
         */
        public String getConfirmPwd() {
            return confirmPwd;
        }

        public void setConfirmPwd(String confirmPwd) {
            this.confirmPwd = confirmPwd;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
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

        public String getPwd() {
            return pwd;
        }

        public String getDeviceToken() {
            return deviceToken;
        }
    }
}
