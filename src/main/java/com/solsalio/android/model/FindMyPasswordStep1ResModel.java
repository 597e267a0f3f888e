/*
 * Holds a status, a msg and an InfoEntity with a mobile string and an int expiredTime, each filled
 * only through its setter.
 */
package com.solsalio.android.model;

public class FindMyPasswordStep1ResModel {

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

    public static class InfoEntity {
        private String mobile;
        /**
         * An int that reads 0 when setExpiredTime is never called; its unit is not stated in this
         * code.
         */
        private int expiredTime;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setExpiredTime(int expiredTime) {
            this.expiredTime = expiredTime;
        }

        public String getMobile() {
            return mobile;
        }

        public int getExpiredTime() {
            return expiredTime;
        }
    }
}
