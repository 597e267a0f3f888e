/*
 * Builds a request for one business's home data: a reqCode and a ParamEntity holding a sessionID
 * and a businessID, both Strings.
 */
package com.solsalio.android.model;

public class MerchantHomeReqModel {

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
         * Same String type as the businessID in the result entries, so a value read from a search
         * or index entry can be set here unchanged.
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
