/*
 * Combines reqCode with a ParamEntity of sessionID and a lat/lon pair; every value is a String
 * that is set and read without conversion.
 */
package com.solsalio.android.model;

public class IndexReqModel {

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
         * Coordinates are Strings, so a double such as 31.23 must first be turned into text, for
         * example with String.valueOf, before it is passed to setLat or setLon.
         */
        private String lat;
        private String lon;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
