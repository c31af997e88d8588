/*
 * Callbacks that ScreenRecorder and its timer tasks invoke with elapsed seconds, status and low
 * storage.
 */
package app.screenrecord;

public interface RecordListener {
    void onElapsedChanged(int seconds);

    void onStatusChanged(int status);

    void onLowStorage();
}
