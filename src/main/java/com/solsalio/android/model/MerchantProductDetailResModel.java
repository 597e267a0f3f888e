/*
 * Read-only response shape whose private fields have getters only, so they are filled by
 * reflection from outside the class. The product sits in info, which holds product fields (bpID,
 * title, prices, rules), merchant fields (businessID, businessName, address, phone) and a list of
 * SetmealEntity lines. Nearly everything is text, including prices and evaluation; only isConnect
 * is an int.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to GOODDETAIL: a group purchase, its merchant, its set meal and whether the user collected it.
 */
public class MerchantProductDetailResModel {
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
        private String bpID;
        private String businessID;
        private String bpTitle;
        private String avatar;
        private String teamPrice;
        private String normalPrice;
        /**
         * Text here, while MerchantListResModel.ListEntity stores evaluation as a double, so code
         * shared between the two needs a conversion.
         */
        private String evaluation;
        private String commentNum;
        private String businessName;
        private String address;
        private String summary;
        private String expiryDate;
        private String timeSlot;
        private String useRule;
        private String notice;
        private String phone;
        /**
         * An int that defaults to 0 when the response omits it, so an absent value and an explicit
         * 0 look the same.
         */
        private int isConnect;
        /**
         * Reads null when absent, so check it before iterating.
         */
        private List<SetmealEntity> setmeal;

        public String getBpID() {
            return bpID;
        }

        public String getBusinessID() {
            return businessID;
        }

        public String getBpTitle() {
            return bpTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTeamPrice() {
            return teamPrice;
        }

        public String getNormalPrice() {
            return normalPrice;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getAddress() {
            return address;
        }

        public String getSummary() {
            return summary;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public String getUseRule() {
            return useRule;
        }

        public String getNotice() {
            return notice;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsConnect() {
            return isConnect;
        }

        public List<SetmealEntity> getSetmeal() {
            return setmeal;
        }

        /**
         * Three text fields per line that match ConbinationDetailModel's name, num and price. That
         * class has setters, so a line can be copied across by using getBpsTitle() as the name.
         */
        public static class SetmealEntity {
            private String bpsTitle;
            private String num;
            private String price;

            public String getBpsTitle() {
                return bpsTitle;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
