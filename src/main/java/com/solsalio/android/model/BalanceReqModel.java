package com.solsalio.android.model;

/**
 * Asks for the balance and a page of the bills.
 */
public class BalanceReqModel {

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
        private String nowPage;
        private String pagesize;
        private String sessionID;

        public void setNowPage(String nowPage) {
            this.nowPage = nowPage;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getNowPage() {
            return nowPage;
        }

        public String getPagesize() {
            return pagesize;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
