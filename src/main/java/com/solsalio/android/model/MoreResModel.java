/*
 * Reply with an int status, a msg and an InfoEntity that carries an UpdateEntity, an AAoutEntity
 * with a Phone and a cotent list of CotentEntity items, and a payHelpUrl. Every level is a plain
 * setter and getter holder with no checks, and unset fields are null or 0. Java serialization
 * walks the whole object graph, so each nested type must stay Serializable; adding a non-transient
 * field of a non-serializable type would make writing the object throw NotSerializableException.
 */
package com.solsalio.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with a fixed version, together with the entities it holds.
 */
public class MoreResModel implements Serializable {

    /**
     * Changing this value makes instances written with the old value fail to read back, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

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

    public static class InfoEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The field name Update starts with a capital letter while its accessors are setUpdate and
         * getUpdate; it is null when never set.
         */
        private UpdateEntity Update;
        private AAoutEntity aAout;
        private String payHelpUrl;

        public void setPayHelpUrl(String payHelpUrl) {
            this.payHelpUrl = payHelpUrl;
        }

        public void setAAout(AAoutEntity aAout) {
            this.aAout = aAout;
        }

        public void setUpdate(UpdateEntity Update) {
            this.Update = Update;
        }

        public String getPayHelpUrl() {
            return payHelpUrl;
        }

        public AAoutEntity getAAout() {
            return aAout;
        }

        public UpdateEntity getUpdate() {
            return Update;
        }

        public static class AAoutEntity implements Serializable {
            private static final long serialVersionUID = 1L;
            private String Phone;
            /**
             * Serializing cotent also needs the List implementation itself to be Serializable, as
             * java.util.ArrayList is; a non-serializable list here makes writing the model fail.
             */
            private List<CotentEntity> cotent;

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public void setCotent(List<CotentEntity> cotent) {
                this.cotent = cotent;
            }

            public String getPhone() {
                return Phone;
            }

            public List<CotentEntity> getCotent() {
                return cotent;
            }

            public static class CotentEntity implements Serializable {
                private static final long serialVersionUID = 1L;
                private String title;
                private String cotentUrl;
                private String infoID;

                public void setInfoID(String infoID) {
                    this.infoID = infoID;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setCotentUrl(String cotentUrl) {
                    this.cotentUrl = cotentUrl;
                }

                public String getInfoID() {
                    return infoID;
                }

                public String getTitle() {
                    return title;
                }

                public String getCotentUrl() {
                    return cotentUrl;
                }
            }
        }

        public static class UpdateEntity implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * isUptate is a primitive int, so a missing value reads as 0; this class gives no
             * meaning to its values, and isUptateUrl is set independently of it.
             */
            private int isUptate;
            private String isUptateUrl;

            public void setIsUptate(int isUptate) {
                this.isUptate = isUptate;
            }

            public void setIsUptateUrl(String isUptateUrl) {
                this.isUptateUrl = isUptateUrl;
            }

            public int getIsUptate() {
                return isUptate;
            }

            public String getIsUptateUrl() {
                return isUptateUrl;
            }
        }
    }
}
