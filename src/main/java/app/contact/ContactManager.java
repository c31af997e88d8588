/*
 * Reads and writes the device's contacts through the Android contacts content provider, always via
 * the application context held by one shared instance, so getInstance must succeed before any
 * other call. addContact and updateContact each gather insert, update and delete operations into
 * one list and submit it with a single applyBatch call. Photos are handled beside the batch:
 * loadPhotoBytes finds an image in the media store by display name and returns PNG bytes, and
 * setContactPhoto writes them as a raw contact's display photo. getAllContacts,
 * getContactsByGroupId, getAllGroups and getDefaultAccount turn provider queries into bean lists
 * or a single account bean.
 */
package app.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.motorola.lmsaappclient.bean.AddressInfo;
import com.motorola.lmsaappclient.bean.ContactAccountBean;
import com.motorola.lmsaappclient.bean.ContactBaseInfo;
import com.motorola.lmsaappclient.bean.ContactDetail;
import com.motorola.lmsaappclient.bean.ContactGroup;
import com.motorola.lmsaappclient.bean.EmailInfo;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.PhoneInfo;
import com.motorola.lmsaappclient.bean.RawContactDetail;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ContactManager {
    /**
     * Stays null until getInstance is called with a non-null context, then holds the one object
     * every later call returns.
     */
    public static ContactManager instance = null;
    /**
     * Set once to the application context when the instance is created; later getInstance calls
     * never replace it, whatever context they pass.
     */
    public Context context;

    /**
     * Returns null for a null context without creating anything; otherwise builds the instance on
     * the first call and returns that same object on every later call.
     */
    public static ContactManager getInstance(Context context) {
        if (context == null) {
            return null;
        }

        if (instance == null) {
            instance = new ContactManager();
            instance.context = context.getApplicationContext();
        }

        return instance;
    }


    /**
     * Creates one new raw contact under the default account with aggregation disabled, so the
     * provider does not merge it into an existing contact, then adds name, group, birthday, note,
     * phone, email and address rows. Null or empty lists, or a null birthday or note, just add no
     * rows. Only the first photo entry is used, and its value is treated as a media store display
     * name.
     */
    public final void addContact(ContactDetail entity, List photos) throws OperationApplicationException, RemoteException, IOException {
        Logger2.info("lmsa", "addContactEx");
        List rawContacts = entity.getRawContactList();
        ArrayList ops = new ArrayList();
        // Only this first entry is written; an empty raw contact list makes get(0) throw before
        // any operation is built.
        RawContactDetail mainRawContact = (RawContactDetail) rawContacts.get(0);
        ContactAccountBean defaultAccount = this.getDefaultAccount();
        // getDefaultAccount never returns null, so account name and type are always filled; with
        // no configured account the row is stored under the Phone / Local Phone Account fallback.
        ContentProviderOperation op =
                ContentProviderOperation.newInsert(android.provider.ContactsContract.RawContacts.CONTENT_URI).withValue("account_name", defaultAccount.getAccountName()).withValue("account_type", defaultAccount.getAccountType()).withValue("aggregation_mode", ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED).build();
        ops.add(op);
        // Back-reference 0 links each data row to the raw contact inserted first
        ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data1", mainRawContact.getName()).withValue("mimetype", "vnd.android.cursor.item/name").build());
        // Each group becomes a membership row whose data1 is the group id, the same id that
        // getAllGroups reports.
        List groups = mainRawContact.getGroupList();
        if (groups != null && groups.size() > 0) {
            Iterator groupIterator =
                    groups.iterator();

            while (groupIterator.hasNext()) {
                ContactGroup beanGroup = (ContactGroup) groupIterator.next();
                ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data1", beanGroup.getId()).withValue("mimetype", "vnd.android.cursor.item/group_membership").build());
            }
        }

        // The birthday becomes an event row with the birthday type in data2; updateContact later
        // deletes it by matching that same type value, 3.
        if (mainRawContact.getBirthday() != null) {
            ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data1", mainRawContact.getBirthday()).withValue("data2", ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY).withValue("mimetype", "vnd.android.cursor.item/contact_event").build());
        }

        if (mainRawContact.getNote() != null) {
            ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data1", mainRawContact.getNote()).withValue("mimetype", "vnd.android.cursor.item/note").build());
        }

        // Phone, email and address rows carry the bean's type as an Integer in data2; unlike
        // updateContact, blank numbers, emails or addresses are not filtered out here.
        List phoneInfoList = mainRawContact.getPhoneList();
        if (phoneInfoList != null && phoneInfoList.size() > 0) {
            Iterator phoneIterator = phoneInfoList.iterator();

            while (phoneIterator.hasNext()) {
                PhoneInfo info = (PhoneInfo) phoneIterator.next();
                ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data1", info.getNumber()).withValue("data2", Integer.valueOf(info.getType())).withValue("mimetype", "vnd.android.cursor.item/phone_v2").build());
            }
        }

        List emailInfoList = mainRawContact.getEmailList();
        if (emailInfoList != null && emailInfoList.size() > 0) {
            Iterator emailIterator = emailInfoList.iterator();

            while (emailIterator.hasNext()) {
                EmailInfo info = (EmailInfo) emailIterator.next();
                ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data1", info.getEmail()).withValue("data2", Integer.valueOf(info.getType())).withValue("mimetype", "vnd.android.cursor.item/email_v2").build());
            }
        }

        List addressInfoList = mainRawContact.getAddressList();
        if (addressInfoList != null && addressInfoList.size() > 0) {
            Iterator addressIterator = addressInfoList.iterator();

            while (addressIterator.hasNext()) {
                AddressInfo info = (AddressInfo) addressIterator.next();
                // The address text goes into data4, the street column of the structured postal
                // kind, not into data1.
                ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("data4", info.getAddress()).withValue("data2", Integer.valueOf(info.getType())).withValue("mimetype", "vnd.android.cursor.item/postal-address_v2").build());
            }
        }

        ContentProviderResult[] contentProviderResults = this.context.getContentResolver().applyBatch("com.android.contacts", ops);
        // Results come back in the same order as ops, so result 0 belongs to the raw contact
        // insert and parseId reads the new raw contact id from the last segment of its URI.
        long rawContactId = ContentUris.parseId(contentProviderResults[0].uri);
        // The photo is written only after the batch because it needs the real raw contact id,
        // which exists only once the insert has run.
        if (photos != null && photos.size() > 0) {
            KeyValueBean keyValueBean = (KeyValueBean) photos.get(0);
            String id = keyValueBean.getValue();
            byte[] bytes = this.loadPhotoBytes(id);
            if (bytes != null) {
                this.setContactPhoto(rawContactId, bytes);
            }
        }

    }

    /**
     * Turns a media store image display name into PNG bytes: finds the image id, opens the image
     * read-only, decodes it to a bitmap and recompresses it. Returns null for a null or empty
     * name, when no image with that name turns up within the retries, or when any step throws;
     * exceptions are logged, not rethrown, so callers only test for null. The lookup can block the
     * calling thread for about five seconds.
     */
    public final byte[] loadPhotoBytes(String fileName) {
        AssetFileDescriptor assetFileDescriptor = null;
        if (fileName == null) {
            return null;
        }
        try {
            if (!fileName.isEmpty()) {
                // The image is read through its media store id
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Null after the loop means no matching row was found and the method gives up.
                Long id = null;
                int i = 0;
                // Look the image up by display name, up to five times a second apart
                while (true) {
                    ContentResolver resolver = context.getContentResolver();
                    Cursor cursor = resolver.query(
                            uri,
                            new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DISPLAY_NAME + " = ?",
                            new String[]{fileName}
                            ,
                            MediaStore.Images.ImageColumns._ID
                    );
                    try {
                        // When several images share the name, the one with the smallest id is
                        // taken, since rows are sorted by id.
                        if (cursor.moveToFirst()) {
                            id = cursor.getLong(0);
                            break;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Trace: a name that never matches is queried with i at 0 through 4, each miss
                    // followed by a one second sleep, so the fifth miss returns null after about
                    // five seconds; an interrupt during the sleep lands in the catch below and
                    // also yields null.
                    Thread.sleep(1000);
                    if (++i >= 5) {
                        id = null;
                        break;
                    }
                }
                if (id == null) {
                    return null;
                }
                Uri imageUri = ContentUris.withAppendedId(uri, id);
                // Kept in the outer variable so the outer finally closes it on every exit,
                // including the successful return.
                assetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(imageUri, "r");

                // decodeFileDescriptor returns null for data it cannot decode; compress then
                // throws, the catch logs it and the method returns null.
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(assetFileDescriptor.getFileDescriptor());

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] imageBytes;
                try {
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    imageBytes = outputStream.toByteArray();
                } finally {
                    outputStream.close();
                }
                return imageBytes;
            }
        } catch (Exception e) {
            Logger2.info("lmsa", "Add contact photo throw exception:" + e.toString());
        } finally {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException ignore) {
                }
            }
        }

        return null;
    }

    /**
     * Rewrites every raw contact of the entity in place. The name row is updated by its data-table
     * id; groups, phones, emails and addresses are replaced wholesale by deleting all rows of that
     * kind for the raw contact and inserting the new list; birthday and note are replaced by
     * deleting their known row id. All operations go into one batch applied at the end, while
     * photos are written at once during the loop.
     */
    public final void updateContact(ContactDetail entity, List photos) throws
            OperationApplicationException, RemoteException, IOException {
        Logger2.info("wiki", "editContact");
        ContentResolver contacts;
        RawContactDetail rawContact;

        List rawContacts = entity.getRawContactList();
        // Maps a position in the raw contact list, as a decimal string key, to an image display
        // name; stays null when no photos are passed.
        HashMap photoMap = null;

        ArrayList ops = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            photoMap = new HashMap();
            // A duplicate key keeps the last value seen. E.g. photos with keys 0 and 1 and values
            // a.jpg and b.jpg give raw contact 0 the first image and raw contact 1 the second.
            for (Iterator photoIterator = photos.iterator(); photoIterator.hasNext(); ) {
                KeyValueBean keyValueBean = (KeyValueBean) photoIterator.next();
                String photoKey = keyValueBean.getKey();
                photoMap.put(photoKey, keyValueBean.getValue());
            }
        }

        for (int i = 0; i < rawContacts.size(); ++i) {
            rawContact = (RawContactDetail) rawContacts.get(i);
            String rawContactId = rawContact.getRawContactId();
            // The existing name row is updated rather than deleted and reinserted, so it keeps its
            // data-table id.
            ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection("_id = ?", new String[]{
                            rawContact.getNameIdInDataTable()
                    }).withValue("data1", rawContact.getName())
                    .build());
            // setContactPhoto runs outside the batch, so the photo stays written even if
            // applyBatch later fails; a raw contact id that is not a decimal number makes
            // Long.parseLong throw NumberFormatException.
            if (photoMap != null && photoMap.get(String.valueOf(i)) != null) {
                String imgId = (String) photoMap.get((String.valueOf(i)));
                // Each raw contact gets the avatar keyed by its own position.
                String imagePath = imgId;
                byte[] bytes = loadPhotoBytes(imagePath);
                if (bytes != null) {
                    this.setContactPhoto(Long.parseLong(rawContactId), bytes);
                }
            }

            // Each delete is queued before the inserts of the same kind and the batch runs in list
            // order, so old rows are removed before new ones arrive; a null or empty new list
            // therefore simply clears that kind.
            ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection("raw_contact_id = ? and mimetype = 'vnd.android.cursor.item/group_membership'", new String[]{
                            rawContactId
                    })
                    .build());
            List groups = rawContact.getGroupList();
            if (groups != null && groups.size() > 0) {
                for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext(); ) {
                    ContactGroup group = (ContactGroup) groupIterator.next();
                    // The raw contact already exists, so inserts name its id directly instead of
                    // using a back reference.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue("data1", group.getId())
                            .withValue("mimetype", "vnd.android.cursor.item/group_membership")
                            .withValue("raw_contact_id", rawContactId)
                            .build());
                }
            }

            ops.add(ContentProviderOperation.newDelete(android.provider.ContactsContract.Data.CONTENT_URI)
                    .withSelection("raw_contact_id = ? and mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{
                            rawContactId
                    })
                    .build());
            List phoneList = rawContact.getPhoneList();
            if (phoneList != null && phoneList.size() > 0) {
                for (Iterator phoneIterator = phoneList.iterator(); phoneIterator.hasNext(); ) {
                    PhoneInfo info = (PhoneInfo) phoneIterator.next();
                    // Null, empty or whitespace-only numbers are skipped, so they end up removed
                    // rather than stored.
                    if (info.getNumber() != null && !info.getNumber().trim().isEmpty()) {
                        ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                                .withValue("data1", info.getNumber())
                                .withValue("data2", Integer.valueOf(info.getType()))
                                .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                                .withValue("raw_contact_id", rawContactId)
                                .build());
                    }
                }
            }

            if (rawContact.getBirthdayIdInDataTable() != null) {
                // The data2 = 3 condition, the value of Event.TYPE_BIRTHDAY that addContact
                // writes, limits the delete to a row that still carries the birthday type.
                ops.add(ContentProviderOperation.newDelete(android.provider.ContactsContract.Data.CONTENT_URI)
                        .withSelection("_id = ? and data2= 3", new String[]{
                                rawContact.getBirthdayIdInDataTable()
                        })
                        .build());
            }

            // A new row is added only for a non-blank birthday, so an empty value removes the old
            // birthday and writes none.
            if (rawContact.getBirthday() != null && !rawContact.getBirthday().trim().isEmpty()) {
                ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                        .withValue("data1", rawContact.getBirthday())
                        .withValue("data2", 3)
                        .withValue("mimetype", "vnd.android.cursor.item/contact_event")
                        .withValue("raw_contact_id", rawContactId)
                        .build());
            }

            if (rawContact.getNoteIdInDataTable() != null) {
                ops.add(ContentProviderOperation.newDelete(android.provider.ContactsContract.Data.CONTENT_URI)
                        .withSelection("_id = ?", new String[]{
                                rawContact.getNoteIdInDataTable()
                        })
                        .build());
            }

            // Unlike the birthday, any non-null note, even an empty one, is written as a new row.
            if (rawContact.getNote() != null) {
                ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                        .withValue("data1", rawContact.getNote())
                        .withValue("mimetype", "vnd.android.cursor.item/note")
                        .withValue("raw_contact_id", rawContactId)
                        .build());
            }

            ops.add(ContentProviderOperation.newDelete(android.provider.ContactsContract.Data.CONTENT_URI)
                    .withSelection("raw_contact_id = ? and mimetype = 'vnd.android.cursor.item/email_v2'", new String[]{
                            rawContactId
                    })
                    .build());
            List emailList = rawContact.getEmailList();
            if (emailList != null && emailList.size() > 0) {
                for (Iterator emailIterator = emailList.iterator(); emailIterator.hasNext(); ) {
                    EmailInfo info = (EmailInfo) emailIterator.next();
                    if (info.getEmail() != null && !info.getEmail().trim().isEmpty()) {
                        ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                                .withValue("data1", info.getEmail())
                                .withValue("data2", Integer.valueOf(info.getType()))
                                .withValue("mimetype", "vnd.android.cursor.item/email_v2")
                                .withValue("raw_contact_id", rawContactId)
                                .build());
                    }
                }
            }

            ops.add(ContentProviderOperation.newDelete(android.provider.ContactsContract.Data.CONTENT_URI)
                    .withSelection("raw_contact_id = ? and mimetype = 'vnd.android.cursor.item/postal-address_v2'", new String[]{
                            rawContactId
                    })
                    .build());
            List addressList = rawContact.getAddressList();
            if (addressList != null && addressList.size() > 0) {
                for (Iterator addressIterator = addressList.iterator(); addressIterator.hasNext(); ) {
                    AddressInfo info = (AddressInfo) addressIterator.next();
                    if (info.getAddress() != null && !info.getAddress().trim().isEmpty()) {
                        ops.add(ContentProviderOperation.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
                                .withValue("data4", info.getAddress())
                                .withValue("data2", Integer.valueOf(info.getType()))
                                .withValue("mimetype", "vnd.android.cursor.item/postal-address_v2")
                                .withValue("raw_contact_id", rawContactId)
                                .build());
                    }
                }
            }
        }
        contacts = context.getContentResolver();
        // Every raw contact's operations go into this one call; a failing operation surfaces as an
        // OperationApplicationException to the caller.
        contacts.applyBatch("com.android.contacts", ops);

    }

    /**
     * Lists every aggregated contact in sort_key order with id and display name, plus one phone
     * number when the contact has any. Each contact with a phone costs one extra query. A null
     * cursor gives an empty list; an exception while reading is printed and the contacts gathered
     * so far are returned.
     */
    public final ArrayList getAllContacts() {
        ArrayList contacts1 = new ArrayList();
        ContentResolver cpor = this.context.getContentResolver();
        Cursor cpor_contacts = cpor.query(ContactsContract.Contacts.CONTENT_URI, (String[]) null, (String) null, (String[]) null, "sort_key");
        if (cpor_contacts != null) {
            try {
                if (cpor_contacts.moveToFirst()) {
                    do {
                        String columnIndexOrThrow_ID = cpor_contacts.getString(cpor_contacts.getColumnIndex("_id"));
                        String columnIndexOrThrow_DISPLAY_NAME = cpor_contacts.getString(cpor_contacts.getColumnIndex("display_name"));
                        Logger2.info("lmsa", "checkId:" + columnIndexOrThrow_ID + "checkName:" + columnIndexOrThrow_DISPLAY_NAME);
                        ContactBaseInfo contactInfo = new ContactBaseInfo();
                        contactInfo.setName(columnIndexOrThrow_DISPLAY_NAME);
                        contactInfo.setId(columnIndexOrThrow_ID);
                        int hasPhone = cpor_contacts.getInt(cpor_contacts.getColumnIndex("has_phone_number"));
                        // has_phone_number is 0 when the contact has no number, and then the phone
                        // query is skipped.
                        if (hasPhone > 0) {
                            Cursor objPhone = cpor.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    (String[]) null,
                                    "contact_id=" + columnIndexOrThrow_ID,
                                    (String[]) null,
                                    (String) null);
                            // Only the first phone row returned is used; further numbers are not
                            // read.
                            if (objPhone != null && objPhone.moveToFirst()) {
                                ArrayList phoneList = new ArrayList();
                                String columnIndexOrThrow_DATA1 = objPhone.getString(objPhone.getColumnIndex("data1"));
                                int columnIndexOrThrow_DATA2 = objPhone.getInt(objPhone.getColumnIndex("data2"));
                                contactInfo.setPhone(columnIndexOrThrow_DATA1);
                            }
                            if (objPhone != null) {
                                objPhone.close();
                            }
                        }
                        contacts1.add(contactInfo);
                    } while (cpor_contacts.moveToNext());
                }
                cpor_contacts.close();
            } catch (Exception e) {
                e.printStackTrace();
                cpor_contacts.close();
            }
        }
        return contacts1;
    }

    /**
     * Finds a group's members: reads the raw contact id of every membership row whose data1 equals
     * groupId, maps each one to its aggregated contact through name_raw_contact_id, and fills name
     * and phone from that raw contact's data rows. Returns null if the membership query yields no
     * cursor, otherwise a list that may be empty.
     */
    public final ArrayList getContactsByGroupId(String groupId) {
        ArrayList allContacts = new ArrayList();
        String[] vec = new String[]{
                "raw_contact_id"
        };
        Cursor memberCursor = this.context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                vec,
                "data1=? and mimetype='vnd.android.cursor.item/group_membership'".toString(),
                new String[]{groupId},
                "data1 asc"
        );
        if (memberCursor == null) {
            return null;
        } else {

            Cursor cpor_contacts = memberCursor;
            while (cpor_contacts.moveToNext()) {

                int raw_contact_id = 0;
                int columnIndexOrThrow_RAWCONTACT_ID = cpor_contacts.getColumnIndex("raw_contact_id");
                raw_contact_id = cpor_contacts.getInt(columnIndexOrThrow_RAWCONTACT_ID);
                Logger2.debug("lmsa", "getAllContactsByGroupId raw_contact_id:" + raw_contact_id);
                ContactBaseInfo contact = new ContactBaseInfo();
                // The raw contact id is set first and replaced by the contact id once the matching
                // contact row is found.
                contact.setId("" + raw_contact_id);

                ContentResolver cpor = this.context.getContentResolver();
                // name_raw_contact_id is the raw contact that supplies the contact's display name,
                // so a member that is not the name source of its contact finds no row here.
                Cursor rawContactCursor = cpor.query(
                        android.provider.ContactsContract.Contacts.CONTENT_URI,
                        null,
                        "name_raw_contact_id=?",
                        new String[]{"" + raw_contact_id},
                        null);
                // Only raw contacts that belong to an aggregated contact are listed
                if (rawContactCursor != null && rawContactCursor.moveToNext()) {

                    int columnIndexOrThrow_ID = rawContactCursor.getColumnIndex("_id");
                    String contactId = rawContactCursor.getString(columnIndexOrThrow_ID);
                    contact.setId(contactId);
                    Logger2.debug("lmsa", "getAllContactsByGroupId _id:" + contactId);
                    rawContactCursor.close();
                    rawContactCursor.close();
                    Uri uri = Uri.parse("content://com.android.contacts/data");
                    Cursor phoneCursor = this.context.getContentResolver().query(
                            uri,
                            null,
                            "raw_contact_id=?",
                            new String[]{"" + raw_contact_id},
                            null
                    );
                    if (phoneCursor != null) {
                        // If several phone rows exist the last one read wins, and likewise for
                        // name rows; other mimetypes are ignored.
                        while (phoneCursor.moveToNext()) {
                            String data1 = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            String mimetype = phoneCursor.getString(phoneCursor.getColumnIndex("mimetype"));
                            if ("vnd.android.cursor.item/phone_v2".equals(mimetype)) {
                                contact.setPhone(data1);
                            } else if ("vnd.android.cursor.item/name".equals(mimetype)) {
                                contact.setName(data1);
                            }
                        }
                        phoneCursor.close();
                    }
                    allContacts.add(contact);
                } else if (rawContactCursor != null) {
                    rawContactCursor.close();
                }

            }
            cpor_contacts.close();
            return allContacts;
        }
    }

    /**
     * Returns null when READ_CONTACTS is not granted, since checkSelfPermission returns 0 only for
     * a granted permission; otherwise lists every group not marked deleted, with id and title. No
     * rows or a null cursor give an empty list.
     */
    public final ArrayList getAllGroups() {
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != 0) return null;
        ArrayList groups = new ArrayList();
        // Bound to deleted=? so only groups whose deleted flag is 0 are returned.
        String[] vec = new String[]{
                "0"
        };
        Cursor groupQueryCursor = this.context.getContentResolver().query(
                android.provider.ContactsContract.Groups.CONTENT_URI,
                (String[]) null,
                "deleted=?",
                vec,
                (String) null);
        Cursor cpor_groups = groupQueryCursor;
        if (cpor_groups != null && cpor_groups.moveToNext()) {
            do {
                int columnIndexOrThrow_ID = cpor_groups.getColumnIndex("_id");
                String groupId = cpor_groups.getString(columnIndexOrThrow_ID);
                columnIndexOrThrow_ID = cpor_groups.getColumnIndex("title");
                String groupName = cpor_groups.getString(columnIndexOrThrow_ID);
                ContactGroup group = new ContactGroup();
                Logger2.debug("lmsa", "getAllGroup:Id:" + groupId);
                group.setId(groupId);
                group.setName(groupName);
                groups.add(group);
            } while (cpor_groups.moveToNext());

            cpor_groups.close();

        }
        if (cpor_groups != null) cpor_groups.close();
        return groups;

    }

    /**
     * Takes the account from the first row of the contacts settings table; no row or a null cursor
     * leads to the fallback below, so the result is never null. The finally closes the cursor on
     * every path.
     */
    public final ContactAccountBean getDefaultAccount() {
        ContactAccountBean account = null;
        Cursor cursor = null;
        try {
            ContentResolver cpor = this.context.getContentResolver();
            String[] columns = new String[]{
                    "account_name", "account_type"
            };

            cursor = cpor.query(
                    android.provider.ContactsContract.Settings.CONTENT_URI,
                    columns,
                    (String) null,
                    (String[]) null,
                    (String) null);
            if (cursor != null && cursor.moveToFirst()) {
                account = new ContactAccountBean();
                account.setAccountName(cursor.getString(cursor.getColumnIndex("account_name")));
                account.setAccountType(cursor.getString(cursor.getColumnIndex("account_type")));
            }
        } finally {
            if (cursor != null) cursor.close();

        }
        // Fall back to the local phone account when no account is configured
        if (account == null) {
            account = new ContactAccountBean();
            account.setAccountName("Phone");
            account.setAccountType("Local Phone Account");
        }

        return account;

    }

    /**
     * Writes encoded image bytes to the raw contact's display_photo path, opened read-write, which
     * the contacts provider stores as that raw contact's full-size photo. Failures while opening
     * or writing propagate to the caller; the stream is closed before the descriptor, and errors
     * from closing are swallowed.
     */
    public final void setContactPhoto(long rawContactId, byte[] photo) throws IOException {
        Uri rawContactUri = ContentUris.withAppendedId(android.provider.ContactsContract.RawContacts.CONTENT_URI, rawContactId);
        Uri photoUri = Uri.withAppendedPath(rawContactUri, "display_photo");
        OutputStream os = null;
        AssetFileDescriptor fd = null;

        try {
            fd = this.context.getContentResolver().openAssetFileDescriptor(photoUri, "rw");
            os = fd.createOutputStream();

            os.write(photo);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignore) {
                }
            }

            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignore) {
                }
            }

        }

    }


}
