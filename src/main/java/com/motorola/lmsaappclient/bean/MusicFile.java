package com.motorola.lmsaappclient.bean;

/** One audio file as listed to the PC. */
public class MusicFile {
    private String id;
    private String fileName;
    private String displayName;
    private String duration;
    private String artist;
    private String albumId;
    private String fileSize;
    private String albumName;
    private String modifiedDate;

    public MusicFile() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
