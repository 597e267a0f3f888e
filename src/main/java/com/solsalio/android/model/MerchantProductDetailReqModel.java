/*
 * Request envelope of a reqCode and a nested ParamEntity holding the session, bpID and a lat/lon
 * pair. All four parameters are strings with no range checks, so a coordinate such as "31.23" is
 * held exactly as typed. param is null until setParam runs.
 */
package com.solsalio.android.model;

/**
 * Asks for a group purchase's detail, with the distance from lat/lon.
 */
public class MerchantProductDetailReqModel {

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
     * Static nested class in which each setter only stores its value, so unset fields stay null.
     */
    public static class ParamEntity {
        private String sessionID;
        private String bpID;
        private String lat;
        private String lon;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setBpID(String bpID) {
            this.bpID = bpID;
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

        public String getBpID() {
            return bpID;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
