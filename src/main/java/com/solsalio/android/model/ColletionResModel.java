/*
 * Read-only response shape whose private fields have no setters or constructor, so within the
 * shown code they can only be filled by reflection. status reads 0 and info reads null when
 * absent.
 */
package com.solsalio.android.model;

/**
 * Answer to COLLECTION; info.messsage is "101" when a login is needed.
 */
public class ColletionResModel {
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
        private String messsage;

        public String getMesssage() {
            return messsage;
        }
    }
}
