/*
 * Models a response whose info holds a list of DataEntity groups, each with a business name,
 * totals, cartIds and its own list of ProductListEntity items. Data nests top-down: status and msg
 * at the root, then info, then data, then each group's productList, and any level left unset reads
 * back as null. Lists are kept by reference, so a caller that changes a list after setData or
 * setProductList changes what the getters return.
 */
package com.solsalio.android.model;

import java.util.List;

public class DeleteShopCartResModel {

    /**
     * An int that defaults to 0, while msg and info default to null.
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

    /**
     * Wraps the list in one object; getData returns null, not an empty list, when nothing was set,
     * so code that iterates it needs a null check first.
     */
    public static class InfoEntity {

        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /**
         * Totals and counts here are Strings, so summing or comparing them needs parsing by the
         * caller; as text, "10" sorts before "9" because compareTo looks at the first character.
         */
        public static class DataEntity {
            private String businessName;
            private String totalPrice;
            private String totalNumber;
            /**
             * Same String form as cartIds in DeleteShopCartReqModel's ParamEntity, though no code
             * here builds it from the per-product cartId values.
             */
            private String cartIds;

            private List<ProductListEntity> productList;

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setTotalNumber(String totalNumber) {
                this.totalNumber = totalNumber;
            }

            public void setCartIds(String cartIds) {
                this.cartIds = cartIds;
            }

            public void setProductList(List<ProductListEntity> productList) {
                this.productList = productList;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getTotalNumber() {
                return totalNumber;
            }

            public String getCartIds() {
                return cartIds;
            }

            public List<ProductListEntity> getProductList() {
                return productList;
            }

            /**
             * One line item; cartId identifies this item alone, while cartIds on the enclosing
             * DataEntity is a single String for the whole group.
             */
            public static class ProductListEntity {
                private String cartId;
                private String bpID;
                private String businessID;
                /**
                 * bpPrice and bpNumber are both Strings, so a line total such as "2.50" times "3"
                 * means parsing each first; this class computes nothing.
                 */
                private String bpPrice;
                private String bpNumber;
                private String businessName;
                private String bpTitle;
                private String avatar;
                /**
                 * Kept as raw String text; no allowed values are defined or checked here.
                 */
                private String seled;

                public void setCartId(String cartId) {
                    this.cartId = cartId;
                }

                public void setBpID(String bpID) {
                    this.bpID = bpID;
                }

                public void setBusinessID(String businessID) {
                    this.businessID = businessID;
                }

                public void setBpPrice(String bpPrice) {
                    this.bpPrice = bpPrice;
                }

                public void setBpNumber(String bpNumber) {
                    this.bpNumber = bpNumber;
                }

                public void setBusinessName(String businessName) {
                    this.businessName = businessName;
                }

                public void setBpTitle(String bpTitle) {
                    this.bpTitle = bpTitle;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setSeled(String seled) {
                    this.seled = seled;
                }

                public String getCartId() {
                    return cartId;
                }

                public String getBpID() {
                    return bpID;
                }

                public String getBusinessID() {
                    return businessID;
                }

                public String getBpPrice() {
                    return bpPrice;
                }

                public String getBpNumber() {
                    return bpNumber;
                }

                public String getBusinessName() {
                    return businessName;
                }

                public String getBpTitle() {
                    return bpTitle;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getSeled() {
                    return seled;
                }
            }
        }
    }
}
