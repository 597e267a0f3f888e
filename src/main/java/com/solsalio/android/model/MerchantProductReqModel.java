package com.solsalio.android.model;

/**
 * Asks for a merchant's products.
 */
public class MerchantProductReqModel {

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
        private String businessID;
        private String sessionID;

        public void setBusinessID(String businessID) {
            this.businessID = businessID;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getBusinessID() {
            return businessID;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
