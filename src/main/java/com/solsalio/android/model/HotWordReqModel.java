/*
 * Holds reqCode and a ParamEntity with sessionID and typeID, each read back exactly as it was set;
 * getParam is null until setParam runs.
 */
package com.solsalio.android.model;

public class HotWordReqModel {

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
         * typeID is a String, so an id like "3" is stored as text, and null is also accepted.
         */
        private String typeID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setTypeID(String typeID) {
            this.typeID = typeID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getTypeID() {
            return typeID;
        }
    }
}
