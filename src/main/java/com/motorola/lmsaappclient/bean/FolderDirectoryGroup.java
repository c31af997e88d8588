package com.motorola.lmsaappclient.bean;

/** A media folder: its name, path and the id/size of each item in it. */
public class FolderDirectoryGroup {
    private String name;
    private String path;
    private java.util.List<IdSizeMap> idSizeMap;

    public FolderDirectoryGroup() {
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

    public java.util.List<IdSizeMap> getIdSizeMap() {
        return idSizeMap;
    }

    public void setIdSizeMap(java.util.List<IdSizeMap> idSizeMap) {
        this.idSizeMap = idSizeMap;
    }
}
