/*
 * Read-only response shape: the private fields have getters only, so they can only be set by
 * reflection. The page sits in info, whose nextPage is an int that defaults to 0 when absent and
 * whose list holds one ListEntity per merchant. list and info read as null when missing, so check
 * them before iterating.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MERCHANTLIST: a page of merchants.
 */
public class MerchantListResModel {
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
        private int nextPage;
        private List<ListEntity> list;

        public int getNextPage() {
            return nextPage;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String businessID;
            private String businessName;
            private String avatar;
            /**
             * A double here, unlike the text counts and ids beside it, and it reads 0.0 when the
             * value is missing.
             */
            private double evaluation;
            private String commentNum;
            private String address;
            private String distance;

            public String getBusinessID() {
                return businessID;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getEvaluation() {
                return evaluation;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
