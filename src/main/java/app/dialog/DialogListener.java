package app.dialog;

/** Button callbacks of AlertDialogBuilder; each receives the dialog, which it dismisses itself. */
public interface DialogListener {
    void onConfirm(AlertDialogBuilder dialog);

    void onCancel(AlertDialogBuilder dialog);
}
