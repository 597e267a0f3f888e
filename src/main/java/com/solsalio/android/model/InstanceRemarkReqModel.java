/*
 * Builds a request that posts a remark: a reqCode plus a ParamEntity with an id, three separate
 * score strings, a summary text and a sessionID, all set one by one through setters.
 */
package com.solsalio.android.model;

public class InstanceRemarkReqModel {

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

        private String moID;
        /**
         * The three scores are separate Strings, so a rating of 4 is passed as "4". Nothing here
         * checks range or format, or that all three are set before the request is used.
         */
        private String emtsSore;
        private String fltScore;
        private String sevScore;
        private String summary;
        /**
         * Session value supplied by the caller; null until setSessionID is called.
         */
        private String sessionID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public void setEmtsSore(String emtsSore) {
            this.emtsSore = emtsSore;
        }

        public void setFltScore(String fltScore) {
            this.fltScore = fltScore;
        }

        public void setSevScore(String sevScore) {
            this.sevScore = sevScore;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMoID() {
            return moID;
        }

        public String getEmtsSore() {
            return emtsSore;
        }

        public String getFltScore() {
            return fltScore;
        }

        public String getSevScore() {
            return sevScore;
        }

        public String getSummary() {
            return summary;
        }
    }
}
