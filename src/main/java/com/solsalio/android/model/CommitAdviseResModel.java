package com.solsalio.android.model;

/**
 * Answer to COMMITADVISE.
 */
public class CommitAdviseResModel {

    private int status;
    private String msg;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
