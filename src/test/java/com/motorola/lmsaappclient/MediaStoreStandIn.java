package com.motorola.lmsaappclient;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's MediaStore provider (authority "media"), which Robolectric lacks; the
 * host registers it. One SQLite table "files" holds the images (media_type 1), audio (2) and
 * videos (3) with the MediaStore columns the app reads; content://media/external/images|audio|video/media
 * see their own type, content://media/external/file sees every row. As the phone's media scanner
 * does, an insert of a file's _data fills in its name, size, dates and length from the file. "_count" in a
 * projection is the row count. Files are opened from their _data path. An entry inserted with a
 * display name and relative path instead (a recording) gets its file there; pending entries
 * (is_pending 1) are hidden from queries, and an update records the written file's size, time and
 * length (a sound's or video's, read as ShadowMediaFile reads it). A picture, sound or video made in the
 * shared storage through its path (not inserted) gets its row at the next query, as the phone's storage
 * layer adds it when the file is made. The thumbnails tables (images|video/thumbnails) hold no rows.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, duration INTEGER,"
                + " artist TEXT, album TEXT, album_id INTEGER, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
                + " media_type INTEGER, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                + " is_music INTEGER DEFAULT 0, width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** The media type a URI's collection holds (0: every row). */
    private static int mediaType(Uri uri) {
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        return kind.equals("images") ? 1 : kind.equals("audio") ? 2 : kind.equals("video") ? 3 : 0;
    }

    /** The selection, narrowed to the URI's collection and to its id when it names one; their values follow the selection's arguments. */
    private static String where(Uri uri, String selection, String[] args, List<String> values) {
        StringBuilder w = new StringBuilder(selection == null || selection.isEmpty() ? "is_pending=0" : "is_pending=0 AND (" + selection + ")");
        if (args != null) values.addAll(Arrays.asList(args));
        if (mediaType(uri) != 0) {
            w.append(" AND media_type = ?");
            values.add(String.valueOf(mediaType(uri)));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            w.append(" AND _id = ?");
            values.add(last);
        }
        return w.toString();
    }

    /** The files of the shared storage that have their row (added, or made through the storage): one made since is new. */
    private final java.util.Set<String> seen = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * The phone's storage layer adds a row for each picture, sound or video made in the shared storage
     * through its path (outside the apps' own Android folder), filled as an insert fills it; here at the next query.
     */
    private synchronized void index() {
        File root = android.os.Environment.getExternalStorageDirectory();
        List<String> made;
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.toPath())) {
            made = files.filter(java.nio.file.Files::isRegularFile).map(String::valueOf).filter(seen::add).collect(java.util.stream.Collectors.toList());
        } catch (java.io.IOException | java.io.UncheckedIOException e) {   // a folder gone meanwhile: at the next query
            return;
        }
        for (String path : made) {
            String mime = java.net.URLConnection.guessContentTypeFromName(path), kind = mime == null ? "" : mime.replaceFirst("/.*", "");
            if (!kind.matches("image|audio|video") || path.startsWith(root + "/Android/")) continue;
            ContentValues v = new ContentValues();
            v.put("_data", path);
            v.put("mime_type", mime);
            insert(Uri.parse("content://media/external/" + kind.replace("image", "images") + "/media"), v);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        index();
        if (uri.getPathSegments().contains("thumbnails")) return new android.database.MatrixCursor(projection);   // no cached thumbnails: the file itself is read
        if (projection != null) {
            projection = projection.clone();
            for (int i = 0; i < projection.length; i++) if ("_count".equals(projection[i])) projection[i] = "count(*) AS _count";
        }
        List<String> values = new ArrayList<>();
        String where = where(uri, selection, args, values);
        return db.query("files", projection, where, values.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        v.put("media_type", mediaType(uri));
        if (!v.containsKey("_data")) {
            v.put("_data", new File(new File(android.os.Environment.getExternalStorageDirectory(), v.getAsString("relative_path")), v.getAsString("_display_name")).getPath());
        }
        File file = new File(v.getAsString("_data"));
        seen.add(file.getPath());
        if (mediaType(uri) == 3 && !v.containsKey("album")) v.put("album", file.getParentFile().getName());
        if (!v.containsKey("_display_name")) v.put("_display_name", file.getName());
        if (!v.containsKey("title")) v.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        if (!v.containsKey("_size")) v.put("_size", file.length());
        if (!v.containsKey("date_modified")) v.put("date_modified", file.lastModified() / 1000);
        if (!v.containsKey("date_added")) v.put("date_added", file.lastModified() / 1000);
        if (!v.containsKey("datetaken")) v.put("datetaken", file.lastModified());
        if (!v.containsKey("duration")) v.put("duration", duration(file));
        String root = android.os.Environment.getExternalStorageDirectory().getPath() + "/";
        if (file.getParent().startsWith(root)) v.put("relative_path", file.getParent().substring(root.length()) + "/");
        v.put("bucket_display_name", file.getParentFile().getName());
        v.put("bucket_id", file.getParent().hashCode());
        return ContentUris.withAppendedId(uri, db.insert("files", null, v));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<String> values = new ArrayList<>();
        String where = where(uri, selection, args, values);
        return db.delete("files", where, values.toArray(new String[0]));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<String> params = new ArrayList<>();
        String where = where(uri, selection, args, params).replaceFirst("^is_pending=0( AND )?", "");
        String[] whereArgs = params.toArray(new String[0]);
        int n = db.update("files", values, where.isEmpty() ? null : where, whereArgs);
        try (Cursor c = db.query("files", new String[]{"_id", "_data"}, where.isEmpty() ? null : where, whereArgs, null, null, null)) {
            while (c.moveToNext()) {   // the file is written by now: its size and time, as the media scanner records them
                File file = new File(c.getString(1));
                db.execSQL("UPDATE files SET _size = ?, date_modified = ?, duration = ? WHERE _id = ?",
                        new Object[]{file.length(), System.currentTimeMillis() / 1000, duration(file), c.getLong(0)});
            }
        }
        return n;
    }

    /** A sound's or video's length in ms, as the media scanner reads it from the file (ShadowMediaFile); null for another file. */
    private static Long duration(File file) {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            long[] media = ShadowMediaFile.probe(in);
            return media == null ? null : media[0];
        } catch (java.io.IOException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("files", new String[]{"_data"}, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null)) {   // pending ones too
            if (!c.moveToFirst()) throw new FileNotFoundException("no media " + uri);
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
