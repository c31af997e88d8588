package app.transfer;

import android.os.Environment;

import app.media.MediaFileHelper;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;

import java.io.File;
import java.util.ArrayList;

/**
 * Ringtone files the old phone can send: the readable files under the shared Ringtones folder,
 * one group per directory.
 */
public final class RingtoneRepository {
    private RingtoneRepository() {
    }

    public static ArrayList<FolderDirectoryGroup> getRingtoneFolders() {
        ArrayList<FolderDirectoryGroup> groups = new ArrayList<>();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        if (dir.isDirectory()) {
            MediaFileHelper.scanFolderGroups(dir, groups);
        }
        return groups;
    }
}
