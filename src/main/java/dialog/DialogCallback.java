package dialog;

/** Answer of a yes/no dialog: ok() for the confirm button, close() for the other one. */
public interface DialogCallback {
    void ok();

    void close();
}
