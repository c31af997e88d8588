package app.music;

import android.content.Context;
import android.provider.MediaStore;

import app.media.MediaFileHelper;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;

import java.util.ArrayList;

/**
 * Music of the shared media store grouped by folder (newest first, by date added), for the old
 * phone's item list. WMA files are left out, as in the music count.
 */
public final class MusicMediaUtil {
    private static MusicMediaUtil instance;

    private MusicMediaUtil() {
    }

    public static synchronized MusicMediaUtil getInstance() {
        if (instance == null) {
            instance = new MusicMediaUtil();
        }
        return instance;
    }

    public ArrayList<FolderDirectoryGroup> getMusicFolders(Context context) {
        return MediaFileHelper.queryMediaFolderGroups(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "date_added", "mime_type!= 'audio/x-ms-wma'", null);
    }
}
