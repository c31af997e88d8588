package com.motorola.lmsaappclient.bean;

/** The first frame of a video, with the video file name and date. */
public class VideoFrame {
    private android.graphics.Bitmap bitmap;
    private String fileName;
    private String modifiedDateTime;

    public VideoFrame() {
    }

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }
}
