/*
 * Carries a single request as a request code and a ParamEntity holding a session ID, a payType, a
 * moID and a payPwd, each a String stored exactly as passed. The payPwd accessors sit before the
 * others but behave the same way.
 */
package com.solsalio.android.model;

public class OrderPayReqModel {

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
        private String payType;
        private String moID;
        /**
         * Null until setPayPwd is called; the value is held and returned unchanged.
         */
        private String payPwd;

        public String getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(String payPwd) {
            this.payPwd = payPwd;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getPayType() {
            return payType;
        }

        public String getMoID() {
            return moID;
        }
    }
}
