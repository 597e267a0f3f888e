/*
 * Read-only response shape filled by reflection, since its fields have getters only. info holds
 * two independent lists. orderData has one entry per sort option, each an orderID with its
 * orderName. screenData has one entry per filter group, each a screenTitle over a list of
 * ChildrenEntity choices with their own screenID and screenName. Any of these lists reads null
 * when absent.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MERCHANTSCREENCONDITION: the sort options and the filter groups.
 */
public class MerchantScreenConditionResModel {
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
        private List<OrderDataEntity> orderData;
        private List<ScreenDataEntity> screenData;

        public List<OrderDataEntity> getOrderData() {
            return orderData;
        }

        public List<ScreenDataEntity> getScreenData() {
            return screenData;
        }

        public static class OrderDataEntity {
            private String orderID;
            private String orderName;

            public String getOrderID() {
                return orderID;
            }

            public String getOrderName() {
                return orderName;
            }
        }

        /**
         * A titled group whose children are the selectable items, so reaching one screenID means
         * walking screenData and then children.
         */
        public static class ScreenDataEntity {
            private String screenTitle;
            private List<ChildrenEntity> children;

            public String getScreenTitle() {
                return screenTitle;
            }

            public List<ChildrenEntity> getChildren() {
                return children;
            }

            public static class ChildrenEntity {
                private String screenID;
                private String screenName;

                public String getScreenID() {
                    return screenID;
                }

                public String getScreenName() {
                    return screenName;
                }
            }
        }
    }
}
