/*
 * Read-only response shape filled by reflection, since its private fields have no setters. info is
 * a list of InfoEntity groups, each a typeName with its productList, and both lists read null when
 * absent. Prices are text, while bpNumber is an int that reads 0 when missing.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MERCHANTPRODUCTDETAIL: the merchant's products by type.
 */
public class MerchantProductResModel {
    private int status;
    private String msg;
    private List<InfoEntity> info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public static class InfoEntity {
        private String typeName;
        private List<ProductListEntity> productList;

        public String getTypeName() {
            return typeName;
        }

        public List<ProductListEntity> getProductList() {
            return productList;
        }

        /**
         * One product of a group. normalPrice and teamPrice are separate strings, and no ordering
         * between them is enforced.
         */
        public static class ProductListEntity {
            private String bpID;
            private int bpNumber;
            private String avatar;
            private String bpTitle;
            private String normalPrice;
            private String teamPrice;

            public String getBpID() {
                return bpID;
            }

            public int getBpNumber() {
                return bpNumber;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBpTitle() {
                return bpTitle;
            }

            public String getNormalPrice() {
                return normalPrice;
            }

            public String getTeamPrice() {
                return teamPrice;
            }
        }
    }
}
