package com.motorola.lmsaappclient.bean;

/** A picture album (folder) with its picture count. */
public class PicAlbumInfo {
    private String id;
    private String name;
    private String path;
    private int picsCount;

    public PicAlbumInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(int picsCount) {
        this.picsCount = picsCount;
    }
}
