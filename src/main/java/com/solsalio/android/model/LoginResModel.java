/*
 * Holds the login reply: an int status, a message and an InfoEntity of profile strings plus a
 * sessionID. That sessionID has the same String type as the sessionID fields in the request
 * models' ParamEntity classes, so setSessionID there can take it unchanged. All fields are plain
 * and mutable, and read null or 0 until set.
 */
package com.solsalio.android.model;

public class LoginResModel {

    /**
     * Result code of the login reply; 0 when never set.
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
     * Profile of the user. Every field, including birthday and sex, is a String kept as sent, so
     * any date or value parsing is left to callers.
     */
    public static class InfoEntity {

        private String realName;
        private String headImg;
        private String birthday;
        private String sex;
        private String userName;
        private String contactAddress;
        private String mobile;
        private String eMail;
        /**
         * Null when the reply carries none, so check it before storing it or reusing it in later
         * requests.
         */
        private String sessionID;

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEMail(String eMail) {
            this.eMail = eMail;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getUserName() {
            return userName;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEMail() {
            return eMail;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
