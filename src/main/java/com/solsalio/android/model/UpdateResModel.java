/*
 * Response to the version check: status, msg and an info holding the isUptate code, each with a
 * setter and a getter.
 */
package com.solsalio.android.model;

/**
 * Answer to UPDATE: isUptate 0 up to date, 1 an optional update, other a forced one.
 */
public class UpdateResModel {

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
        /**
         * An int defaults to 0, so an info whose isUptate was never set reads as up to date.
         */
        private int isUptate;

        public void setIsUptate(int isUptate) {
            this.isUptate = isUptate;
        }

        public int getIsUptate() {
            return isUptate;
        }
    }
}
