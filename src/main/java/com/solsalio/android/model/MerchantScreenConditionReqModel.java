package com.solsalio.android.model;

/**
 * Asks for the merchant list's sort options and filters.
 */
public class MerchantScreenConditionReqModel {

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
        private String typeID;
        private String area;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setTypeID(String typeID) {
            this.typeID = typeID;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getTypeID() {
            return typeID;
        }

        public String getArea() {
            return area;
        }
    }
}
