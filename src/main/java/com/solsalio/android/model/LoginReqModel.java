/*
 * Builds a login request from a reqCode and a ParamEntity that holds a mobile number, a password
 * and a sessionID, all as plain Strings set one at a time.
 */
package com.solsalio.android.model;

public class LoginReqModel {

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
     * All fields start null, so a request used before setMobile or setPwd carries null for them.
     */
    public static class ParamEntity {

        private String mobile;
        /**
         * Kept exactly as given; nothing here changes or checks it.
         */
        private String pwd;

        //需要添加登录成功获取的sessionID参数
        private String sessionID;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPwd() {
            return pwd;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
