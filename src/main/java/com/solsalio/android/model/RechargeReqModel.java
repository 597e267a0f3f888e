/*
 * Request body that pairs a request code with parameters holding a session ID and an amount, all
 * as strings.
 */
package com.solsalio.android.model;

public class RechargeReqModel {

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
        /**
         * The amount is kept as text with no parsing or range check here, so whatever string the
         * caller sets is returned unchanged.
         */
        private String sums;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setSums(String sums) {
            this.sums = sums;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getSums() {
            return sums;
        }
    }
}
