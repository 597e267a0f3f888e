/*
 * Reads the banner answer as a status, a message and a list whose entries each hold only an image
 * address in avatar.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * Answer to BANNER: the home page's banner images.
 */
public class BannerResModel {
    private int status;
    private String msg;
    /**
     * Here info is a list, not a single object as in the other answers, and it stays null unless
     * filled.
     */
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
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
