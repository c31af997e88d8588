package com.motorola.lmsaappclient.bean;

import java.util.List;

/**
 * A contact with all its raw contacts, as sent to and received from the PC program.
 */
public class ContactDetail {
    private String id;
    private String name;
    private String avatarId;
    private List<RawContactDetail> rawContactList;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public List<RawContactDetail> getRawContactList() {
        return rawContactList;
    }

    public void setRawContactList(List<RawContactDetail> rawContactList) {
        this.rawContactList = rawContactList;
    }
}
