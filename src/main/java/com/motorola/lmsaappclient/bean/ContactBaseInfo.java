package com.motorola.lmsaappclient.bean;

import java.util.List;

/**
 * A contact in the contact list: id, display name, first phone number and all numbers.
 */
public class ContactBaseInfo {
    private String id;
    private String name;
    private String phone;
    private List<PhoneInfo> phoneList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneList(List<PhoneInfo> phoneList) {
        this.phoneList = phoneList;
    }
}
