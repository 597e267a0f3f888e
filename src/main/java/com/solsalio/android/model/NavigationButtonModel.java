package com.solsalio.android.model;

import android.graphics.Bitmap;

/**
 * A category button of the home page: its name and image.
 */
public class NavigationButtonModel {

    private String name;
    /**
     * Holds the decoded Bitmap itself, not a path, so each instance keeps its pixels in memory
     * while it is referenced.
     */
    private Bitmap bitmap;

    public void setName(String name) {
        this.name = name;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
