/*
 * Represents a response with a status code, a message and an InfoEntity describing a user's
 * profile fields. Every field is a plain value set and read through its own accessor, with no
 * validation or conversion, so an absent value simply reads back as null, or 0 for status.
 */
package com.solsalio.android.model;

public class EditUserInfoResModel {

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
     * All eight profile fields are Strings, including birthday and sex; none is parsed, converted
     * or mapped to other values here.
     */
    public static class InfoEntity {
        private String realName;
        private String headImg;
        /**
         * Stored as text, so no format is enforced; any string, even an empty one, is accepted
         * unchanged.
         */
        private String birthday;
        private String sex;
        private String userName;
        private String contactAddress;
        private String mobile;
        /**
         * Reached through setEMail and getEMail, while the field itself starts with a lowercase e.
         */
        private String eMail;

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
    }
}
