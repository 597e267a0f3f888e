/*
 * Request body that pairs a request code with a session ID and paging values (page number and page
 * size), all held as strings.
 */
package com.solsalio.android.model;

public class ScoreChargeRecordReqModel {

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
         * The paging values are text, so no range check happens here. An int page 3 with size 20
         * must be set as "3" and "20".
         */
        private String nowPage;
        private String pagesize;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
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

        public String getNowPage() {
            return nowPage;
        }

        public String getPagesize() {
            return pagesize;
        }
    }
}
