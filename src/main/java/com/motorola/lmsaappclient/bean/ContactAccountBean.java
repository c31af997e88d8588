package com.motorola.lmsaappclient.bean;

/**
 * The account new contacts are written to (account name and type).
 */
public class ContactAccountBean {
    private String accountName;
    private String accountType;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
