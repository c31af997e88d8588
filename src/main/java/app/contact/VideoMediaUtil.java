/*
 * Scans the external MediaStore files table for video and audio entries, caching each as a
 * VideoBean in videoList and counting entries per parent folder in folderVideoCounts.
 * loadMediaData is synchronized and rebuilds both collections on each run that passes its
 * permission check. getVideoCounts runs that scan first and then reads the two sizes. deleteVideo
 * removes one video's file and its MediaStore row and reports the outcome as a string code.
 */
package app.contact;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class VideoMediaUtil {

    /**
     * One VideoBean per scanned row, newest modified first; filled only by loadMediaData.
     */
    public static final ArrayList videoList = new ArrayList();
    /**
     * Maps a parent folder's absolute path to the number of scanned entries in it, stored as
     * Integer values.
     */
    public static final HashMap folderVideoCounts = new HashMap();


    /**
     * Deletes the file first and then the MediaStore row. It returns "0" once both steps have run,
     * even if the file was missing or no row was deleted, and "1" when anything throws.
     */
    public static String deleteVideo(Context context, long videoId) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
        ContentResolver contentResolver = context.getContentResolver();
        String where = MediaStore.MediaColumns._ID + "=?";
        String[] selectionArgs = {"" + videoId};
        // try-with-resources closes the cursor on both the normal path and the exception path.
        try (Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, where, selectionArgs, null)) {

            if (cursor.moveToFirst()) {
                String pathToDelete = cursor.getString(0);
                File videoFile = new File(pathToDelete);
                // Only an existing regular file is deleted; a directory at that path is left
                // alone, and the delete result is not checked.
                if (videoFile.exists() && videoFile.isFile()) videoFile.delete();
            }

            contentResolver.delete(uri, where, selectionArgs);
            return "0";
        } catch (Exception e) {
            Logger2.log("Exception", "Delete videos throw exception:" + e.getMessage());
            return "1";
        }
    }

    public static KeyValueBean getVideoCounts() {
        loadMediaData();
        // The key carries the folder count and the value the entry count. For example, 12 entries
        // in 3 folders give key "3" and value "12".
        String folderNum = "" + folderVideoCounts.size();
        String videoNum = "" + videoList.size();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setValue(videoNum);
        keyValueBean.setKey(folderNum);
        return keyValueBean;
    }

    public synchronized static void loadMediaData() {
        // Without all-files access on API 30 and above, or read storage permission below it, the
        // scan returns before clearing anything, so the previous results stay.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                return;
            }
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(LmsaApplication.instance, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor cursor = null;
        try {
            Uri queryUri = MediaStore.Files.getContentUri("external");
            String selection;
            // The filter is a raw SQL selection on the media_type and mime_type columns. The query
            // requests all columns, ordered newest modified first.
            selection = "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO +
                    " OR media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO +
                    " AND (mime_type='video/mp4' OR mime_type='audio/x-ms-wma' OR mime_type='video/x-ms-wmv')";

            cursor = LmsaApplication.instance
                    .getContentResolver()
                    .query(queryUri, null, selection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc"
                    );
            // Both caches are emptied only after the query returns, so a query that throws leaves
            // the old contents in place.
            videoList.clear();
            folderVideoCounts.clear();

            if (cursor != null && cursor.moveToFirst()) {
                int idColumn =
                        cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int nameColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                // These columns use getColumnIndexOrThrow. If one is missing, the exception is
                // logged by the catch below and the scan ends with the caches already emptied.
                int durationColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
                int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
                int modifiedDateColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
                int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                do {
                    int id = cursor.getInt(idColumn);
                    String name = cursor.getString(nameColumn);
                    String duration = cursor.getInt(durationColumn) + "";
                    String size = cursor.getLong(sizeColumn) + "";
                    String mimeType = cursor.getString(mimeTypeColumn);
                    long modifiedDate = cursor.getLong(modifiedDateColumn);
                    String path = cursor.getString(pathColumn);
                    File folderFile = new File(path);
                    // Entries are grouped by their parent directory's absolute path, so
                    // /sdcard/Movies/a.mp4 counts toward /sdcard/Movies.
                    String folderName = folderFile.getParentFile().getAbsolutePath();
                    VideoBean videoInfo = new VideoBean(id, name, duration, size, mimeType, modifiedDate + "", path, folderName, null);
                    videoList.add(videoInfo);
                    // The first entry seen for a folder stores 1; each later entry reads the
                    // stored count and puts back that count plus one.
                    if (folderVideoCounts.get(folderName) == null) {
                        folderVideoCounts.put(folderName, 0 + 1);
                    } else {
                        int counts = (int) folderVideoCounts.get(folderName);
                        folderVideoCounts.put(folderName, counts + 1);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger2.log("MediaUtil", "loadMediaData Exception=" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
