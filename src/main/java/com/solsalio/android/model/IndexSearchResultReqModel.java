/*
 * Builds a search request from a reqCode string and a ParamEntity that carries keywords, paging
 * values and a sessionID, all as plain mutable fields with no checks.
 */
package com.solsalio.android.model;

public class IndexSearchResultReqModel {

    private String reqCode;
    /**
     * Null until setParam is called; the request holds only this reference.
     */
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

        private String keywords;
        /**
         * Paging values are Strings, so page 2 with 20 rows a page is set as "2" and "20". Nothing
         * here checks that they are numeric or positive.
         */
        private String nowPage;
        private String pagesize;
        private String sessionID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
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
