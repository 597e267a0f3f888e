/*
 * Holds one paged list response as plain mutable state: a top-level status code and message, an
 * InfoEntity with the next-page number and the entry list, and one ListEntity per entry with seven
 * text fields. Nothing is computed here. Each setter stores its argument unchanged and each getter
 * hands the same value back, so whatever fills the object decides every value a caller later
 * reads.
 */
package com.solsalio.android.model;

import java.util.List;

public class MyCollectionListResModel {

    /**
     * Primitive int, so it reads 0 until setStatus is called; a caller cannot tell an unset status
     * from a status of 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setInfo runs, so callers must check it before reaching getNextPage or
     * getList.
     */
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

        private int nextPage;
        /**
         * The list is held by reference: setList keeps the caller's list and getList returns that
         * same object, so changes made through either side show in both.
         */
        private List<ListEntity> list;

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String mfID;
            private String title;
            private String infoID;
            private String avatar;
            /**
             * Both prices are kept as String, so any comparison or sum needs parsing first; null
             * and non-numeric text pass through the setters unchecked.
             */
            private String normalPrice;
            private String teamPrice;
            private String summary;

            public void setMfID(String mfID) {
                this.mfID = mfID;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setInfoID(String infoID) {
                this.infoID = infoID;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNormalPrice(String normalPrice) {
                this.normalPrice = normalPrice;
            }

            public void setTeamPrice(String teamPrice) {
                this.teamPrice = teamPrice;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getMfID() {
                return mfID;
            }

            public String getTitle() {
                return title;
            }

            public String getInfoID() {
                return infoID;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNormalPrice() {
                return normalPrice;
            }

            public String getTeamPrice() {
                return teamPrice;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
