package com.motorola.lmsaappclient.filebusiness;

/** Gives the file to send for each item of a file export (CompatUtils.sendFilesOverSocket). */
public interface FileBusinessListener {
    String getThumbnailPath(Object item);

    /** The name the export loop calls; the same as getThumbnailPath. */
    default String getPath(Object item) {
        return getThumbnailPath(item);
    }
}
