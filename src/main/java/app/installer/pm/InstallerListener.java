package app.installer.pm;

/**
 * Button callback of a two-way confirm dialog: onReady when the user goes on, onDismiss when the
 * dialog is closed without going on.
 */
public interface InstallerListener {
    void onDismiss();

    void onReady();
}
