package com.motorola.lmsaappclient.bean;

/** A file or folder of the file manager. */
public class InternalFileBean {
    private String path;
    private String name;
    private String size;
    private String type;
    private String isFolder;
    private String modifiedDate;

    public InternalFileBean() {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsFolder(String isFolder) {
        this.isFolder = isFolder;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
