/*
 * Image variant of the media service. Its constructor fills every column field from MediaStore
 * image columns and uses the external images collection. RELATIVE_PATH serves as the path column
 * on Android Q and later, and DATA before.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

public final class ImageFileService extends AbstractMediaFileService {
    static {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        mimeTypeMap.getMimeTypeFromExtension("jpeg");
        mimeTypeMap.getMimeTypeFromExtension("png");
        mimeTypeMap.getMimeTypeFromExtension("gif");
    }

    public ImageFileService() {
        super(1);

        this._countColumn = MediaStore.Images.ImageColumns._COUNT;
        this._dateAddedColumn = MediaStore.Images.ImageColumns.DATE_ADDED;
        this._dateModifiedColumn = MediaStore.Images.ImageColumns.DATE_MODIFIED;
        this._sizeColumn = MediaStore.Images.ImageColumns.SIZE;
        // sendPath returns this column, so on newer devices it sends a folder rather than a file
        // path.
        this._pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA;
        String defaultDirectory = Environment.DIRECTORY_DCIM;
        this._idColumn = MediaStore.Images.ImageColumns._ID;
        this._dataUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this._disPlayNameColumn = MediaStore.Images.ImageColumns.DISPLAY_NAME;
    }
}
