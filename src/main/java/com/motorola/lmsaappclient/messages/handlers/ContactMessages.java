/*
 * Serves contact requests by reading and writing the Android contacts provider, one nested handler
 * class per request action. Each handler takes a Message of parameters and a RequestContext. It
 * gets its Context from the instance ContactManager.getInstance returns, then either calls
 * ContactManager directly or queries the Contacts, RawContacts, Data and Groups tables with a
 * ContentResolver. Every handler wraps its result list with MessageFactory.createResponseMessage.
 * The handlers keep no shared fields, so each request runs on its own. Several of them catch
 * exceptions, log them through Logger2, and still answer with whatever they had gathered. The
 * avatar export handler also writes PNG files, sends them over the ImportExportServiceHost server
 * socket, and then deletes them.
 */
package com.motorola.lmsaappclient.messages.handlers;

import app.ui.factory.CompatUtils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.contact.ContactManager;
import app.contact.Logger2;
import app.media.MediaFileHelper;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.bean.AddressInfo;
import com.motorola.lmsaappclient.bean.ContactAccountBean;
import com.motorola.lmsaappclient.bean.ContactAddOrEditBean;
import com.motorola.lmsaappclient.bean.ContactAvatar;
import com.motorola.lmsaappclient.bean.ContactBaseInfo;
import com.motorola.lmsaappclient.bean.ContactDetail;
import com.motorola.lmsaappclient.bean.ContactGroup;
import com.motorola.lmsaappclient.bean.EmailInfo;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.PhoneInfo;
import com.motorola.lmsaappclient.bean.RawContactDetail;
import com.motorola.lmsaappclient.bean.ReceiveFileBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the handler classes. They are inner, non-static classes, so creating any handler needs an
 * enclosing ContactMessages instance.
 */
public class ContactMessages {
    @MessageActionNames(value = {"getContactCount"})
    public class GetContactCountMessageHandler extends MessageHandlerAbstract<String, ReceiveFileBean, Message<String>, Message<ReceiveFileBean>> {
        public GetContactCountMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<ReceiveFileBean> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            requestMsgDto.getSequence();
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            // The projection names only _count, and the code reads column 0 of the first row as
            // the contact total. A null cursor or an empty result leaves the total at 0.
            Cursor cursor = contactManager.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_count"}, null, null, "sort_key");
            int contactCount = 0;
            if (cursor != null && cursor.moveToNext()) {
                contactCount = cursor.getInt(0);
                cursor.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            // The second number is the size of the list Logger2.getRecordList returns for this
            // context. It is sent in the value field, next to the contact count in the key field.
            int size = Logger2.getRecordList(applicationContext).size();
            ReceiveFileBean moduleCountDetailBean = new ReceiveFileBean();
            // Both numbers are sent as decimal strings. For example, 42 contacts and 3 records
            // give key "42" and value "3", in a list with one element.
            moduleCountDetailBean.setKey("" + contactCount);
            moduleCountDetailBean.setValue("" + size);
            ArrayList<ReceiveFileBean> beanList = new ArrayList<>();
            beanList.add(moduleCountDetailBean);
            return MessageFactory.createResponseMessage(requestMsgDto, beanList);
        }
    }

    @MessageActionNames(value = {"getContactGroups"})
    public class GetContactGroupsMessageHandler extends MessageHandlerAbstract<String, ContactGroup, Message<String>, Message<ContactGroup>> {
        public GetContactGroupsMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<ContactGroup> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            requestMsgDto.getSequence();
            return MessageFactory.createResponseMessage(requestMsgDto, ContactManager.getInstance(applicationContext).getAllGroups());
        }
    }

    @MessageActionNames(value = {"getContacts"})
    public class GetContactsMessageHandler extends MessageHandlerAbstract<String, ContactBaseInfo, Message<String>, Message<ContactBaseInfo>> {
        public GetContactsMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<ContactBaseInfo> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            requestMsgDto.getSequence();
            return MessageFactory.createResponseMessage(requestMsgDto, ContactManager.getInstance(applicationContext).getAllContacts());
        }
    }

    @MessageActionNames(value = {"getGroupContacts"})
    public class GetGroupContactsMessageHandler extends MessageHandlerAbstract<String, ContactBaseInfo, Message<String>, Message<ContactBaseInfo>> {
        public GetGroupContactsMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<ContactBaseInfo> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMsgDto.getParams();
            requestMsgDto.getSequence();
            // Only the first parameter is used. A null or empty parameter list counts as an empty
            // id and falls into the ungrouped branch below.
            String groupId = (params == null || params.size() <= 0) ? "" : params.get(0);
            List<ContactBaseInfo> contactList;
            if (TextUtils.isEmpty(groupId)) {
                // Without a group id, return the contacts that belong to no group
                ContactManager contactManager = ContactManager.getInstance(applicationContext);
                List<ContactBaseInfo> allContacts = contactManager.getAllContacts();
                List<ContactGroup> allGroups = contactManager.getAllGroups();
                // Gathers the id of every group so that each group's members can be fetched one
                // group at a time.
                ArrayList<String> groupIds = new ArrayList<>();
                for (int i = 0; i < allGroups.size(); i++) {
                    groupIds.add(allGroups.get(i).getId());
                }
                List<ContactBaseInfo> groupedContacts = new ArrayList<>();
                // A contact in two groups is added here twice. That does no harm, because this
                // list is only searched by id below.
                for (int i = 0; i < groupIds.size(); i++) {
                    groupedContacts.addAll(contactManager.getContactsByGroupId(groupIds.get(i)));
                }
                contactList = new ArrayList<>();
                // Keeps each contact whose id matches no grouped entry. The nested scan costs
                // contacts times memberships, so 500 contacts and 800 memberships mean 400,000 id
                // comparisons.
                for (int i = 0; i < allContacts.size(); i++) {
                    boolean grouped = false;
                    ContactBaseInfo contactBaseInfo = allContacts.get(i);
                    for (int j = 0; j < groupedContacts.size(); j++) {
                        if (contactBaseInfo.getId().equals(groupedContacts.get(j).getId())) {
                            grouped = true;
                        }
                    }
                    if (!grouped) {
                        contactList.add(contactBaseInfo);
                    }
                }
            } else {
                // With an id, the members come straight from ContactManager.getContactsByGroupId.
                contactList = ContactManager.getInstance(applicationContext).getContactsByGroupId(groupId);
            }
            return MessageFactory.createResponseMessage(requestMsgDto, contactList);
        }
    }

    @MessageActionNames(value = {"getContactDetailEx"})
    public class GetContactDetailExMessageHandler extends MessageHandlerAbstract<String, ContactDetail, Message<String>, Message<ContactDetail>> {
        public GetContactDetailExMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<ContactDetail> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            // The contact id must be the first parameter. An empty or null list throws here,
            // before any try block.
            String contactId = requestMsgDto.getParams().get(0);
            Context context = ContactManager.getInstance(applicationContext).context;
            Map<String, String> groupTitles = new HashMap<>();
            Cursor groupCursor = null;
            try {
                // Loads every group's id and title first. Membership rows can then be named from
                // this map without running one query per row.
                groupCursor = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, new String[]{"_id", "title"}, null, null, null);
                if (groupCursor != null && groupCursor.moveToFirst()) {
                    int groupIdColumn = groupCursor.getColumnIndex("_id");
                    int titleColumn = groupCursor.getColumnIndex("title");
                    do {
                        groupTitles.put(groupCursor.getString(groupIdColumn), groupCursor.getString(titleColumn));
                    } while (groupCursor.moveToNext());
                }
            } finally {
                if (groupCursor != null) {
                    groupCursor.close();
                }
            }

            ContactDetail contactDetail = new ContactDetail();
            Cursor contactCursor = null;
            try {
                // Selects the single contact whose _id equals the requested id. The column indexes
                // below are looked up by name.
                contactCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[0], "_id =?", new String[]{contactId}, null);
                if (contactCursor != null && contactCursor.moveToFirst()) {
                    int idColumn = contactCursor.getColumnIndex("_id");
                    int displayNameColumn = contactCursor.getColumnIndex("display_name");
                    int photoIdColumn = contactCursor.getColumnIndex("photo_id");
                    ArrayList<RawContactDetail> rawContactList = new ArrayList<>();
                    do {
                        contactDetail.setId(contactCursor.getString(idColumn));
                        contactDetail.setName(contactCursor.getString(displayNameColumn));
                        // photo_id is the Data row id of the contact's chosen photo. Photo rows
                        // below are compared against it to pick the avatar.
                        String photoId = contactCursor.getString(photoIdColumn);
                        Cursor rawContactCursor = null;
                        try {
                            // Raw contacts marked deleted are excluded. Each remaining raw contact
                            // becomes one RawContactDetail.
                            rawContactCursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[0], "contact_id" + " = ? and " + "deleted" + " = 0", new String[]{contactId}, null);
                            if (rawContactCursor != null && rawContactCursor.moveToFirst()) {
                                int rawContactIdColumn = rawContactCursor.getColumnIndex("_id");
                                do {
                                    RawContactDetail rawContactDetail = new RawContactDetail();
                                    rawContactDetail.setRawContactId(rawContactCursor.getString(rawContactIdColumn));
                                    Cursor dataCursor = null;
                                    try {
                                        // Fetches every Data row of this raw contact: name, photo,
                                        // phone, email, address, group membership, event, note and
                                        // any other kinds.
                                        dataCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[0], "contact_id" + " = ? and " + "raw_contact_id" + "=?", new String[]{contactId, rawContactDetail.getRawContactId()}, null);
                                        if (dataCursor != null && dataCursor.moveToFirst()) {
                                            int dataIdColumn = dataCursor.getColumnIndex("_id");
                                            int mimeTypeColumn = dataCursor.getColumnIndex("mimetype");
                                            // Several indexes point at the same column because a
                                            // Data column's meaning depends on the row's MIME
                                            // type. data1 holds the display name, number, email,
                                            // group row id, event date or note; data2 holds the
                                            // type code; data4 is the postal street.
                                            int nameColumn = dataCursor.getColumnIndex("data1");
                                            dataCursor.getColumnIndex("data15");
                                            int phoneNumberColumn = dataCursor.getColumnIndex("data1");
                                            int emailColumn = dataCursor.getColumnIndex("data1");
                                            int addressColumn = dataCursor.getColumnIndex("data4");
                                            int typeColumn = dataCursor.getColumnIndex("data2");
                                            int groupIdColumn = dataCursor.getColumnIndex("data1");
                                            int eventTypeColumn = dataCursor.getColumnIndex("data2");
                                            int birthdayColumn = dataCursor.getColumnIndex("data1");
                                            int noteColumn = dataCursor.getColumnIndex("data1");
                                            ArrayList<PhoneInfo> phoneList = new ArrayList<>();
                                            ArrayList<EmailInfo> emailList = new ArrayList<>();
                                            ArrayList<AddressInfo> addressList = new ArrayList<>();
                                            ArrayList<ContactGroup> groupList = new ArrayList<>();
                                            do {
                                                String dataId = dataCursor.getString(dataIdColumn);
                                                String mimeType = dataCursor.getString(mimeTypeColumn);
                                                // Map the row's MIME type to the field it fills
                                                int dataKind = -1;
                                                switch (mimeType) {
                                                    case "vnd.android.cursor.item/name":
                                                        dataKind = 0;
                                                        break;
                                                    case "vnd.android.cursor.item/photo":
                                                        dataKind = 1;
                                                        break;
                                                    case "vnd.android.cursor.item/phone_v2":
                                                        dataKind = 2;
                                                        break;
                                                    case "vnd.android.cursor.item/email_v2":
                                                        dataKind = 3;
                                                        break;
                                                    case "vnd.android.cursor.item/postal-address_v2":
                                                        dataKind = 4;
                                                        break;
                                                    case "vnd.android.cursor.item/group_membership":
                                                        dataKind = 5;
                                                        break;
                                                    case "vnd.android.cursor.item/contact_event":
                                                        dataKind = 6;
                                                        break;
                                                    case "vnd.android.cursor.item/note":
                                                        dataKind = 7;
                                                        break;
                                                    // Any other MIME type, such as a website or nickname
                                                    // row, leaves dataKind at -1, so the second switch
                                                    // skips the row.
                                                    default:
                                                        break;
                                                }
                                                switch (dataKind) {
                                                    case 0:
                                                        // If a raw contact has several name rows, each one
                                                        // overwrites the last, so the last row read wins.
                                                        // Birthday and note below follow the same rule.
                                                        rawContactDetail.setNameIdInDataTable(dataId);
                                                        rawContactDetail.setName(dataCursor.getString(nameColumn));
                                                        break;
                                                    case 1:
                                                        // Every photo row's id is stored on the raw contact.
                                                        // Only the row whose id equals the contact's
                                                        // photo_id also becomes the contact-level avatar id.
                                                        rawContactDetail.setAvatarIdInDataTable(dataId);
                                                        if (photoId != null) {
                                                            if (photoId.equals(dataId)) {
                                                                contactDetail.setAvatarId(photoId);
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    case 2:
                                                        PhoneInfo phoneInfo = new PhoneInfo();
                                                        phoneInfo.setId(dataId);
                                                        phoneInfo.setNumber(dataCursor.getString(phoneNumberColumn));
                                                        // data2 is the provider's phone type code; for
                                                        // example, 2 marks a mobile number.
                                                        phoneInfo.setType(dataCursor.getInt(typeColumn));
                                                        phoneList.add(phoneInfo);
                                                        break;
                                                    case 3:
                                                        EmailInfo emailInfo = new EmailInfo();
                                                        emailInfo.setId(dataId);
                                                        emailInfo.setEmail(dataCursor.getString(emailColumn));
                                                        // Email rows read the same data2 type column as
                                                        // phones. Only the meaning of the code differs by
                                                        // MIME type.
                                                        emailInfo.setType(dataCursor.getInt(typeColumn));
                                                        emailList.add(emailInfo);
                                                        break;
                                                    case 4:
                                                        AddressInfo addressInfo = new AddressInfo();
                                                        addressInfo.setId(dataId);
                                                        // Only the street column is read, so city, region
                                                        // and postcode are not included in the AddressInfo.
                                                        addressInfo.setAddress(dataCursor.getString(addressColumn));
                                                        addressInfo.setType(dataCursor.getInt(typeColumn));
                                                        addressList.add(addressInfo);
                                                        break;
                                                    case 5:
                                                        ContactGroup contactGroup = new ContactGroup();
                                                        String groupId = dataCursor.getString(groupIdColumn);
                                                        contactGroup.setId(groupId);
                                                        // The title comes from the map built at the start. A
                                                        // membership whose group is missing from that map
                                                        // gets a null name.
                                                        contactGroup.setName(groupTitles.get(groupId));
                                                        groupList.add(contactGroup);
                                                        break;
                                                    case 6:
                                                        // Event type 3 is the birthday
                                                        if (3 == dataCursor.getInt(eventTypeColumn)) {
                                                            // Event rows of any other type, such as
                                                            // anniversaries, leave the birthday fields
                                                            // untouched.
                                                            rawContactDetail.setBirthdayIdInDataTable(dataId);
                                                            rawContactDetail.setBirthday(dataCursor.getString(birthdayColumn));
                                                            break;
                                                        }
                                                        break;
                                                    case 7:
                                                        rawContactDetail.setNoteIdInDataTable(dataId);
                                                        // The note text is in data1, and its Data row id is
                                                        // kept next to it, as for the name and birthday.
                                                        rawContactDetail.setNote(dataCursor.getString(noteColumn));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                            while (dataCursor.moveToNext());
                                            // The four lists are attached only when the raw
                                            // contact has at least one Data row. Otherwise they
                                            // stay unset.
                                            rawContactDetail.setPhoneList(phoneList);
                                            rawContactDetail.setEmailList(emailList);
                                            rawContactDetail.setAddressList(addressList);
                                            rawContactDetail.setGroupList(groupList);
                                        }
                                    } finally {
                                        if (dataCursor != null) {
                                            dataCursor.close();
                                        }
                                    }
                                    // Added even when no Data rows were found, so each non-deleted
                                    // raw contact is listed.
                                    rawContactList.add(rawContactDetail);
                                } while (rawContactCursor.moveToNext());
                            }
                        } finally {
                            if (rawContactCursor != null) {
                                rawContactCursor.close();
                            }
                        }
                        // The outer loop normally runs once, because _id is unique. Every pass
                        // sets the same growing raw contact list.
                        contactDetail.setRawContactList(rawContactList);
                    } while (contactCursor.moveToNext());
                }
            } catch (Exception e) {
                // Any failure during the walk is logged, and the partly filled ContactDetail is
                // still returned. An unknown id yields an empty ContactDetail.
                Logger2.log("wiki", "Get contact detail throw exception:" + e.toString());
            } finally {
                if (contactCursor != null) {
                    contactCursor.close();
                }
            }
            ArrayList<ContactDetail> detailList = new ArrayList<>();
            detailList.add(contactDetail);
            return MessageFactory.createResponseMessage(requestMsgDto, detailList);
        }
    }

    @MessageActionNames(value = {"deleteContacts"})
    public class DeleteContactsMessageHandler extends MessageHandlerAbstract<String, com.motorola.lmsaappclient.bean.KeyValueBean, Message<String>, Message<com.motorola.lmsaappclient.bean.KeyValueBean>> {
        public DeleteContactsMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<com.motorola.lmsaappclient.bean.KeyValueBean> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMsgDto.getParams();
            requestMsgDto.getSequence();
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            int deletedCount = 0;
            if (params != null) {
                Iterator<String> it = params.iterator();
                while (it.hasNext()) {
                    String contactId = it.next();
                    Context context = contactManager.context;
                    // Removes the aggregate contact row. The number of rows this call deletes is
                    // not counted.
                    context.getContentResolver().delete(ContactsContract.Contacts.CONTENT_URI, "_id =?", new String[]{contactId});
                    // An id counts as deleted only when the RawContacts delete removes at least
                    // one row for it.
                    if (context.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, "contact_id =?", new String[]{contactId}) > 0) {
                        deletedCount++;
                    }
                }
            }
            // Reports "true" if any id deleted something. A request where only 1 of 3 ids exists
            // still gets "true", while null parameters or no matches give "false".
            boolean success = deletedCount > 0;
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.setKey("actionStatus");
            keyValueBean.setValue(String.valueOf(success));
            ArrayList<KeyValueBean> resultList = new ArrayList<>();
            resultList.add(keyValueBean);
            return MessageFactory.createResponseMessage(requestMsgDto, resultList);
        }
    }

    @MessageActionNames(value = {"addContactGroup"})
    public class AddContactGroupMessageHandler extends MessageHandlerAbstract<String, com.motorola.lmsaappclient.bean.KeyValueBean, Message<String>, Message<com.motorola.lmsaappclient.bean.KeyValueBean>> {
        public AddContactGroupMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<com.motorola.lmsaappclient.bean.KeyValueBean> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            // The parameter list must hold at least one entry, or get(0) throws and no response is
            // built.
            String groupName = requestMsgDto.getParams().get(0);
            requestMsgDto.getSequence();
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            long groupId;
            // An empty or null name skips the insert and yields id 0, which the result row reports
            // as "false".
            if (TextUtils.isEmpty(groupName)) {
                groupId = 0L;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", groupName);
                // The new group is attached to the account name and type from
                // ContactManager.getDefaultAccount.
                ContactAccountBean accountBean = contactManager.getDefaultAccount();
                contentValues.put("account_name", accountBean.getAccountName());
                contentValues.put("account_type", accountBean.getAccountType());
                // parseId reads the row id from the last segment of the inserted URI, so
                // .../groups/17 gives 17.
                groupId = ContentUris.parseId(contactManager.context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, contentValues));
            }
            String groupIdText = String.valueOf(groupId);
            ArrayList<KeyValueBean> resultList = new ArrayList<>();
            resultList.add(new com.motorola.lmsaappclient.bean.KeyValueBean("id", groupIdText));
            // The result flag depends only on the id text: "0" gives "false" and any other id
            // gives "true".
            resultList.add(new com.motorola.lmsaappclient.bean.KeyValueBean("result", groupIdText.equals("0") ? "false" : "true"));
            resultList.add(new com.motorola.lmsaappclient.bean.KeyValueBean("groupName", groupName));
            return MessageFactory.createResponseMessage(requestMsgDto, resultList);
        }
    }

    @MessageActionNames(value = {"addOrEditContactEx"})
    public class AddOrEditContactExMessageHandler extends MessageHandlerAbstract<com.motorola.lmsaappclient.bean.ContactAddOrEditBean, com.motorola.lmsaappclient.bean.KeyValueBean, Message<com.motorola.lmsaappclient.bean.ContactAddOrEditBean>, Message<com.motorola.lmsaappclient.bean.KeyValueBean>> {
        public AddOrEditContactExMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<com.motorola.lmsaappclient.bean.KeyValueBean> doProcess(RequestContext requestContext, Message<com.motorola.lmsaappclient.bean.ContactAddOrEditBean> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            List<com.motorola.lmsaappclient.bean.ContactAddOrEditBean> params = requestMsgDto.getParams();
            ArrayList<KeyValueBean> resultList = new ArrayList<>();
            try {
                // An empty or null parameter list throws here and is caught below, producing
                // actionStatus "false".
                com.motorola.lmsaappclient.bean.ContactAddOrEditBean contactAddOrEditBean = params.get(0);
                // Only "Add" and "Update" start work. Any other mode calls nothing and still
                // reports "true".
                String editMode = contactAddOrEditBean.getEditMode();
                com.motorola.lmsaappclient.bean.ContactDetail contactDetail = contactAddOrEditBean.getContactDetail();
                // The avatars list is passed to ContactManager together with the contact detail,
                // in both modes.
                List<KeyValueBean> avatars = contactAddOrEditBean.getAvatars();
                if ("Add".equals(editMode)) {
                    ContactManager.getInstance(applicationContext).addContact(contactDetail, avatars);
                } else if ("Update".equals(editMode)) {
                    ContactManager.getInstance(applicationContext).updateContact(contactDetail, avatars);
                }
                resultList.add(new KeyValueBean("actionStatus", String.valueOf(true)));
            } catch (Exception e) {
                // Any exception from ContactManager or from reading the bean is logged and turned
                // into actionStatus "false" instead of being thrown.
                resultList.add(new KeyValueBean("actionStatus", String.valueOf(false)));
                Logger2.log("lmsa", "Add or update contact throw exception:" + e.toString());
            }
            return MessageFactory.createResponseMessage(requestMsgDto, resultList);
        }
    }

    @MessageActionNames(value = {"getAllContactId"})
    public class GetAllContactIdMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public GetAllContactIdMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            ArrayList<String> contactIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = contactManager.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id"}, null, null, "display_name");
                // A null cursor throws on this line. The catch below then logs it, and the
                // response carries an empty list.
                int columnIndex = cursor.getColumnIndex("_id");
                if (cursor.moveToFirst()) {
                    // Reads one id per row and advances until the cursor moves past the last row.
                    while (true) {
                        if (cursor.isAfterLast()) {
                            break;
                        }
                        String contactId = cursor.getString(columnIndex);
                        contactIds.add(contactId);
                        cursor.moveToNext();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Get contact id throw exception:" + e.toString());
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
            return MessageFactory.createResponseMessage(requestMsgDto, contactIds);
        }
    }

    @MessageActionNames(value = {"getContactListByContactId"})
    public class GetContactListByContactIdMessageHandler extends MessageHandlerAbstract<String, ContactBaseInfo, Message<String>, Message<ContactBaseInfo>> {
        public GetContactListByContactIdMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<ContactBaseInfo> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMsgDto.getParams();
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            Context context = contactManager.context;
            ArrayList<ContactBaseInfo> contactList = new ArrayList<>();
            Cursor cursor = null;
            try {
                // One placeholder per requested id; -1 keeps the list non-empty
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(");
                for (int i = 0; i < params.size(); i++) {
                    stringBuilder.append("?");
                    stringBuilder.append(",");
                }
                stringBuilder.append("-1)");
                // For ids "5" and "9" the selection becomes "_id in (?,?,-1)" with arguments
                // {"5","9"}. With no ids it is "_id in (-1)".
                cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "display_name"}, "_id in " + stringBuilder.toString(), params.toArray(new String[0]), null);
                if (cursor != null && cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex("_id");
                    int displayNameColumn = cursor.getColumnIndex("display_name");
                    do {
                        Cursor phoneCursor = null;
                        ContactBaseInfo contactBaseInfo = new ContactBaseInfo();
                        String contactId = cursor.getString(idColumn);
                        String displayName = cursor.getString(displayNameColumn);
                        contactBaseInfo.setId(contactId);
                        contactBaseInfo.setName(displayName);
                        try {
                            // Phone rows for this contact: data1 is the number and data2 the type
                            // code. The phone row ids are not copied into PhoneInfo.
                            phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"name_raw_contact_id", "data1", "data2"}, "contact_id =?", new String[]{contactId}, null);
                            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                                ArrayList<PhoneInfo> phoneList = new ArrayList<>();
                                int typeColumn = phoneCursor.getColumnIndex("data2");
                                int numberColumn = phoneCursor.getColumnIndex("data1");
                                do {
                                    PhoneInfo phoneInfo = new PhoneInfo();
                                    phoneInfo.setNumber(phoneCursor.getString(numberColumn));
                                    phoneInfo.setType(phoneCursor.getInt(typeColumn));
                                    phoneList.add(phoneInfo);
                                } while (phoneCursor.moveToNext());
                                // A contact without numbers gets no phone list but is still added
                                // to the result.
                                contactBaseInfo.setPhoneList(phoneList);
                            }
                            if (phoneCursor != null) {
                                phoneCursor.close();
                            }
                            contactList.add(contactBaseInfo);
                        } catch (Throwable throwable) {
                            if (phoneCursor != null) {
                                phoneCursor.close();
                            }
                            throw throwable;
                        }
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Get contact list throw exception:" + e.toString());
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
            return MessageFactory.createResponseMessage(requestMsgDto, contactList);
        }
    }

    @MessageActionNames(value = {"getContactIdListByGroupId"})
    public class GetContactIdListByGroupIdMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public GetContactIdListByGroupIdMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            String groupId = requestMsgDto.getParams().get(0);
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            Context context = contactManager.context;
            ArrayList<String> contactIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Membership rows keep the group's row id in data1, so matching both the MIME type
                // and data1 finds each member. One row comes back per raw contact membership.
                cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id"}, "mimetype = ? and data1 = ?", new String[]{"vnd.android.cursor.item/group_membership", groupId}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("contact_id");
                    while (true) {
                        if (cursor.isAfterLast()) {
                            break;
                        }
                        String contactId = cursor.getString(columnIndex);
                        // Drops repeat ids while keeping first-seen order. contains is a linear
                        // scan, so 100 rows cost up to about 5,000 comparisons.
                        if (!contactIds.contains(contactId)) {
                            contactIds.add(contactId);
                        }
                        cursor.moveToNext();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Get contact id list by group id throw exception:" + e.toString());
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
            return MessageFactory.createResponseMessage(requestMsgDto, contactIds);
        }
    }

    @MessageActionNames(value = {"getHaveBeenGroupedContactIdList"})
    public class GetHaveBeenGroupedContactIdListMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public GetHaveBeenGroupedContactIdListMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            Context context = contactManager.context;
            ArrayList<String> contactIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Any group membership row qualifies, whatever the group, so a contact in three
                // groups yields three rows here.
                cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id"}, "mimetype = ? ", new String[]{"vnd.android.cursor.item/group_membership"}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("contact_id");
                    while (true) {
                        if (cursor.isAfterLast()) {
                            break;
                        }
                        String contactId = cursor.getString(columnIndex);
                        if (!contactIds.contains(contactId)) {
                            contactIds.add(contactId);
                        }
                        cursor.moveToNext();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Get contact id list by group id throw exception:" + e.toString());
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
            return MessageFactory.createResponseMessage(requestMsgDto, contactIds);
        }
    }

    @MessageActionNames(value = {"queryContactIdListByKeyWords"})
    public class QueryContactIdListByKeyWordsMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public QueryContactIdListByKeyWordsMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            String keyword = requestMsgDto.getParams().get(0);
            ContactManager contactManager = ContactManager.getInstance(applicationContext);
            Context context = contactManager.context;
            ArrayList<String> contactIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                // The keyword is wrapped in % and matched with LIKE, so "55" matches a number
                // stored as "555-0100". Because it is a bound argument, any % or _ inside it still
                // acts as a wildcard.
                cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id"}, "( mimetype = ? and data1 like ? ) or ( mimetype = ? and data1 like ? )", new String[]{"vnd.android.cursor.item/name", "%" + keyword + "%", "vnd.android.cursor.item/phone_v2", "%" + keyword + "%"}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("contact_id");
                    while (true) {
                        if (cursor.isAfterLast()) {
                            break;
                        }
                        String contactId = cursor.getString(columnIndex);
                        // A contact that matches by both name and number, or through several raw
                        // contacts, is listed only once.
                        if (!contactIds.contains(contactId)) {
                            contactIds.add(contactId);
                        }
                        cursor.moveToNext();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Query contact id list by name or number throw exception:" + e.toString());
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
            return MessageFactory.createResponseMessage(requestMsgDto, contactIds);
        }
    }

    @MessageActionNames(value = {"exportContactAvatar"})
    public class ExportContactAvatarMessageHandler extends MessageHandlerAbstract<String, com.motorola.lmsaappclient.bean.ContactAvatar, Message<String>, Message<com.motorola.lmsaappclient.bean.ContactAvatar>> {
        public ExportContactAvatarMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<com.motorola.lmsaappclient.bean.ContactAvatar> doProcess(RequestContext requestContext, Message<String> requestMsgDto) {
            MediaFileHelper.getSelectedStyle();
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMsgDto.getParams();
            // The request's sequence goes with the files to CompatUtils.sendFilesOverSocket.
            String sequence = requestMsgDto.getSequence();
            // The server socket is taken from the object getImportExportServiceHost returns, cast
            // to ImportExportServiceHost.
            ServerSocket serverSocket = ((ImportExportServiceHost) getImportExportServiceHost()).serverSocket;
            Context context = ContactManager.getInstance(applicationContext).context;
            // Maps each Data row id to the PNG written for it. It is a HashMap, so the response
            // order need not follow the request order.
            Map<String, File> avatarFiles = new HashMap<>();
            Cursor cursor = null;
            try {
                // One placeholder per requested id; -1 keeps the list non-empty
                StringBuffer stringBuffer = new StringBuffer("(");
                for (int i = 0; i < params.size(); i++) {
                    stringBuffer.append("?");
                    stringBuffer.append(",");
                }
                stringBuffer.append("-1)");
                // The parameters are Data row ids of photo rows, such as the avatar id the detail
                // handler returns. data15 of a photo row holds the image bytes.
                cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"_id", "data15"}, "_id in " + stringBuffer.toString(), params.toArray(new String[0]), null);
                if (cursor != null && cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex("_id");
                    int photoColumn = cursor.getColumnIndex("data15");
                    do {
                        FileOutputStream fileOutputStream = null;
                        try {
                            // A row with no bytes, or bytes that do not decode, throws here or at
                            // compress. The outer catch then ends the loop, but files already
                            // written are still sent.
                            byte[] blob = cursor.getBlob(photoColumn);
                            Bitmap avatarBitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                            // Files go into avatarTempDir inside the app's private files
                            // directory, which is created on first use.
                            File avatarDir = new File(String.format("%s/%s/", context.getFilesDir(), "avatarTempDir"));
                            if (!avatarDir.exists()) {
                                avatarDir.mkdirs();
                            }
                            // A random UUID name keeps repeated or overlapping exports from
                            // overwriting each other's files.
                            File avatarFile = new File(avatarDir, UUID.randomUUID().toString() + ".png");
                            fileOutputStream = new FileOutputStream(avatarFile);
                            // Re-encodes the image as PNG. PNG is lossless, so the quality value
                            // 100 has no effect on the output.
                            avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            // The entry is recorded only after compress returns, so a failed write
                            // is not listed.
                            avatarFiles.put(cursor.getString(idColumn), avatarFile);
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.log("wiki", "Get contact photo throw exception:" + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            ArrayList<ContactAvatar> avatarList = new ArrayList<>();
            // Each avatar carries its Data row id and the absolute path of its temporary file.
            for (Map.Entry<String, File> entry : avatarFiles.entrySet()) {
                ContactAvatar contactAvatar = new ContactAvatar();
                contactAvatar.setId(entry.getKey());
                contactAvatar.setThumbnailFIlePath(entry.getValue().getAbsolutePath());
                avatarList.add(contactAvatar);
            }
            new Gson();
            // Sends the listed files over the server socket, tagged with this request's sequence.
            CompatUtils.sendFilesOverSocket(serverSocket, sequence, avatarList, new MediaFileHelper(21));
            // Deletion runs whether or not sending worked, so avatarTempDir does not grow with
            // every export.
            for (Map.Entry<String, File> entry : avatarFiles.entrySet()) {
                try {
                    // The files have been sent, so they are removed from avatarTempDir now.
                    entry.getValue().delete();
                } catch (Exception ignored) {
                }
            }
            // The response still names the file paths, though the files have been removed by this
            // point.
            return MessageFactory.createResponseMessage(requestMsgDto, avatarList);
        }
    }
}
