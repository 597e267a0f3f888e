/*
 * Holds one page of search results: an int status, a message and an int typeToken beside an
 * InfoEntity that has a list of business entries and an int nextPage. Each ListEntity business
 * entry carries its own list of ProductListEntity items, so results nest three deep: reply,
 * business, product. Fields are filled only by setters and read back unchanged. Unset Strings and
 * lists are null and unset ints are 0. Numeric values such as distance, prices and counts are kept
 * as text.
 */
package com.solsalio.android.model;

import java.util.List;

public class IndexSearchResultResModel {

    /**
     * Reply result code; 0 when never set.
     */
    private int status;
    private String msg;
    private InfoEntity info;
    /**
     * Extra int carried beside status and msg. Nothing in this class reads it or ties it to the
     * other fields.
     */
    private int typeToken;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public void setTypeToken(int typeToken) {
        this.typeToken = typeToken;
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

    public int getTypeToken() {
        return typeToken;
    }

    public static class InfoEntity {

        /**
         * Business entries of this page, in the order set. It may be null if never set, or empty.
         */
        private List<ListEntity> list;

        /**
         * Starts at 0 when not set, so this field alone cannot tell an unset value from a real 0.
         * The request model's nowPage is a String, so reusing this value there needs a conversion,
         * for example 3 to "3".
         */
        private int nextPage;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public int getNextPage() {
            return nextPage;
        }

        /**
         * One business in the results: its name, rating text, address, position, comment count and
         * distance, plus the products listed under it.
         */
        public static class ListEntity {

            private String businessID;
            private String avatar;
            private String businessName;
            /**
             * evaluation and commentNum are Strings, so parse them before summing or sorting.
             * Compared as text, "10" sorts before "9".
             */
            private String evaluation;
            private String address;
            private String lat;
            private String lon;
            private String commentNum;
            /**
             * distance is text as well; nothing here derives it from lat and lon.
             */
            private String distance;
            /**
             * The getter returns this same list. A business with no products may hold an empty
             * list or null.
             */
            private List<ProductListEntity> productList;

            public void setBusinessID(String businessID) {
                this.businessID = businessID;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setProductList(List<ProductListEntity> productList) {
                this.productList = productList;
            }

            public String getBusinessID() {
                return businessID;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getDistance() {
                return distance;
            }

            public List<ProductListEntity> getProductList() {
                return productList;
            }

            /**
             * One product of a business: ids, title, summary, avatar, two prices and a sales
             * figure, all Strings. Unlike the business entry that holds it, it has no position
             * fields.
             */
            public static class ProductListEntity {
                private String bpID;
                /**
                 * Carries its own businessID, so it can be matched to its parent entry by value.
                 * Nothing here checks that the two match.
                 */
                private String businessID;
                private String bpTitle;
                private String summary;
                private String avatar;
                private String normalPrice;
                private String teamPrice;
                private String salesVolume;

                public void setBpID(String bpID) {
                    this.bpID = bpID;
                }

                public void setBusinessID(String businessID) {
                    this.businessID = businessID;
                }

                public void setBpTitle(String bpTitle) {
                    this.bpTitle = bpTitle;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setNormalPrice(String normalPrice) {
                    this.normalPrice = normalPrice;
                }

                public void setTeamPrice(String teamPrice) {
                    this.teamPrice = teamPrice;
                }

                public void setSalesVolume(String salesVolume) {
                    this.salesVolume = salesVolume;
                }

                public String getBpID() {
                    return bpID;
                }

                public String getBusinessID() {
                    return businessID;
                }

                public String getBpTitle() {
                    return bpTitle;
                }

                public String getSummary() {
                    return summary;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNormalPrice() {
                    return normalPrice;
                }

                public String getTeamPrice() {
                    return teamPrice;
                }

                public String getSalesVolume() {
                    return salesVolume;
                }
            }
        }
    }
}
