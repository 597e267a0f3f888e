/*
 * Response holder for one page of records: an int status, a message, and an info block with an int
 * nextPage and a list of rows. Each row holds mieID, product name, biID, integral, post time and
 * avatar, all as strings. The nested types only store and hand back what their setters are given.
 */
package com.solsalio.android.model;

import java.util.List;

public class ScoreChargeRecordResModel {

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
         * Reads 0 when never set, the same as an explicit 0, because an int has no null state.
         */
        private int nextPage;

        /**
         * The list reference is kept as given and returned unchanged. It is null until setList
         * runs.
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
            private String mieID;
            private String productName;
            private String biID;
            /**
             * Integral arrives and stays as a string. Adding or comparing amounts needs the caller
             * to parse it, and a non-numeric value would fail in that parse, not here.
             */
            private String integral;
            private String postTime;
            private String avatar;

            public void setMieID(String mieID) {
                this.mieID = mieID;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setBiID(String biID) {
                this.biID = biID;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMieID() {
                return mieID;
            }

            public String getProductName() {
                return productName;
            }

            public String getBiID() {
                return biID;
            }

            public String getIntegral() {
                return integral;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
