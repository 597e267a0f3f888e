/*
 * Request envelope of a reqCode and a nested ParamEntity with eight text fields: session,
 * coordinates, paging, keywords, a screen filter and a sort key. Every value, including lat, lon
 * and the page numbers, is kept as a string, so callers convert numbers themselves. Fields left
 * unset stay null.
 */
package com.solsalio.android.model;

/**
 * Asks for a page of merchants near lat/lon, filtered and sorted.
 */
public class MerchantListReqModel {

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
     * Static nested class, built separately and attached with setParam.
     */
    public static class ParamEntity {
        private String sessionID;
        private String lat;
        private String lon;
        /**
         * To request the page given by MerchantListResModel's int nextPage, convert it to text
         * first; for example, 2 becomes "2" via String.valueOf.
         */
        private String nowPage;
        private String pagesize;
        private String keywords;
        /**
         * screenID and orderBy share names with the text ids listed in
         * MerchantScreenConditionResModel (ChildrenEntity.screenID and OrderDataEntity.orderID).
         */
        private String screenID;
        private String orderBy;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setNowPage(String nowPage) {
            this.nowPage = nowPage;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setScreenID(String screenID) {
            this.screenID = screenID;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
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

        public String getNowPage() {
            return nowPage;
        }

        public String getPagesize() {
            return pagesize;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getScreenID() {
            return screenID;
        }

        public String getOrderBy() {
            return orderBy;
        }
    }
}
