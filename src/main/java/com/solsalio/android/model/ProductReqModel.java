/*
 * Builds one product query as a request code and a ParamEntity with ten String parameters: session
 * ID, lat and lon, orderBy, typeID, screenID, areaID, keywords and two paging values. Each is
 * stored as passed and left null if never set, so the caller decides which filters are present.
 */
package com.solsalio.android.model;

public class ProductReqModel {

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
         * Coordinates are text, so a double must be turned into a String before setLat or setLon.
         */
        private String lat;
        private String lon;
        /**
         * Any String is accepted; no list of allowed orderBy values is defined here.
         */
        private String orderBy;
        private String typeID;
        private String screenID;
        private String areaID;
        /**
         * Stored unchanged, with no trimming or escaping, so leading or trailing spaces stay in
         * the value.
         */
        private String keywords;
        /**
         * Paging values are Strings such as "1" and "10", not ints, so no bounds check happens
         * here.
         */
        private String nowPage;
        private String pagesize;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setTypeID(String typeID) {
            this.typeID = typeID;
        }

        public void setScreenID(String screenID) {
            this.screenID = screenID;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setNowPage(String nowPage) {
            this.nowPage = nowPage;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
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

        public String getOrderBy() {
            return orderBy;
        }

        public String getTypeID() {
            return typeID;
        }

        public String getScreenID() {
            return screenID;
        }

        public String getAreaID() {
            return areaID;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getNowPage() {
            return nowPage;
        }

        public String getPagesize() {
            return pagesize;
        }
    }
}
