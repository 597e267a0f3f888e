/*
 * Request envelope pairing a reqCode with a nested ParamEntity that holds the session id and six
 * profile fields. Each field starts as null and changes only when its own setter runs, so a caller
 * can fill just the fields that were edited. No field is validated or formatted here: eMail, sex
 * and birthday are held as whatever text is given.
 */
package com.solsalio.android.model;

/**
 * Changes the profile fields that are set.
 */
public class EditUserInfoReqModel {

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

    /**
     * Static nested class, built on its own and attached with setParam.
     */
    public static class ParamEntity {
        private String sessionID;
        private String userName;
        private String eMail;
        private String realName;
        private String sex;
        private String birthday;
        private String contactAddress;

        public void setSessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The accessor pair is setEMail and getEMail for the field eMail, so callers must keep
         * this casing.
         */
        public void setEMail(String eMail) {
            this.eMail = eMail;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * birthday is plain text, so its format is whatever the caller supplies; nothing here
         * parses it as a date.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getUserName() {
            return userName;
        }

        public String getEMail() {
            return eMail;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getContactAddress() {
            return contactAddress;
        }
    }
}
