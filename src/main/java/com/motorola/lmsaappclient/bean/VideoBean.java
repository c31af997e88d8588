package com.motorola.lmsaappclient.bean;

import android.graphics.Bitmap;

/**
 * A video of the media store as app/contact/VideoMediaUtil lists it: media id, file name, duration
 * and size as text, mime type, modified date (seconds, as text), path, the folder it lies in
 * (album) and a preview frame loaded on demand.
 */
public class VideoBean {
    private final int id;
    private final String fileName;
    private final String duration;
    private final String size;
    private final String mimeType;
    private final String date;
    private final String path;
    private final String album;
    private Bitmap previewData;

    public VideoBean(int id, String fileName, String duration, String size, String mimeType, String date, String path, String album, Bitmap previewData) {
        this.id = id;
        this.fileName = fileName;
        this.duration = duration;
        this.size = size;
        this.mimeType = mimeType;
        this.date = date;
        this.path = path;
        this.album = album;
        this.previewData = previewData;
    }

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public String getAlbum() {
        return album;
    }

    public Bitmap getPreviewData() {
        return previewData;
    }
}
