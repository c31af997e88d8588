package app.picture;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.media.MediaFileHelper;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;

import java.util.ArrayList;

/**
 * Pictures of the shared media store, for the old phone's item list: how many there are, and the
 * same pictures grouped by folder (newest first, by date taken).
 */
public final class PictureMediaUtil {
    private static PictureMediaUtil instance;

    private PictureMediaUtil() {
    }

    public static synchronized PictureMediaUtil getInstance() {
        if (instance == null) {
            instance = new PictureMediaUtil();
        }
        return instance;
    }

    /** Number of rows in the images table; 0 when it cannot be read. */
    public int getPictureCount(Context context) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public ArrayList<FolderDirectoryGroup> getPictureFolders(Context context) {
        return MediaFileHelper.queryMediaFolderGroups(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "datetaken", null, null);
    }
}
