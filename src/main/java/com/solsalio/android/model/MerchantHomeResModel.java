/*
 * Holds the reply for one business: status and msg beside an InfoEntity that groups three parts.
 * ContentEntity carries the business profile and position, SeledProductEntity one product, and a
 * list of CommentEntity entries carries user remarks with three scores each. All values except
 * status are Strings, kept as sent with no parsing or checks. Unset fields are null, or 0 for
 * status. The score fields of CommentEntity share their names with the scores in
 * InstanceRemarkReqModel's ParamEntity.
 */
package com.solsalio.android.model;

import java.util.List;

public class MerchantHomeResModel {

    /**
     * Reply result code; 0 when never set.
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
         * Profile part. It is null if never set, so check it before reading its fields.
         */
        private ContentEntity content;
        /**
         * A single product entry, not a list, unlike comment.
         */
        private SeledProductEntity seledProduct;
        /**
         * Remarks in the order set. The getter returns this same list, which may be null or empty.
         */
        private List<CommentEntity> comment;

        public void setContent(ContentEntity content) {
            this.content = content;
        }

        public void setSeledProduct(SeledProductEntity seledProduct) {
            this.seledProduct = seledProduct;
        }

        public void setComment(List<CommentEntity> comment) {
            this.comment = comment;
        }

        public ContentEntity getContent() {
            return content;
        }

        public SeledProductEntity getSeledProduct() {
            return seledProduct;
        }

        public List<CommentEntity> getComment() {
            return comment;
        }

        /**
         * Business profile with name, phone, avatar, summary, address, rating text and position,
         * all held as text.
         */
        public static class ContentEntity {

            private String businessName;
            private String phone;
            private String avatar;
            private String summary;
            private String address;
            /**
             * Rating kept as text; parse it before any numeric use.
             */
            private String evaluation;
            /**
             * lat and lon are set and read separately. Either can be null, so a caller that needs
             * a position must check both.
             */
            private String lat;
            private String lon;

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSummary() {
                return summary;
            }

            public String getAddress() {
                return address;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }
        }

        /**
         * Product fields, all Strings. It has no businessID or summary of its own, so its business
         * is known only from the reply that encloses it.
         */
        public static class SeledProductEntity {

            private String bpID;
            private String bpTitle;
            private String avatar;
            /**
             * The two prices are held side by side as text; nothing here compares them.
             */
            private String normalPrice;
            private String teamPrice;
            private String salesVolume;

            public void setBpID(String bpID) {
                this.bpID = bpID;
            }

            public void setBpTitle(String bpTitle) {
                this.bpTitle = bpTitle;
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

            public String getBpTitle() {
                return bpTitle;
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

        /**
         * One remark: its text, post time, three scores, the poster's name, a rating text, an
         * avatar and a formatted rating.
         */
        public static class CommentEntity {

            private String summary;
            /**
             * Kept as a String as sent. Sorting it as text only matches time order if every value
             * uses the same fixed-width format.
             */
            private String postTime;
            /**
             * The score names match InstanceRemarkReqModel's ParamEntity fields, so a remark read
             * back here lines up field by field with one sent there.
             */
            private String emtsSore;
            private String fltScore;
            private String sevScore;
            private String userName;
            /**
             * evaluation and format_evaluation are separate fields; nothing here derives one from
             * the other.
             */
            private String evaluation;
            private String avatar;
            private String format_evaluation;

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setEmtsSore(String emtsSore) {
                this.emtsSore = emtsSore;
            }

            public void setFltScore(String fltScore) {
                this.fltScore = fltScore;
            }

            public void setSevScore(String sevScore) {
                this.sevScore = sevScore;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public String getSummary() {
                return summary;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getEmtsSore() {
                return emtsSore;
            }

            public String getFltScore() {
                return fltScore;
            }

            public String getSevScore() {
                return sevScore;
            }

            public String getUserName() {
                return userName;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFormat_evaluation() {
                return format_evaluation;
            }
        }
    }
}
