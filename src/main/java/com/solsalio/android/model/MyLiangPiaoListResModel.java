/*
 * Mirrors a paged list response: status and msg at the top, an InfoEntity with the next-page
 * number, an explain text and the entry list, and one ListEntity per entry. Setters store values
 * as given and getters return them, with no checks or conversion between the two.
 */
package com.solsalio.android.model;

import java.util.List;

public class MyLiangPiaoListResModel {

    /**
     * Defaults to 0 when never set, which looks the same as an explicit 0.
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

    public static class InfoEntity {

        private int nextPage;
        private String explain;
        /**
         * Stored and returned by reference with no copy, so a caller holding the list shares it
         * with this object; null until setList runs.
         */
        private List<ListEntity> list;

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public String getExplain() {
            return explain;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String mlID;
            private String endTime;
            /**
             * This status is a String, unlike the int status on the outer class, so the two cannot
             * be compared without converting one of them.
             */
            private String status;
            private String price;
            private String fullPrice;
            /**
             * An int, so an unset flag reads as 0.
             */
            private int flag;

            public void setMlID(String mlID) {
                this.mlID = mlID;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setFullPrice(String fullPrice) {
                this.fullPrice = fullPrice;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getMlID() {
                return mlID;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStatus() {
                return status;
            }

            public String getPrice() {
                return price;
            }

            public String getFullPrice() {
                return fullPrice;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
