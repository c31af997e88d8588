package com.motorola.lmsaappclient.bean;

/**
 * A contact group (group row id and title).
 */
public class ContactGroup {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
