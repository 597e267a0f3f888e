/*
 * Reads the balance answer as a status, a message and an info object. The info holds the balance
 * string and a list of bill entries, each with an image, title, post time and price. Every class
 * has getters only, and the nested classes are static, so they can be built without an outer
 * instance.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to BALANCELIST: the balance and a page of bills.
 */
public class BalanceResModel {

    private int status;
    private String msg;
    private InfoEntity info;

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
        private String balance;
        /**
         * Stays null unless it is filled, so check it before iterating.
         */
        private List<ListEntity> list;

        public String getBalance() {
            return balance;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String avatar;
            private String mbTitle;
            private String postTime;
            private String price;

            public String getAvatar() {
                return avatar;
            }

            public String getMbTitle() {
                return mbTitle;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
