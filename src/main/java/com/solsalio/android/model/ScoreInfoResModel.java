/*
 * Response holder with an int status, a message, and an info block carrying integral and
 * integral_url as two strings.
 */
package com.solsalio.android.model;

public class ScoreInfoResModel {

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
         * Integral is kept as text and integral_url as a separate string. Neither is derived from
         * the other, and both are null until set.
         */
        private String integral;
        private String integral_url;

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIntegral_url(String integral_url) {
            this.integral_url = integral_url;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntegral_url() {
            return integral_url;
        }
    }
}
