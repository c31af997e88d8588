package com.motorola.lmsaappclient.bean;

/**
 * One phone number of a contact (data row id, number, ContactsContract type).
 */
public class PhoneInfo {
    private String id;
    private String number;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
