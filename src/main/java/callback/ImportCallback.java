package callback;

/**
 * Marks an SMS or call-log import as run for the P2P transfer. The importers only check that it is
 * set; progress itself goes to the transfer session's wifiP2pBridge.
 */
public final class ImportCallback {
}
