/*
 * Three nested holders: the outer reply, an InfoEntity with an int nextPage and a list, and
 * ListEntity items for the entries. Setters store references and getters return them unchanged, so
 * the list handed out is the model's own and may be null when unset.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MYCOLLECTIONLIST for merchants: status, msg and a page of collected merchants.
 */
public class MyCollectionListMerchantResModel {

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
         * nextPage is a primitive int and reads 0 when never set; this class attaches no paging
         * logic to it, so callers decide what a given value means for loading more.
         */
        private int nextPage;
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

        /**
         * Each entry carries both an mfID and an infoID; nothing here relates the two.
         */
        public static class ListEntity {
            private String mfID;
            private String title;
            private String infoID;
            private String commentNum;
            private String avatar;
            /**
             * evaluation is the one double in ListEntity; the other entry values, commentNum
             * included, are Strings, so an unset evaluation reads as 0.0 rather than null.
             */
            private double evaluation;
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

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setEvaluation(double evaluation) {
                this.evaluation = evaluation;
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

            public String getCommentNum() {
                return commentNum;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getEvaluation() {
                return evaluation;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
