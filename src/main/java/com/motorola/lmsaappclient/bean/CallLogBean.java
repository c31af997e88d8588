package com.motorola.lmsaappclient.bean;

/** One call-log row as sent to the PC or the other phone (JSON keys = field names). */
public class CallLogBean {
    private int id;
    private String date;
    private String callType;
    private String contact;
    private String duration;

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
