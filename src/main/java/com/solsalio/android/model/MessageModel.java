/*
 * Mutable holder of five strings, set one by one and read back unchanged. msgType and msgId are
 * text like the rest, so any branching on the type compares strings. date is not parsed, and unset
 * fields read null.
 */
package com.solsalio.android.model;

/**
 * A message of the message centre.
 */
public class MessageModel {

    private String title;
    private String content;
    private String date;
    private String msgType;
    private String msgId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgId() {
        return msgId;
    }
}
