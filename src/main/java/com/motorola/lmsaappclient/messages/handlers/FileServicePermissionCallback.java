/*
 * Logs how many grant results came back from a file-service permission request; neither the
 * permission names nor the individual results are examined.
 */
package com.motorola.lmsaappclient.messages.handlers;

import app.contact.Logger2;
import permission.PermissionCallback;

public final class FileServicePermissionCallback implements PermissionCallback {
    @Override // permission.PermissionCallback
    public final void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        Logger2.logInfo("fileService", "grantResults back:" + grantResults.length);
    }
}
