/*
 * Represents a paged list response with status, msg and an InfoEntity of next page number and
 * ListEntity rows, plus an int typeToken on the outer object. Each row has twelve String fields:
 * identifiers, title, summary, avatar, two prices, a sales volume, lat and lon, and both dist and
 * distance. Setters and getters only store and return, so every value, numeric-looking or not,
 * stays text until a caller parses it.
 */
package com.solsalio.android.model;

import java.util.List;

public class ProductListResModel {

    private int status;
    private String msg;
    private InfoEntity info;
    /**
     * Set and read only through its own accessors; no other member in this class uses it, and it
     * reads 0 until set.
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
         * Reads 0 until setNextPage runs.
         */
        private int nextPage;
        /**
         * Held by reference and null until set.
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

            private String bpID;
            private String businessID;
            private String bpTitle;
            private String summary;
            private String avatar;
            /**
             * Prices are Strings, and comparing "9.9" with "10" as text puts "10" first, so
             * numeric order needs parsing.
             */
            private String normalPrice;
            private String teamPrice;
            /**
             * Also text, so sorting rows by this value needs the same parse step.
             */
            private String salesVolume;
            /**
             * lat and lon are Strings; a caller computing a distance must parse both, for example
             * "31.2" to 31.2.
             */
            private String lat;
            private String lon;
            /**
             * dist and distance are two separate fields with separate accessors; neither is
             * derived from the other or from lat and lon here.
             */
            private String dist;
            private String distance;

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

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public void setDist(String dist) {
                this.dist = dist;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getDist() {
                return dist;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
