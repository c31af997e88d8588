package app.util;

/**
 * Callback of a stop/exit dialog: onCancel when the user keeps going, onReset when the user stops
 * and the connection is to be reset.
 */
public interface InstallerListener {
    void onCancel();

    void onReset();
}
