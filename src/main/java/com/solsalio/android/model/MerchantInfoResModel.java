package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MERCHANTHOME: the merchant, a product picked for the user and the latest remarks.
 */
public class MerchantInfoResModel {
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
        private ContentEntity content;
        private SeledProductEntity seledProduct;
        private List<CommentEntity> comment;

        public ContentEntity getContent() {
            return content;
        }

        public SeledProductEntity getSeledProduct() {
            return seledProduct;
        }

        public List<CommentEntity> getComment() {
            return comment;
        }

        public static class ContentEntity {
            private String businessName;
            private String phone;
            private String avatar;
            private String summary;
            private String address;
            private String evaluation;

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
        }

        public static class SeledProductEntity {
            private String bpID;
            private String bpTitle;
            private String avatar;
            private String normalPrice;
            private String teamPrice;
            private String salesVolume;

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

        public static class CommentEntity {
            private String postTime;
            private String avatar;
            private String userName;
            private String summary;
            private String format_evaluation;
            private String evaluation;

            public String getPostTime() {
                return postTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
            }

            public String getSummary() {
                return summary;
            }

            public String getFormat_evaluation() {
                return format_evaluation;
            }

            public String getEvaluation() {
                return evaluation;
            }
        }
    }
}
