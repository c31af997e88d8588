package com.motorola.lmsaappclient.bean;

/** One call-log row as received for import (the JSON form of CallLogBean). */
public class ImportCallLogBean {
    private String date;
    private int callType;
    private String contact;
    private String duration;

    public String getDate() {
        return date;
    }

    public int getCallType() {
        return callType;
    }

    public String getContact() {
        return contact;
    }

    public String getDuration() {
        return duration;
    }
}
