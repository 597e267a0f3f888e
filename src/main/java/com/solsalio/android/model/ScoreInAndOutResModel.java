/*
 * Response holder for one page of entries: an int status, a message, and an info block with an int
 * nextPage and a list of entries. Each entry holds miID, miTitle, integral and post time as
 * strings.
 */
package com.solsalio.android.model;

import java.util.List;

public class ScoreInAndOutResModel {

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
         * A primitive int that defaults to 0, so a missing value and an explicit 0 look the same
         * to callers.
         */
        private int nextPage;

        /**
         * The reference is stored and returned as is, and stays null until set, so a loop over
         * getList needs a null check first.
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
            private String miID;
            private String miTitle;
            /**
             * Integral is text, so a signed amount such as "-50" stays a string here. Any sum over
             * the list needs the caller to parse each value.
             */
            private String integral;
            private String postTime;

            public void setMiID(String miID) {
                this.miID = miID;
            }

            public void setMiTitle(String miTitle) {
                this.miTitle = miTitle;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public String getMiID() {
                return miID;
            }

            public String getMiTitle() {
                return miTitle;
            }

            public String getIntegral() {
                return integral;
            }

            public String getPostTime() {
                return postTime;
            }
        }
    }
}
