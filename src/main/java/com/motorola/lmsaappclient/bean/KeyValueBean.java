package com.motorola.lmsaappclient.bean;

/** A key and a value, the item type of most replies ({"key":..,"value":..}). */
public class KeyValueBean {
    private String key;
    private String value;

    public KeyValueBean() {
    }

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
