/*
 * Request holder with a reqCode and a ParamEntity of three Strings: sessionID, headPic and suffix.
 * headPic and suffix are set independently, and nothing here checks that they agree or encodes the
 * image; param stays null until setParam is called.
 */
package com.solsalio.android.model;

public class ModifyUserHeadImageReqModel {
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
        private String headPic;
        /**
         * suffix is stored exactly as passed, with no check for a leading dot or letter case.
         */
        private String suffix;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getSuffix() {
            return suffix;
        }
    }
}
