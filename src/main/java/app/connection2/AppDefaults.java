package app.connection2;

/**
 * Start value of the file-create flows: nothing written yet.
 */
public final class AppDefaults extends TransferResult {
    public static final TransferResult INITIAL = new AppDefaults();

    private AppDefaults() {
    }
}
