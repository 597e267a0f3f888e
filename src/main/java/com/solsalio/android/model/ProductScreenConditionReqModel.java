/*
 * Carries one request as a request code plus a ParamEntity with a session ID, a typeID and an
 * area. Each setter stores its String as given and each getter returns it.
 */
package com.solsalio.android.model;

public class ProductScreenConditionReqModel {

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
        /**
         * Named area here, unlike areaID in ProductReqModel, so it is set through setArea.
         */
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
