/*
 * Request holder with a reqCode and a ParamEntity of sessionID, pagesize, nowPage and type, all
 * Strings. Setters store and getters return without checks; param is null until setParam is
 * called.
 */
package com.solsalio.android.model;

public class MyCollectionListReqModel {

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
         * pagesize and nowPage are Strings, so the caller turns page numbers into text itself, for
         * example setNowPage("2") and setPagesize("10"); no range or numeric check happens here.
         */
        private String pagesize;
        private String nowPage;
        private String type;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setNowPage(String nowPage) {
            this.nowPage = nowPage;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getType() {
            return type;
        }
    }
}
