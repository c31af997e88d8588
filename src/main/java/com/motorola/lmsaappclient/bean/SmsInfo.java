package com.motorola.lmsaappclient.bean;

import java.util.List;

/** The SMS summary sent to the PC: the number of messages and one entry per address. */
public class SmsInfo {
    private int total;
    private List<SmsInfoBean> contacts;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SmsInfoBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<SmsInfoBean> contacts) {
        this.contacts = contacts;
    }
}
