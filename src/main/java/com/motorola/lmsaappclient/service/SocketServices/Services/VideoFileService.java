/*
 * Video variant of the media service. It always passes 1 to the parent and fills its column fields
 * from MediaStore video columns; the type argument only chooses which collection is queried.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

public final class VideoFileService extends AbstractMediaFileService {
    // type 为 1 时读写视频，其余情况读写音频
    public VideoFileService(int type) {
        super(1);
        // These names are set for both branches of the switch below.
        this._countColumn = MediaStore.Video.VideoColumns._COUNT;
        this._dateAddedColumn = MediaStore.Video.VideoColumns.DATE_ADDED;
        this._dateModifiedColumn = MediaStore.Video.VideoColumns.DATE_MODIFIED;
        this._sizeColumn = MediaStore.Video.VideoColumns.SIZE;
        this._pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA;
        switch (type) {
            case 1: {
                String defaultDirectory = Environment.DIRECTORY_DCIM;
                this._dataUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            }
            default: {
                String defaultDirectory = Environment.DIRECTORY_MUSIC;
                this._dataUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            }
        }
        // The id and name columns stay the video constants whichever collection the switch picked.
        this._idColumn = MediaStore.Video.VideoColumns._ID;
        this._disPlayNameColumn = MediaStore.Video.VideoColumns.DISPLAY_NAME;

    }
}
