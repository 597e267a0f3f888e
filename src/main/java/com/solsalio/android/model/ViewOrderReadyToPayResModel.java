/*
 * Response read before payment: status and msg, then an info with the order's id, title and
 * merchant, three money amounts as doubles, the balance as text, a notifiy_url and the list of
 * vouchers the user may apply. Only getters exist, so every field reads 0 or null until filled.
 */
package com.solsalio.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to VIEWORDERREADYTOPAY: the order's total, the voucher discount, what is left to pay,
 * the balance and the usable vouchers.
 */
public class ViewOrderReadyToPayResModel {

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
        private String orderID;
        private String orderTitle;
        private String businessName;
        /**
         * These amounts are read as received and nothing here derives payPrice. With price 100.0
         * and lpPrice 20.0, payPrice holds whatever came back rather than a computed 80.0.
         */
        private double price;
        private double lpPrice;
        private double payPrice;
        /**
         * balance is a String while the amounts are doubles, so comparing it with payPrice needs a
         * parse first.
         */
        private String balance;
        private String notifiy_url;
        private List<MyLiangpiaoEntity> myLiangpiao;

        public String getOrderID() {
            return orderID;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getBusinessName() {
            return businessName;
        }

        public double getPrice() {
            return price;
        }

        public double getLpPrice() {
            return lpPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public String getBalance() {
            return balance;
        }

        public String getNotifiy_url() {
            return notifiy_url;
        }

        public List<MyLiangpiaoEntity> getMyLiangpiao() {
            return myLiangpiao;
        }

        /**
         * Serializable with a fixed serialVersionUID, so a voucher can be passed along as a
         * Serializable extra.
         */
        public static class MyLiangpiaoEntity implements Serializable {
            private static final long serialVersionUID = 1L;
            private String mlID;
            private String endTime;
            private double price;

            public String getMlID() {
                return mlID;
            }

            public String getEndTime() {
                return endTime;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
