package com.motorola.lmsaappclient.bean;

/** A key/value count pair of a module (e.g. contacts and records). */
public class ReceiveFileBean {
    private String key;
    private String value;

    public ReceiveFileBean() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
