/*
 * Permission callback handed to the camera permission request in the screen-capture handler; it
 * checks the results array is non-empty before reading the first entry.
 */
package com.motorola.lmsaappclient.messages.handlers;

import permission.PermissionCallback;

public final class GrantResultCallback implements PermissionCallback {
    @Override // permission.PermissionCallback
    public final void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (grantResults.length >= 1) {
            int firstResult = grantResults[0];
        }
    }
}
