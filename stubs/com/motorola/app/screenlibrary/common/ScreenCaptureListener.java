/*
 * Stand-in for the screen-cast library module (com.motorola.app.screenlibrary), which no registry
 * serves: receives each encoded frame of the screen capture.
 */
package com.motorola.app.screenlibrary.common;

public interface ScreenCaptureListener {
    void onImageData(byte[] data);
}
