package com.motorola.lmsaappclient;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's contacts, SMS and call-log providers, which Robolectric lacks: one
 * in-memory SQLite database with the URIs and columns the app uses. Each raw contact is its own
 * contact (the app inserts with aggregation disabled); a raw contact's display_photo is written to
 * a file and shows as its photo data row (data15).
 */
public class PhoneProviders extends ContentProvider {
    private static final String NAME = "vnd.android.cursor.item/name", PHONE = "vnd.android.cursor.item/phone_v2",
            PHOTO = "vnd.android.cursor.item/photo";
    private static SQLiteDatabase db;
    private static File photos;

    /** Registers the providers under the phone's authorities, with empty tables. */
    public static void install() throws Exception {
        db = SQLiteDatabase.create(null);
        photos = Files.createTempDirectory("photos").toFile();
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 14; i++) data.append(", data").append(i).append(" TEXT");
        for (String sql : new String[] {
                "CREATE TABLE agg (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
                "INSERT INTO sqlite_sequence VALUES ('agg', 100)",   // contact ids differ from raw contact ids, as on a phone
                "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_name TEXT, account_type TEXT, aggregation_mode INTEGER, deleted INTEGER DEFAULT 0)",
                "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT" + data + ", data15 BLOB)",
                "CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, account_name TEXT, account_type TEXT, deleted INTEGER DEFAULT 0)",
                "CREATE TABLE settings (account_name TEXT, account_type TEXT)",
                "CREATE VIEW data_v AS SELECT d.*, r.contact_id, r._id AS name_raw_contact_id, (SELECT data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "') AS display_name FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id",
                "CREATE VIEW contacts AS SELECT r.contact_id AS _id, r._id AS name_raw_contact_id, n.data1 AS display_name, n.data1 AS sort_key,"
                        + " EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '" + PHONE + "') AS has_phone_number,"
                        + " (SELECT _id FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '" + PHOTO + "') AS photo_id"
                        + " FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "' WHERE r.deleted = 0",
                "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER, date_sent INTEGER, protocol INTEGER,"
                        + " read INTEGER, seen INTEGER, status INTEGER, type INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER, error_code INTEGER)",
                "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, duration INTEGER, type INTEGER, new INTEGER, name TEXT)"}) {
            db.execSQL(sql);
        }
        for (String authority : new String[] {"com.android.contacts", "sms", "call_log"}) {
            Robolectric.setupContentProvider(PhoneProviders.class, authority);
        }
    }

    /**
     * The person's own data, written through the providers as the phone's own apps write it:
     * "contact NUMBER NAME" (a local contact with a mobile number), "sms NUMBER TEXT" (a message
     * received now, read), "call NUMBER SECONDS" (an incoming call now; missed at 0 seconds).
     */
    static void add(android.content.ContentResolver resolver, String[] w) {
        ContentValues v = new ContentValues();
        long now = System.currentTimeMillis();
        switch (w[0]) {
            case "contact":
                v.put("account_name", "Phone");
                v.put("account_type", "Local Phone Account");
                String raw = resolver.insert(android.provider.ContactsContract.RawContacts.CONTENT_URI, v).getLastPathSegment();
                for (String[] row : new String[][] {{NAME, w[2], null}, {PHONE, w[1], "2"}}) {   // the name; the number, of type mobile (2)
                    v.clear();
                    v.put("raw_contact_id", raw);
                    v.put("mimetype", row[0]);
                    v.put("data1", row[1]);
                    v.put("data2", row[2]);
                    resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI, v);
                }
                return;
            case "sms":
                v.put("address", w[1]);
                v.put("body", w[2]);
                v.put("date", now);
                v.put("date_sent", now);
                v.put("type", 1);   // received
                v.put("read", 1);
                v.put("seen", 1);
                resolver.insert(android.provider.Telephony.Sms.CONTENT_URI, v);
                return;
            default:   // "call"
                int seconds = Integer.parseInt(w[2]);
                v.put("number", w[1]);
                v.put("date", now - seconds * 1000L);
                v.put("duration", seconds);
                v.put("type", seconds > 0 ? 1 : 3);   // incoming, else missed
                v.put("new", seconds > 0 ? 0 : 1);
                resolver.insert(android.provider.CallLog.Calls.CONTENT_URI, v);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The table (or view) a URI reads; "for writing" gives the table behind a view. */
    private static String table(Uri uri, boolean write) {
        String first = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        switch (uri.getAuthority()) {
            case "sms": return "sms";
            case "call_log": return "calls";
            default: return first.equals("data") && !write ? "data_v" : first;
        }
    }

    /** The selection, narrowed to the row id a URI ends with (content://sms/5) or to phone rows (data/phones). */
    private static String where(Uri uri, String selection, List<String> args) {
        List<String> path = uri.getPathSegments();
        String extra = null;
        if (path.size() == 2 && path.get(1).equals("phones")) extra = "mimetype = '" + PHONE + "'";
        else if (!path.isEmpty() && path.get(path.size() - 1).matches("\\d+")) {
            extra = "_id = ?";
            args.add(0, path.get(path.size() - 1));
        }
        if (extra == null) return selection;
        return selection == null || selection.isEmpty() ? extra : extra + " AND (" + selection + ")";
    }

    private static List<String> args(String[] args) {
        return args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        syncPhotos();
        if (uri.getPathSegments().size() == 2 && uri.getPathSegments().get(0).equals("phone_lookup")) {   // PhoneLookup: the contact of a number
            return db.rawQuery("SELECT contact_id AS _id, display_name FROM data_v WHERE mimetype = ? AND data1 = ?",
                    new String[] {PHONE, uri.getLastPathSegment()});
        }
        String columns = "*";
        if (projection != null && projection.length > 0) {
            columns = String.join(", ", projection).replace("_count", "COUNT(*) AS _count");
        }
        List<String> args = args(selectionArgs);
        String where = where(uri, selection, args);
        return db.rawQuery("SELECT " + columns + " FROM " + table(uri, false) + (where == null ? "" : " WHERE " + where)
                + (sortOrder == null || columns.contains("COUNT(*)") ? "" : " ORDER BY " + sortOrder), args.toArray(new String[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri, true);
        if (table.equals("raw_contacts") && !values.containsKey("contact_id")) {
            values.put("contact_id", db.insert("agg", "_id", new ContentValues()));
        }
        long id = db.insert(table, null, values);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = args(selectionArgs);
        return db.update(table(uri, true), values, where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = args(selectionArgs);
        String table = table(uri, true), where = where(uri, selection, args);
        int n;
        if (table.equals("contacts")) {   // a contact's raw contacts are marked deleted, until they are deleted themselves
            ContentValues deleted = new ContentValues();
            deleted.put("deleted", 1);
            n = db.update("raw_contacts", deleted, "contact_id IN (SELECT _id FROM contacts" + (where == null ? "" : " WHERE " + where) + ")", args.toArray(new String[0]));
        } else {
            n = db.delete(table, where, args.toArray(new String[0]));
        }
        db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        return n;
    }

    /** raw_contacts/ID/display_photo: the photo's file, read back as the raw contact's photo row. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        File file = new File(photos, uri.getPathSegments().get(1));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private static void syncPhotos() {
        for (File f : photos.listFiles()) {
            try {
                byte[] bytes = Files.readAllBytes(f.toPath());
                if (bytes.length == 0) continue;
                db.delete("data", "raw_contact_id = ? AND mimetype = ?", new String[] {f.getName(), PHOTO});
                ContentValues row = new ContentValues();
                row.put("raw_contact_id", f.getName());
                row.put("mimetype", PHOTO);
                row.put("data15", bytes);
                db.insert("data", null, row);
                f.delete();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
