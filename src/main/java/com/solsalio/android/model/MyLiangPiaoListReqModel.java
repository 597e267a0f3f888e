/*
 * Builds one request as a request code plus a ParamEntity carrying a session ID and paging values;
 * the caller sets both parts, and every field stays null until its setter runs.
 */
package com.solsalio.android.model;

public class MyLiangPiaoListReqModel {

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
         * Page number and page size are Strings, not ints, so a numeric value must be turned into
         * text before it is set, and it is not range-checked here.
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
