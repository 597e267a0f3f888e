/*
 * Request body asking what paying an order costs: reqCode at the top and a ParamEntity with the
 * session id, the order id moID and the voucher id mlID. Fields are stored as given and stay null
 * until set.
 */
package com.solsalio.android.model;

/**
 * Asks what an order costs to pay, with the voucher chosen (mlID) if any.
 */
public class ViewOrderReadyToPayReqModel {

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
        private String moID;
        /**
         * mlID may stay null when no voucher is chosen; nothing here checks it against moID.
         */
        private String mlID;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMoID(String moID) {
            this.moID = moID;
        }

        public void setMlID(String mlID) {
            this.mlID = mlID;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMoID() {
            return moID;
        }

        public String getMlID() {
            return mlID;
        }
    }
}
