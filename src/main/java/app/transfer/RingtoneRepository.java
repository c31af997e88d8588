package app.transfer;

import android.os.Environment;
import android.provider.MediaStore;

import app.media.MediaFileHelper;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;

import java.io.File;
import java.util.ArrayList;

/**
 * Ringtone files the old phone can send: the media store's sounds under the shared Ringtones
 * folder, one group per directory.
 */
public final class RingtoneRepository {
    private RingtoneRepository() {
    }

    public static ArrayList<FolderDirectoryGroup> getRingtoneFolders() {
        // By media id, as the transfer service looks a ringtone up (AudioFileService)
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        return MediaFileHelper.queryMediaFolderGroups(LmsaApplication.instance,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "date_added", "_data LIKE ?", new String[] {dir.getPath() + "/%"});
    }
}
