package com.solsalio.android.model;

/**
 * An answer that carries only a status (1 success) and a message.
 */
public class StatusResModel {

    /**
     * Without setters, status stays 0 and msg stays null unless they are filled by reflection.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
