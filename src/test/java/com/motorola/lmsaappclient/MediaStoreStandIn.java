package com.motorola.lmsaappclient;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the phone's MediaStore (Robolectric has no media provider), the video table only,
 * with the columns the screen recording and its listing use: an entry inserted with a display
 * name and relative path gets its file on the shared storage (_data), its album (the folder's
 * name) and dates; pending entries (is_pending 1) are hidden from queries, as MediaStore does.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers it as the "media" authority, as the phone's system has it. */
    static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT, mime_type TEXT,"
                + " is_pending INTEGER DEFAULT 0, relative_path TEXT, album TEXT, bucket_display_name TEXT, _data TEXT,"
                + " _size INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        String dir = values.getAsString("relative_path");
        String name = values.getAsString("_display_name");
        String folder = new File(dir).getName();
        v.put("_data", new File(new File(Environment.getExternalStorageDirectory(), dir), name).getAbsolutePath());
        v.put("album", folder);
        v.put("bucket_display_name", folder);
        v.put("title", name.replaceFirst("\\.[^.]*$", ""));
        long now = System.currentTimeMillis() / 1000;
        v.put("date_added", now);
        v.put("date_modified", now);
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert("video", null, v));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("video", new String[] {"_data"}, "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int n = db.update("video", values, selection, args);
        // The file is written by now: its size and time, as the media scanner records them.
        try (Cursor c = db.query("video", new String[] {"_id", "_data"}, selection, args, null, null, null)) {
            while (c.moveToNext()) {
                db.execSQL("UPDATE video SET _size = ?, date_modified = ? WHERE _id = ?",
                        new Object[] {new File(c.getString(1)).length(), System.currentTimeMillis() / 1000, c.getLong(0)});
            }
        }
        return n;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String visible = "is_pending = 0" + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("video", projection, visible, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("video", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }
}
