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

    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    public ContactDetail getContactDetail() {
        return contactDetail;
    }

    public void setContactDetail(ContactDetail contactDetail) {
        this.contactDetail = contactDetail;
    }

    public List<KeyValueBean> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<KeyValueBean> avatars) {
        this.avatars = avatars;
    }
}
