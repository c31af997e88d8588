package com.motorola.lmsaappclient.bean;

/** One video as listed to the PC. */
public class VideoInfo {
    private int id;
    private String fileName;
    private String duration;
    private String size;
    private String mimeType;
    private String lastModif;
    private String path;

    public VideoInfo() {
    }

    public VideoInfo(int id, String fileName, String duration, String size, String mimeType, String lastModif, String path) {
        this.id = id;
        this.fileName = fileName;
        this.duration = duration;
        this.size = size;
        this.mimeType = mimeType;
        this.lastModif = lastModif;
        this.path = path;
    }
}
