/*
 * Response holder for one page of list entries: an int status, a message, and an info block with
 * an int nextPage plus a list of entries. Each entry carries string fields for meID, bpID,
 * summary, post time, nick name, avatar, evaluation and format_evaluation. nextPage is the only
 * paging field here; the list holds the rows of the current page.
 */
package com.solsalio.android.model;

import java.util.List;

public class RemarkListResModel {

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
         * A primitive int, so a block that never had this set reports 0. The code here has no
         * separate value meaning absent.
         */
        private int nextPage;

        /**
         * Stored and returned as the same reference, and null until setList is called, so a caller
         * looping over getList needs a null check first.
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
            private String meID;
            private String bpID;
            private String summary;
            private String postTime;
            private String nickName;
            private String avatar;
            /**
             * evaluation and format_evaluation are kept side by side as separate strings. Nothing
             * here derives one from the other, so each must be set on its own.
             */
            private String evaluation;
            private String format_evaluation;

            public void setMeID(String meID) {
                this.meID = meID;
            }

            public void setBpID(String bpID) {
                this.bpID = bpID;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public void setFormat_evaluation(String format_evaluation) {
                this.format_evaluation = format_evaluation;
            }

            public String getMeID() {
                return meID;
            }

            public String getBpID() {
                return bpID;
            }

            public String getSummary() {
                return summary;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getFormat_evaluation() {
                return format_evaluation;
            }
        }
    }
}
