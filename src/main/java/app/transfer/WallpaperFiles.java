package app.transfer;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import app.contact.Logger2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The home and lock screen wallpapers as files the old phone can send (the receiver sets them
 * again by file name: wallpaperHome.jpg is the home screen, any other name the lock screen).
 */
public final class WallpaperFiles {
    private static final String TAG = "WallpaperFiles";

    private WallpaperFiles() {
    }

    /** which: 1 home screen (WallpaperManager.FLAG_SYSTEM), 2 lock screen (FLAG_LOCK). Null when unreadable. */
    public static Bitmap getWallpaperBitmap(Context context, int which) {
        try (ParcelFileDescriptor fd = WallpaperManager.getInstance(context).getWallpaperFile(which)) {
            if (fd == null) {
                return null;
            }
            return BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
        } catch (Exception e) {
            Logger2.log(TAG, "getWallpaperBitmap " + which + " failed: " + e);
            return null;
        }
    }

    /** Saves the bitmap as a JPEG under the app's files dir, replacing an older one. Null on failure. */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            Logger2.log(TAG, "saveBitmapToFile " + fileName + " failed: " + e);
            return null;
        }
    }
}
