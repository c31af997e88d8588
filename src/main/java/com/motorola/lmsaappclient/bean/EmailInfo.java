package com.motorola.lmsaappclient.bean;

/**
 * One e-mail address of a raw contact (data row id, address, ContactsContract type).
 */
public class EmailInfo {
    private String id;
    private String email;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
