/*
 * Read-only response shape filled by reflection, since nothing in it has a setter. info is a list
 * with one InfoEntity per video, each holding bigImg, bvname, summary and bvurl, all as text. The
 * list reads null when absent.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to MERCHANTVIDEOLIST: the merchant's videos.
 */
public class MerchantVideoResModel {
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
        private String bigImg;
        private String bvname;
        private String summary;
        private String bvurl;

        public String getBigImg() {
            return bigImg;
        }

        public String getBvname() {
            return bvname;
        }

        public String getSummary() {
            return summary;
        }

        public String getBvurl() {
            return bvurl;
        }
    }
}
