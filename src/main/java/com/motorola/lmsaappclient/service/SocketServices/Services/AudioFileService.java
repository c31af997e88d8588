/*
 * Audio variant of the media service. One shared instance is built with type 1, and the static
 * block then points every column field at MediaStore audio columns and the external audio
 * collection. On Android Q and later the path column is RELATIVE_PATH; before that it is the
 * absolute DATA path.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

public final class AudioFileService extends AbstractMediaFileService {
    /**
     * The static block fills the fields during class initialisation, so code that reaches this
     * instance through the class sees them set.
     */
    public static final AudioFileService _instance = new AudioFileService(1);

    static {
        Object instance = _instance;
        ((AudioFileService) instance)._countColumn = MediaStore.Audio.AudioColumns._COUNT;
        ((AudioFileService) instance)._dateAddedColumn = MediaStore.Audio.AudioColumns.DATE_ADDED;
        ((AudioFileService) instance)._dateModifiedColumn = MediaStore.Audio.AudioColumns.DATE_MODIFIED;
        ((AudioFileService) instance)._sizeColumn = MediaStore.Audio.AudioColumns.SIZE;
        ((AudioFileService) instance)._pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA;
        String defaultDirectory = Environment.DIRECTORY_DCIM;
        ((AudioFileService) instance)._idColumn = MediaStore.Audio.AudioColumns._ID;
        ((AudioFileService) instance)._dataUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ((AudioFileService) instance)._disPlayNameColumn = MediaStore.Audio.AudioColumns.DISPLAY_NAME;
    }

    public AudioFileService(int type) {
        super(type);

    }
}
