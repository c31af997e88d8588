package com.motorola.lmsaappclient.bean;

import java.util.List;

/**
 * The PC's addOrEditContactEx request: "Add" or "Update", the contact, and its avatars (key = raw
 * contact index, value = the picture's file name in the phone's media store).
 */
public class ContactAddOrEditBean {
    private String editMode;
    private ContactDetail contactDetail;
    private List<KeyValueBean> avatars;

    public String getEditMode() {
        return editMode;
    }

    public ContactDetail getContactDetail() {
        return contactDetail;
    }

    public List<KeyValueBean> getAvatars() {
        return avatars;
    }
}
