package com.motorola.lmsaappclient.bean;

import java.util.List;

/** The SMS summary sent to the PC: the number of messages and one entry per address. */
public class SmsInfo {
    private int total;
    private List<SmsInfoBean> contacts;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setContacts(List<SmsInfoBean> contacts) {
        this.contacts = contacts;
    }
}
