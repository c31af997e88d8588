package com.motorola.lmsaappclient.bean;

/** A contact photo exported as a file: the photo row id and the temp file path. */
public class ContactAvatar {
    private String id;
    private String thumbnailFIlePath;

    public ContactAvatar() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnailFIlePath() {
        return thumbnailFIlePath;
    }

    public void setThumbnailFIlePath(String thumbnailFIlePath) {
        this.thumbnailFIlePath = thumbnailFIlePath;
    }
}
