/*
 * Carries one list request as a request code and a ParamEntity with a session ID, a type, a page
 * number and a page size. All four params are Strings stored as given, so the caller picks their
 * text form and nothing here validates them.
 */
package com.solsalio.android.model;

public class OrderListReqModel {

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
         * No set of allowed type values is defined here; any String, including null, is accepted.
         */
        private String type;
        private String nowPage;
        private String pagesize;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getType() {
            return type;
        }

        public String getNowPage() {
            return nowPage;
        }

        public String getPagesize() {
            return pagesize;
        }
    }
}
