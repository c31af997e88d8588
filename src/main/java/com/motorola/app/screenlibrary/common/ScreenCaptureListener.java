package com.motorola.app.screenlibrary.common;

/** Receives each encoded piece of the screen stream (H.264, codec config included). */
public interface ScreenCaptureListener {
    void onImageData(byte[] buf);
}
