package com.motorola.lmsaappclient.bean;

/** A picture album (folder) with its picture count. */
public class PicAlbumInfo {
    private String id;
    private String name;
    private String path;
    private int picsCount;

    public PicAlbumInfo() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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
