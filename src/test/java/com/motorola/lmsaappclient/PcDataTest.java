package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.MediaStore;
import android.provider.Telephony;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import pcstandin.PcStandIn;

/** The PC's contacts, SMS and call-log commands through the paired command channel. */
@RunWith(RobolectricTestRunner.class)
public class PcDataTest {
    private final AppHost host = new AppHost();

    /** Pairs as PcLinkTest does and connects the PC stand-in. */
    private PcStandIn paired() throws Exception {
        PcStandIn pc = PcLinkTest.paired(host);
        // The person granted the app's contacts and call-log permissions when it asked.
        shadowOf(LmsaApplication.instance).grantPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG");
        return pc;
    }

    private static ContentResolver resolver() {
        return LmsaApplication.instance.getContentResolver();
    }

    private static long insert(Uri uri, Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        return ContentUris.parseId(resolver().insert(uri, values));
    }

    /** A contact already on the phone: its name, phone and groups; returns the contact id. */
    private static String contact(String name, String phone, long... groups) {
        long raw = insert(ContactsContract.RawContacts.CONTENT_URI, "account_name", "Phone", "account_type", "Local Phone Account");
        insert(ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", StructuredName.CONTENT_ITEM_TYPE, "data1", name);
        insert(ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", Phone.CONTENT_ITEM_TYPE, "data1", phone, "data2", 2);
        for (long g : groups) insert(ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", GroupMembership.CONTENT_ITEM_TYPE, "data1", g);
        try (Cursor c = resolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] {"_id"}, "name_raw_contact_id = ?", new String[] {"" + raw}, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** The reply's params as JSON. */
    private static String params(String reply) {
        return reply.substring(reply.indexOf("\"params\":") + 9, reply.length() - 1);
    }

    @Test
    public void readContacts() throws Exception {
        try (PcStandIn pc = paired()) {
            long friends = insert(ContactsContract.Groups.CONTENT_URI, "title", "Friends");
            String alice = contact("Alice", "5551", friends), bob = contact("Bob", "5552");
            assertTrue(params(pc.request("getContactCount")).startsWith("[{\"key\":\"2\","));
            assertEquals("[{\"id\":\"101\",\"name\":\"Alice\",\"phone\":\"5551\"},{\"id\":\"102\",\"name\":\"Bob\",\"phone\":\"5552\"}]", params(pc.request("getContacts")));
            assertEquals("[{\"id\":\"" + friends + "\",\"name\":\"Friends\"}]", params(pc.request("getContactGroups")));
            assertEquals("[{\"id\":\"101\",\"name\":\"Alice\",\"phone\":\"5551\"}]", params(pc.request("getGroupContacts", "" + friends)));
            assertEquals("[{\"id\":\"102\",\"name\":\"Bob\",\"phone\":\"5552\"}]", params(pc.request("getGroupContacts", "")));   // in no group
            assertEquals("[{\"id\":\"101\",\"name\":\"Alice\",\"rawContactList\":[{\"rawContactId\":\"1\",\"name\":\"Alice\",\"nameIdInDataTable\":\"1\","
                    + "\"phoneList\":[{\"id\":\"2\",\"number\":\"5551\",\"type\":2}],\"emailList\":[],\"addressList\":[],\"groupList\":[{\"id\":\"1\",\"name\":\"Friends\"}]}]}]",
                    params(pc.request("getContactDetailEx", alice)));
            assertEquals("[\"101\",\"102\"]", params(pc.request("getAllContactId")));
            assertEquals("[{\"id\":\"101\",\"name\":\"Alice\",\"phoneList\":[{\"number\":\"5551\",\"type\":2}]},{\"id\":\"102\",\"name\":\"Bob\",\"phoneList\":[{\"number\":\"5552\",\"type\":2}]}]",
                    params(pc.request("getContactListByContactId", alice, bob)));
            assertEquals("[\"101\"]", params(pc.request("getContactIdListByGroupId", "" + friends)));
            assertEquals("[\"101\"]", params(pc.request("getHaveBeenGroupedContactIdList")));
            assertEquals("[\"101\",\"102\"]", params(pc.request("queryContactIdListByKeyWords", "55")));
            assertEquals("[]", params(pc.request("queryContactIdListByKeyWords", "zzz")));   // no match
        }
    }

    @Test
    public void sms() throws Exception {
        try (PcStandIn pc = paired()) {
            contact("Alice", "5551");
            long a1 = insert(Telephony.Sms.CONTENT_URI, "address", "5551", "body", "hi", "date", 1000, "type", 1);
            long a2 = insert(Telephony.Sms.CONTENT_URI, "address", "5551", "body", "there", "date", 3000, "type", 2);
            long b1 = insert(Telephony.Sms.CONTENT_URI, "address", "5552", "body", "yo", "date", 2000, "type", 1);
            assertEquals("[{\"key\":\"count\",\"value\":\"3\"}]", params(pc.request("getSmsCount")));
            assertEquals("[{\"total\":3,\"contacts\":[{\"person\":\"Alice\",\"address\":\"5551\",\"total\":2,\"latest\":3000},"
                    + "{\"person\":\"5552\",\"address\":\"5552\",\"total\":1,\"latest\":2000}]}]", params(pc.request("getSmsInfoEx")));
            // Paged, newest first: page 0 and page 1 of size 1.
            assertEquals("[{\"_id\":\"" + a2 + "\",\"date\":\"3000\",\"type\":\"2\",\"address\":\"5551\",\"person\":\"Alice\",\"body\":\"there\"}]",
                    params(pc.request("getSmsByAddressEx", "0", "1", "desc", "5551")));
            assertEquals("[{\"_id\":\"" + a1 + "\",\"date\":\"1000\",\"type\":\"1\",\"address\":\"5551\",\"person\":\"Alice\",\"body\":\"hi\"}]",
                    params(pc.request("getSmsByAddressEx", "1", "1", "desc", "5551")));
            assertEquals("[]", params(pc.request("getSmsByAddressEx", "0", "5", "asc", "0000")));   // no match
            assertEquals("[{\"address\":\"5551\",\"person\":\"Alice\"},{\"address\":\"5552\",\"person\":\"5552\"},{\"address\":\"5551\",\"person\":\"Alice\"}]",
                    params(pc.request("getSmsContactList")));
            // The reply counts the deletes asked for, not the rows removed (999 is no message).
            assertEquals("[{\"key\":\"requiredCount\",\"value\":\"2\"},{\"key\":\"responseCount\",\"value\":\"2\"},{\"key\":\"actionStatus\",\"value\":\"true\"}]",
                    params(pc.request("deleteSms", "" + a1, "999")));
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("deleteSmsByAddress", "5552")));
            assertEquals("[{\"key\":\"count\",\"value\":\"1\"}]", params(pc.request("getSmsCount")));
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("SendSms", "5551", "text")));   // only logged, as the code has it
            assertEquals(1, count(Telephony.Sms.CONTENT_URI));
            // The default-SMS-app steps: no messenger, then one; the app does not hold the SMS role, then it does.
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"false\"}]", params(pc.request("isMessengerAppExisted")));
            org.robolectric.shadows.ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("isMessengerAppExisted")));
            String no = "[{\"key\":\"actionStatus\",\"value\":\"false\"}]", yes = no.replace("false", "true");
            assertEquals(no, params(pc.request("resetSmsAppSetting")));   // not the default SMS app: nothing to hand back
            host.command("refuse ROLE");
            assertEquals(no, params(pc.request("smsAppletIsReady")));   // asks for the role; the person refuses
            host.settle();
            assertEquals(no, params(pc.request("smsAppletIsReady")));   // asks again
            host.command("allow");                                      // and the person grants it
            assertEquals(yes, params(pc.request("smsAppletIsReady")));
            assertEquals(LmsaApplication.instance.getPackageName(), Telephony.Sms.getDefaultSmsPackage(LmsaApplication.instance));
            assertEquals(yes, params(pc.request("resetSmsAppSetting")));   // hands the role back through the default-apps settings
            host.settle();
            assertEquals(false, LmsaApplication.instance.getSystemService(android.app.role.RoleManager.class).isRoleHeld(android.app.role.RoleManager.ROLE_SMS));
            assertEquals("com.android.messaging", Telephony.Sms.getDefaultSmsPackage(LmsaApplication.instance));   // the app that had it
        }
    }

    private static int count(Uri uri) {
        try (Cursor c = resolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void callLog() throws Exception {
        try (PcStandIn pc = paired()) {
            long c1 = insert(CallLog.Calls.CONTENT_URI, "number", "5551", "date", 1000, "duration", 30, "type", 1);
            long c2 = insert(CallLog.Calls.CONTENT_URI, "number", "5552", "date", 2000, "duration", 0, "type", 3);
            assertEquals("[\"" + c2 + "\",\"" + c1 + "\"]", params(pc.request("getAllCallLogId")));   // newest first
            String both = "[{\"id\":" + c1 + ",\"date\":\"1970/01/01 00:00:01 000\",\"callType\":\"1\",\"contact\":\"5551\",\"duration\":\"30\"},"
                    + "{\"id\":" + c2 + ",\"date\":\"1970/01/01 00:00:02 000\",\"callType\":\"3\",\"contact\":\"5552\",\"duration\":\"0\"}]";
            assertEquals(both, params(pc.request("getCallLogById", "" + c1, "" + c2)));
            assertEquals(both, params(pc.request("getCallLogs")));
            assertEquals("[\"" + c2 + "\"]", params(pc.request("queryCallLogIdListByKeyWords", "552")));
            assertTrue(pc.request("queryCallLogIdListByKeyWords", "zzz").endsWith("\"sequence\":\"5\"}"));   // no match: no params
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"false\"}]", params(pc.request("deleteCallLogs", "999")));   // unknown id
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("deleteCallLogs", "" + c1)));
            assertEquals("[\"" + c2 + "\"]", params(pc.request("getAllCallLogId")));
        }
    }

    @Test
    public void changeContacts_addUpdateAvatarExportDelete() throws Exception {
        try (PcStandIn pc = paired()) {
            // A picture in the phone's media store, named by the PC as the avatar.
            File png = File.createTempFile("avatar", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_display_name", "carol.png", "_data", png.getPath());
            String group = params(pc.request("addContactGroup", "Family"));
            assertTrue(group, group.matches("\\[\\{\"key\":\"id\",\"value\":\"\\d+\"},\\{\"key\":\"result\",\"value\":\"true\"},\\{\"key\":\"groupName\",\"value\":\"Family\"}]"));
            String groupId = JsonParser.parseString(group).getAsJsonArray().get(0).getAsJsonObject().get("value").getAsString();
            JsonObject raw = JsonParser.parseString("{\"name\":\"Carol\",\"birthday\":\"2000-01-02\",\"note\":\"met at work\",\"phoneList\":[{\"number\":\"5553\",\"type\":2}],"
                    + "\"emailList\":[{\"email\":\"carol@example.com\",\"type\":1}],\"groupList\":[{\"id\":\"" + groupId + "\"}]}").getAsJsonObject();
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("addOrEditContactEx", edit("Add", null, raw))));
            String id = JsonParser.parseString(params(pc.request("getAllContactId"))).getAsJsonArray().get(0).getAsString();
            JsonObject detail = detail(pc, id);
            JsonObject rawDetail = detail.getAsJsonArray("rawContactList").get(0).getAsJsonObject();
            assertEquals("Carol", detail.get("name").getAsString());
            assertEquals("5553", rawDetail.getAsJsonArray("phoneList").get(0).getAsJsonObject().get("number").getAsString());
            assertEquals("carol@example.com", rawDetail.getAsJsonArray("emailList").get(0).getAsJsonObject().get("email").getAsString());
            assertEquals("Family", rawDetail.getAsJsonArray("groupList").get(0).getAsJsonObject().get("name").getAsString());
            assertEquals("2000-01-02", rawDetail.get("birthday").getAsString());
            assertEquals("met at work", rawDetail.get("note").getAsString());
            String avatarId = detail.get("avatarId").getAsString();
            // Update: a new name and number, the avatar again.
            rawDetail.addProperty("name", "Caroline");
            rawDetail.getAsJsonArray("phoneList").get(0).getAsJsonObject().addProperty("number", "5554");
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("addOrEditContactEx", edit("Update", id, rawDetail))));
            detail = detail(pc, id);
            assertEquals("Caroline", detail.get("name").getAsString());
            assertEquals("5554", detail.getAsJsonArray("rawContactList").get(0).getAsJsonObject().getAsJsonArray("phoneList").get(0).getAsJsonObject().get("number").getAsString());
            avatarId = detail.get("avatarId").getAsString();
            // The avatar goes to the PC over the data channel.
            pc.send("exportContactAvatar", avatarId);
            List<File> files = pc.receiveFiles(PcLinkTest.dataPort, Files.createTempDirectory("avatars").toFile());
            assertEquals(1, files.size());
            assertEquals(8, BitmapFactory.decodeFile(files.get(0).getPath()).getWidth());
            assertTrue(pc.receive().contains("\"id\":\"" + avatarId + "\""));
            // An avatar whose picture the phone does not have: the other edits still land.
            rawDetail.addProperty("name", "Carrie");
            JsonObject noPicture = edit("Update", id, rawDetail);
            noPicture.getAsJsonArray("avatars").get(0).getAsJsonObject().addProperty("value", "gone.png");
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("addOrEditContactEx", noPicture)));
            assertEquals("Carrie", detail(pc, id).get("name").getAsString());
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"false\"}]", params(pc.request("deleteContacts", "999")));   // unknown id
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("deleteContacts", id)));
            assertEquals(0, count(ContactsContract.Contacts.CONTENT_URI));
        }
    }

    /** The PC's ContactAddOrEditBean: the mode, a contact of one raw contact, its avatar by picture name. */
    private static JsonObject edit(String mode, String id, JsonObject raw) {
        JsonObject contact = new JsonObject(), bean = new JsonObject(), avatar = new JsonObject();
        if (id != null) contact.addProperty("id", id);
        contact.add("rawContactList", new JsonArray());
        contact.getAsJsonArray("rawContactList").add(raw);
        avatar.addProperty("key", "0");
        avatar.addProperty("value", "carol.png");
        bean.addProperty("editMode", mode);
        bean.add("contactDetail", contact);
        bean.add("avatars", new JsonArray());
        bean.getAsJsonArray("avatars").add(avatar);
        return bean;
    }

    private static JsonObject detail(PcStandIn pc, String id) throws Exception {
        return JsonParser.parseString(params(pc.request("getContactDetailEx", id))).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Rows of the data table of one contact: "mimetype|data1|data2|data4" each, sorted. */
    private static List<String> rows(String contactId) {
        List<String> rows = new java.util.ArrayList<>();
        try (Cursor c = resolver().query(ContactsContract.Data.CONTENT_URI, new String[] {"mimetype", "data1", "data2", "data4"}, "contact_id = ?", new String[] {contactId}, null)) {
            while (c.moveToNext()) rows.add(c.getString(0).substring(c.getString(0).indexOf('/') + 1) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
        }
        java.util.Collections.sort(rows);
        return rows;
    }

    private static String onlyContactId() {
        try (Cursor c = resolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] {"_id"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void vCardBackupAndRestore_throughTheWorkers() throws Exception {
        try (PcStandIn pc = paired()) {
            String dana = contact("Dana", "5555");
            long raw = Long.parseLong(detail(pc, dana).getAsJsonArray("rawContactList").get(0).getAsJsonObject().get("rawContactId").getAsString());
            insert(ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", "vnd.android.cursor.item/organization", "data1", "Acme", "data2", 1, "data4", "Boss");
            insert(ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", "vnd.android.cursor.item/note", "data1", "a note");
            List<String> before = rows(dana);
            String vcards = new com.motorola.lmsaappclient.filebusiness.contactbackuprestore.ContactBackupWorker(LmsaApplication.instance).backup(java.util.Collections.singletonList(dana));
            assertTrue(vcards, vcards.startsWith("BEGIN:VCARD\r\nVERSION:4.0\r\n") && vcards.contains("FN:Dana") && vcards.contains("TEL;TYPE=MOBILE:5555") && vcards.contains("ORG;COMPANY=Acme;TYPE=WORK;TITLE=Boss"));
            assertEquals("[{\"key\":\"actionStatus\",\"value\":\"true\"}]", params(pc.request("deleteContacts", dana)));
            assertEquals(1, new com.motorola.lmsaappclient.filebusiness.contactbackuprestore.ContactRestoreWorker(LmsaApplication.instance).restore(vcards));
            assertEquals(before, rows(onlyContactId()));
        }
    }

    /** The PC's side of one extend-data connection of that service type, whose first header names the method. */
    private static PcStandIn.DataChannel open(PcStandIn pc, int serviceType, String method) throws Exception {
        PcStandIn.DataChannel link = pc.openService(PcLinkTest.extendPort, serviceType);
        link.send("MethodName", method);
        return link;
    }

    /** Asks for one record by id; its text, or null when the phone has none. */
    private static String export(PcStandIn.DataChannel link, String id) throws Exception {
        link.send("ResourceId", id);
        if (!link.readHeaders().get("Status").equals("-6")) return null;
        link.send("Status", "-6");
        return link.readText();
    }

    /** Sends one record to import; the phone acknowledges its length. */
    private static void importRecord(PcStandIn.DataChannel link, String json) throws Exception {
        byte[] bytes = json.getBytes("UTF-8");
        link.send("StreamLength", "" + bytes.length);
        assertEquals("-6", link.readHeaders().get("Status"));
        assertEquals(bytes.length, link.writeRecord(bytes));
    }

    @Test
    public void dataServices_exportAndImportContactsSmsCallLogByServiceType() throws Exception {
        try (PcStandIn pc = paired()) {
            String dana = contact("Dana", "5555");
            long sms = insert(Telephony.Sms.CONTENT_URI, "address", "5555", "body", "hello", "date", 1000, "type", 1);
            long call = insert(CallLog.Calls.CONTENT_URI, "number", "5555", "date", 1000, "duration", 30, "type", 1);
            for (int type : new int[] {7, 8, 9}) {
                try (PcStandIn.DataChannel link = open(pc, type, "getDataCount")) {
                    assertEquals("1", link.readHeaders().get("DataCount"));
                }
                try (PcStandIn.DataChannel link = open(pc, type, "getIdList")) {
                    link.readHeaders();
                    assertEquals("[\"" + (type == 7 ? dana : type == 8 ? "" + sms : "" + call) + "\"]", link.readText());
                }
            }
            String vcard;
            try (PcStandIn.DataChannel link = open(pc, 7, "exportDataById")) {
                vcard = export(link, dana);
                assertTrue(vcard, vcard.contains("FN:Dana") && vcard.contains("TEL;TYPE=MOBILE:5555"));
                link.send("Status", "-11");
            }
            try (PcStandIn.DataChannel link = open(pc, 8, "exportDataById")) {
                assertEquals(JsonParser.parseString("{\"address\":\"5555\",\"date\":\"1000\",\"type\":\"1\",\"person\":\"Dana\",\"body\":\"hello\"}"),
                        JsonParser.parseString(export(link, "" + sms)));
                link.send("Status", "-11");
            }
            try (PcStandIn.DataChannel link = open(pc, 9, "exportDataById")) {
                assertEquals("{\"id\":" + call + ",\"date\":\"1970/01/01 00:00:01 000\",\"callType\":\"1\",\"contact\":\"5555\",\"duration\":\"30\"}", export(link, "" + call));
                link.send("ResourceId", "999");   // an unknown id: the phone sends nothing for it and reads the next id
                assertTrue(export(link, "" + call).contains("\"contact\":\"5555\""));
                link.send("Status", "-11");
            }
            // Imports: a vCard, a message and a call come back as new records.
            try (PcStandIn.DataChannel link = open(pc, 7, "importData")) {
                importRecord(link, vcard.replace("Dana", "Eve"));
                link.send("Status", "-11");
            }
            try (PcStandIn.DataChannel link = open(pc, 8, "importData")) {
                importRecord(link, "{\"address\":\"5556\",\"date\":\"2000\",\"type\":\"2\",\"body\":\"sent\"}");
                link.send("Status", "-11");
            }
            try (PcStandIn.DataChannel link = open(pc, 9, "importData")) {
                importRecord(link, "{\"contact\":\"5556\",\"callType\":2,\"duration\":\"12\",\"date\":\"1970/01/01 00:00:02 000\"}");
                link.send("Status", "-11");
            }
            host.waitFor(500);
            assertEquals("[{\"id\":\"" + dana + "\",\"name\":\"Dana\",\"phone\":\"5555\"},{\"id\":\"" + (Long.parseLong(dana) + 1) + "\",\"name\":\"Eve\",\"phone\":\"5555\"}]",
                    params(pc.request("getContacts")));
            assertTrue(params(pc.request("getSmsByAddressEx", "0", "5", "desc", "5556")).contains("\"type\":\"2\",\"address\":\"5556\",\"person\":\"5556\",\"body\":\"sent\""));
            assertTrue(params(pc.request("getCallLogs")).contains("\"date\":\"1970/01/01 00:00:02 000\",\"callType\":\"2\",\"contact\":\"5556\",\"duration\":\"12\""));
        }
    }
}
