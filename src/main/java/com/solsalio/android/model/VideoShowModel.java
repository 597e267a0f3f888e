/*
 * One merchant video entry: the cover image, name, description and the video's own address, each a
 * String with plain setters and getters.
 */
package com.solsalio.android.model;

/**
 * A merchant's video: image, name, description and address.
 */
public class VideoShowModel {

    private String videoImg;
    private String name;
    private String description;
    /**
     * Nothing checks videoUrl or videoImg for a valid address, and either may be null if never
     * set.
     */
    private String videoUrl;

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
