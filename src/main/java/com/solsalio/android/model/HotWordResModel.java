/*
 * Read-only response shape with no setters, so status, msg and the info list are filled from
 * outside by reflection, and an absent list reads as null. Each InfoEntity carries one keywords
 * string and its type code.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to HOTWORD: the hot words of a kind (type "1" an ad).
 */
public class HotWordResModel {
    private int status;
    private String msg;
    private List<InfoEntity> info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public static class InfoEntity {
        private String keywords;
        private String type;

        public String getKeywords() {
            return keywords;
        }

        public String getType() {
            return type;
        }
    }
}
