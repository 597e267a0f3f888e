/*
 * Carries one request as a request code and a ParamEntity with page size, page number and session
 * ID, all nullable Strings that each setter stores as given.
 */
package com.solsalio.android.model;

public class NotificationReqModel {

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

        /**
         * Paging values are text; a caller holding numbers converts them first, and no range or
         * emptiness check is made here.
         */
        private String pagesize;
        private String nowPage;
        private String sessionID;

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setNowPage(String nowPage) {
            this.nowPage = nowPage;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getPagesize() {
            return pagesize;
        }

        public String getNowPage() {
            return nowPage;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
