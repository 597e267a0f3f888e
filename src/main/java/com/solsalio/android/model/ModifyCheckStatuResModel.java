/*
 * Reply with an int status, a msg and an InfoEntity whose data list nests DataEntity groups and,
 * inside each, a productList of ProductListEntity rows. Its structure matches ModifyAmmoutResModel
 * field for field, but the two are separate types and cannot be assigned to each other. Reading
 * goes getInfo, getData, then getProductList per group, and any of these may be null if never set.
 * Setters keep the passed reference and getters return it, so lists are shared, not copied,
 * between the model and its callers.
 */
package com.solsalio.android.model;

import java.util.List;

public class ModifyCheckStatuResModel {

    /**
     * status is a primitive int and defaults to 0 when unset; msg and info default to null.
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
        /**
         * A null data list means the field was never set; callers must check it before looping,
         * while an empty list simply loops zero times.
         */
        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private String businessName;
            /**
             * Both totals are Strings; parse them before doing arithmetic, and expect null or
             * non-numeric text since nothing here validates them.
             */
            private String totalPrice;
            private String totalNumber;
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
             * Each row keeps nine String fields, bpPrice and bpNumber among them, with no parsing
             * or validation; businessName here belongs to the row and is not checked against the
             * enclosing group's businessName.
             */
            public static class ProductListEntity {
                private String cartId;
                private String bpID;
                private String businessID;
                private String bpPrice;
                private String bpNumber;
                private String businessName;
                private String bpTitle;
                private String avatar;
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
