/*
 * Holds the reply to an index request as plain mutable fields: an int status, a text message and
 * one InfoEntity payload. InfoEntity groups three lists: one of CateEntity type entries, and two
 * of item entries, CareEntity and GuessEntity, which carry the same eleven String fields. No
 * constructor sets anything, so every object is filled only through its setters. Any field never
 * set reads back as null, or 0 for status. Getters hand back the stored references as they are,
 * with no checks.
 */
package com.solsalio.android.model;

import java.util.List;

public class IndexResModel {

    /**
     * Numeric result code of the reply. Nothing in this class reads it, so what each value means
     * is left to callers. It reads 0 when never set.
     */
    private int status;
    /**
     * Text paired with status; null when never set.
     */
    private String msg;
    /**
     * Nothing here creates this payload, so callers must check it for null before reaching into
     * its lists.
     */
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
     * Each of the three list fields is independent and may be null, empty or hold duplicates,
     * since nothing here checks them.
     */
    public static class InfoEntity {

        /**
         * The getter returns this same list, so edits made through it change this object.
         */
        private List<CateEntity> cate;

        /**
         * List of CareEntity items in the order set; null until setCare is called.
         */
        private List<CareEntity> care;

        /**
         * List of GuessEntity items in the order set; null until setGuess is called.
         */
        private List<GuessEntity> guess;

        public void setCate(List<CateEntity> cate) {
            this.cate = cate;
        }

        public void setCare(List<CareEntity> care) {
            this.care = care;
        }

        public void setGuess(List<GuessEntity> guess) {
            this.guess = guess;
        }

        public List<CateEntity> getCate() {
            return cate;
        }

        public List<CareEntity> getCare() {
            return care;
        }

        public List<GuessEntity> getGuess() {
            return guess;
        }

        /**
         * One type entry: an id and a display name, both held as text and both null until set.
         */
        public static class CateEntity {
            private String typeID;
            private String typeName;

            public void setTypeID(String typeID) {
                this.typeID = typeID;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeID() {
                return typeID;
            }

            public String getTypeName() {
                return typeName;
            }
        }

        /**
         * One item entry with ids, title, summary, avatar, two prices, a sales figure and a
         * position. Every value, numeric or not, is kept as a String, so callers must parse
         * prices, lat, lon and distance themselves and handle text that is empty or not a number.
         */
        public static class CareEntity {
            private String bpID;
            private String businessID;
            private String bpTitle;
            private String summary;
            private String avatar;
            /**
             * The two prices are held side by side. Nothing here relates or compares them.
             */
            private String normalPrice;
            private String teamPrice;
            private String salesVolume;
            /**
             * lat and lon are set and read one by one, so a caller that sets only one leaves the
             * other null.
             */
            private String lat;
            private String lon;
            /**
             * distance comes as text next to lat and lon. Nothing here computes it from them.
             */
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

            public String getDistance() {
                return distance;
            }
        }

        /**
         * Same eleven String fields and accessors as CareEntity, but a distinct type. An entry of
         * one list cannot go into the other without being copied field by field.
         */
        public static class GuessEntity {
            private String bpID;
            private String businessID;
            private String bpTitle;
            private String summary;
            private String avatar;
            private String normalPrice;
            private String teamPrice;
            private String salesVolume;
            private String lat;
            private String lon;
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

            public String getDistance() {
                return distance;
            }
        }
    }
}
