/*
 * Describes a response with status, msg and an InfoEntity that combines a user's profile fields
 * with a sessionID and mobile. Values enter only through setters and come back from getters
 * unchanged, so a missing field simply reads as null, or 0 for status.
 */
package com.solsalio.android.model;

public class FindMyPasswordStep4ResModel {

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
     * Has the profile fields of EditUserInfoResModel.InfoEntity plus sessionID, yet the two are
     * unrelated types, so one cannot be assigned to the other.
     */
    public static class InfoEntity {
        private String realName;
        private String headImg;
        private String birthday;
        private String sex;
        private String userName;
        private String contactAddress;
        private String eMail;
        /**
         * Null unless setSessionID is called; the request models in this package take sessionID as
         * a String too, so this value can go straight into their ParamEntity setSessionID methods.
         */
        private String sessionID;
        private String mobile;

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

        public void setEMail(String eMail) {
            this.eMail = eMail;
        }

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getEMail() {
            return eMail;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
