/*
 * Request holder with a reqCode and a ParamEntity that adds code and deviceToken to the sessionID,
 * mobile and step carried by the step 1 and step 2 request types. Setters only store and getters
 * only return; no field is checked or defaulted, so unset values stay null.
 */
package com.solsalio.android.model;

public class ModifyMobileStep3ReqModel {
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
        /**
         * code and deviceToken are plain Strings with no format checks; leaving either unset keeps
         * it null.
         */
        private String deviceToken;
        private String code;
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

        public void setCode(String code) {
            this.code = code;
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

        public String getCode() {
            return code;
        }

        public String getDeviceToken() {
            return deviceToken;
        }
    }
}
