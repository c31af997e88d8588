package com.motorola.lmsaappclient.bean;

/** One SMS as sent to the PC (JSON keys = field names). */
public class SMSBean {
    private String _id;
    private String date;
    private String type;
    private String address;
    private String person;
    private String body;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
