/*
 * Holds a response with an int status, a text message and a nested info block that carries three
 * lists: order choices, titled groups of screen choices, and area choices. Each list item is a
 * pair of strings, an ID and a name. Screen groups add one more level: a title over a list of
 * children. Every type here only stores and returns references. No setter copies, checks or trims
 * anything, and a field that is never set keeps the Java default of null or 0.
 */
package com.solsalio.android.model;

import java.util.List;

public class ProductScreenConditionResModel {

    /**
     * Defaults to 0 when never set, and nothing here checks it against the other fields, such as
     * info.
     */
    private int status;
    private String msg;

    /**
     * Stays null until setInfo is called, so a caller of getInfo must handle null before reading
     * any of the lists.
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

    public static class InfoEntity {

        private List<OrderDataEntity> orderData;

        /**
         * This list has two levels: each entry holds a title plus its own children list, so
         * reading every choice needs a loop over getScreenData with an inner loop over
         * getChildren.
         */
        private List<ScreenDataEntity> screenData;

        private List<AreaDataEntity> areaData;

        public void setOrderData(List<OrderDataEntity> orderData) {
            this.orderData = orderData;
        }

        public void setScreenData(List<ScreenDataEntity> screenData) {
            this.screenData = screenData;
        }

        public void setAreaData(List<AreaDataEntity> areaData) {
            this.areaData = areaData;
        }

        public List<OrderDataEntity> getOrderData() {
            return orderData;
        }

        public List<ScreenDataEntity> getScreenData() {
            return screenData;
        }

        public List<AreaDataEntity> getAreaData() {
            return areaData;
        }

        /**
         * An order choice, kept as an ID string and a display name string.
         */
        public static class OrderDataEntity {
            private String orderID;
            private String orderName;

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public String getOrderID() {
                return orderID;
            }

            public String getOrderName() {
                return orderName;
            }
        }

        public static class ScreenDataEntity {
            private String screenTitle;

            /**
             * The list reference is stored and returned as given, so later changes the caller
             * makes to that list show up through getChildren.
             */
            private List<ChildrenEntity> children;

            public void setScreenTitle(String screenTitle) {
                this.screenTitle = screenTitle;
            }

            public void setChildren(List<ChildrenEntity> children) {
                this.children = children;
            }

            public String getScreenTitle() {
                return screenTitle;
            }

            public List<ChildrenEntity> getChildren() {
                return children;
            }

            public static class ChildrenEntity {
                private String screenID;
                private String screenName;

                public void setScreenID(String screenID) {
                    this.screenID = screenID;
                }

                public void setScreenName(String screenName) {
                    this.screenName = screenName;
                }

                public String getScreenID() {
                    return screenID;
                }

                public String getScreenName() {
                    return screenName;
                }
            }
        }

        public static class AreaDataEntity {
            private String areaID;
            private String areaName;

            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaID() {
                return areaID;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
