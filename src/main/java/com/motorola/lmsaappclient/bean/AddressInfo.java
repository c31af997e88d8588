package com.motorola.lmsaappclient.bean;

/**
 * One postal address of a raw contact (data row id, address text, ContactsContract type).
 */
public class AddressInfo {
    private String id;
    private String address;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
