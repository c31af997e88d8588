package com.motorola.lmsaappclient.bean;

import java.util.List;

/**
 * One raw contact: its name, birthday and note (each with the id of its data row) and its phones, e-mails, addresses and groups.
 */
public class RawContactDetail {
    private String rawContactId;
    private String name;
    private String nameIdInDataTable;
    private String avatarIdInDataTable;
    private String birthday;
    private String birthdayIdInDataTable;
    private String note;
    private String noteIdInDataTable;
    private List<PhoneInfo> phoneList;
    private List<EmailInfo> emailList;
    private List<AddressInfo> addressList;
    private List<ContactGroup> groupList;

    public String getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(String rawContactId) {
        this.rawContactId = rawContactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameIdInDataTable() {
        return nameIdInDataTable;
    }

    public void setNameIdInDataTable(String nameIdInDataTable) {
        this.nameIdInDataTable = nameIdInDataTable;
    }

    public void setAvatarIdInDataTable(String avatarIdInDataTable) {
        this.avatarIdInDataTable = avatarIdInDataTable;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayIdInDataTable() {
        return birthdayIdInDataTable;
    }

    public void setBirthdayIdInDataTable(String birthdayIdInDataTable) {
        this.birthdayIdInDataTable = birthdayIdInDataTable;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteIdInDataTable() {
        return noteIdInDataTable;
    }

    public void setNoteIdInDataTable(String noteIdInDataTable) {
        this.noteIdInDataTable = noteIdInDataTable;
    }

    public List<PhoneInfo> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<PhoneInfo> phoneList) {
        this.phoneList = phoneList;
    }

    public List<EmailInfo> getEmailList() {
        return emailList;
    }

    public void setEmailList(List<EmailInfo> emailList) {
        this.emailList = emailList;
    }

    public List<AddressInfo> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressInfo> addressList) {
        this.addressList = addressList;
    }

    public List<ContactGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ContactGroup> groupList) {
        this.groupList = groupList;
    }
}
