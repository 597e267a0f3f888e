/*
 * Holds one reply made of an int status, a msg text and an InfoEntity carrying ten named values,
 * each kept as a String. The outer object and InfoEntity are plain mutable holders: setters store
 * what they are given and getters hand back the same reference, with no checks, conversions or
 * defaults. A field never set stays null, or 0 for status, so callers reading info or any of its
 * values must handle null.
 */
package com.solsalio.android.model;

public class MineResModel {

    /**
     * Primitive int, so a reply without a status reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private String msg;
    private InfoEntity info;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * Every field here is a String, so a caller that wants to compute with one of them must parse
     * it and handle null or non-numeric text; nothing in this class converts or validates.
     */
    public static class InfoEntity {
        private String myMessageum;
        private String myOrderNum;
        private String noConsumption;
        private String unpaid;
        private String evaluated;
        private String refund;
        private String connectNum;
        private String balance;
        private String integral;
        private String lpNum;

        public void setMyMessageum(String myMessageum) {
            this.myMessageum = myMessageum;
        }

        public void setMyOrderNum(String myOrderNum) {
            this.myOrderNum = myOrderNum;
        }

        public void setNoConsumption(String noConsumption) {
            this.noConsumption = noConsumption;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }

        public void setEvaluated(String evaluated) {
            this.evaluated = evaluated;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public void setConnectNum(String connectNum) {
            this.connectNum = connectNum;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setLpNum(String lpNum) {
            this.lpNum = lpNum;
        }

        public String getMyMessageum() {
            return myMessageum;
        }

        public String getMyOrderNum() {
            return myOrderNum;
        }

        public String getNoConsumption() {
            return noConsumption;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public String getEvaluated() {
            return evaluated;
        }

        public String getRefund() {
            return refund;
        }

        public String getConnectNum() {
            return connectNum;
        }

        public String getBalance() {
            return balance;
        }

        public String getIntegral() {
            return integral;
        }

        public String getLpNum() {
            return lpNum;
        }
    }
}
