/*
 * Request body with a request code and a parameter block naming a session, a bpID, a type, and the
 * page wanted with its size, all as strings.
 */
package com.solsalio.android.model;

public class RemarkReqModel {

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
        private String bpID;
        private String type;
        /**
         * Page number and page size are text rather than int, so no bounds such as a positive size
         * are enforced here. An int page number, such as the nextPage of RemarkListResModel, has
         * to be turned into a string first: for example, 2 becomes "2".
         */
        private String nowPage;
        private String pagesize;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setBpID(String bpID) {
            this.bpID = bpID;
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

        public String getBpID() {
            return bpID;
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
