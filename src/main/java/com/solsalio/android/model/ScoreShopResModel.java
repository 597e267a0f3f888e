/*
 * Response holder for one page of listed products: an int status, a message, and an info block
 * with an int nextPage and a list of entries. Each entry has biID, product name, avatar, product
 * type and needIntegral as strings. The types here only store references and return them.
 */
package com.solsalio.android.model;

import java.util.List;

public class ScoreShopResModel {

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
         * Defaults to 0, and an int cannot signal a missing value separately from 0.
         */
        private int nextPage;

        /**
         * The same list reference goes in and comes out, and it is null until set.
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
            private String biID;
            private String productName;
            private String avatar;
            private String productType;
            /**
             * The required amount is text. Comparing it with a balance string, such as the
             * integral of ScoreInfoResModel, needs both parsed first: "300" and "250" become 300
             * and 250.
             */
            private String needIntegral;

            public void setBiID(String biID) {
                this.biID = biID;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setNeedIntegral(String needIntegral) {
                this.needIntegral = needIntegral;
            }

            public String getBiID() {
                return biID;
            }

            public String getProductName() {
                return productName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getProductType() {
                return productType;
            }

            public String getNeedIntegral() {
                return needIntegral;
            }
        }
    }
}
