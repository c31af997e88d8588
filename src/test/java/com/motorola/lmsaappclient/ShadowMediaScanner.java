package com.motorola.lmsaappclient;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Stand-in (a Robolectric shadow of MediaScannerConnection, named in robolectric.properties) for the
 * phone's media scanner: as on a phone, the listener hears of each file scanned with its media entry
 * (MediaStoreStandIn's row, none when it has none); Robolectric's only notes the paths, and still does.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        Uri files = MediaStore.Files.getContentUri("external");
        for (int i = 0; callback != null && i < paths.length; i++) {
            try (Cursor c = context.getContentResolver().query(files, new String[]{"_id"}, "_data = ?", new String[]{paths[i]}, null)) {
                callback.onScanCompleted(paths[i], c != null && c.moveToFirst() ? ContentUris.withAppendedId(files, c.getLong(0)) : null);
            }
        }
    }
}
