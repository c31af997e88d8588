package com.motorola.lmsaappclient.bean;

/**
 * A screen recording as app/contact/VideoDao reads it from the media store. Getters marked with
 * PropertyColumnMap name the media-store column each property comes from.
 */
public class ScreenCAPBean {
    private String id;
    private String name;
    private long duration;
    private long size;
    private long modifiedDate;
    private String modifiedDateDisplayString;

    @PropertyColumnMap(PropertyName = "id", ColumnName = "_id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @PropertyColumnMap(PropertyName = "name", ColumnName = "_display_name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @PropertyColumnMap(PropertyName = "duration", ColumnName = "duration")
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @PropertyColumnMap(PropertyName = "size", ColumnName = "_size")
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @PropertyColumnMap(PropertyName = "modifiedDate", ColumnName = "date_modified")
    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedDateDisplayString(String modifiedDateDisplayString) {
        this.modifiedDateDisplayString = modifiedDateDisplayString;
    }
}
