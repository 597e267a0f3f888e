/*
 * Response holder for a page of messages: status and msg at the top, and info wrapping a list of
 * ListEntity rows whose id, title, content, send time and type are all Strings. Only getters
 * exist, so until the fields are filled status reads 0 and every other field reads null.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MESSAGECENTRAL: a page of messages.
 */
public class NotificationResModel {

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
        /**
         * Nothing initializes list, so getList can return null rather than an empty list.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String id;
            private String title;
            private String content;
            private String sendTime;
            private String type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getType() {
                return type;
            }
        }
    }
}
