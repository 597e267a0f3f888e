package com.solsalio.android.model;

import java.util.List;

/**
 * Hot words shown as a grid.
 */
public class HotWordModel {

    private List<String> hotWord;

    /**
     * Keeps the caller's list itself, so later changes to it show here.
     */
    public void setHotWord(List<String> hotWord) {
        this.hotWord = hotWord;
    }

    public List<String> getHotWord() {
        return hotWord;
    }
}
