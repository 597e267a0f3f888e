/*
 * Builds a request naming one business: a reqCode plus a ParamEntity of sessionID and businessID.
 * It has the same shape as MerchantHomeReqModel but is a separate type.
 */
package com.solsalio.android.model;

public class MerchantInfoReqModel {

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
         * A String, as in the result entries, so an id read from them can be set here directly.
         * Nothing checks that it is non-null.
         */
        private String businessID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setBusinessID(String businessID) {
            this.businessID = businessID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getBusinessID() {
            return businessID;
        }
    }
}
