package app.connection2;

/**
 * Marker put on a file-create flow (connectStateFlow, wifiStateFlow, usbStateFlow) when the
 * contact, SMS or call-log file starts being built, before the writer publishes its FileInfo.
 */
public final class LoadingState extends TransferResult {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
