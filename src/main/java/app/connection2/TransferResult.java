package app.connection2;

/**
 * What the file writers publish on the view model's three file-create flows
 * (connectStateFlow, wifiStateFlow, usbStateFlow): a written {@link FileInfo}, a
 * {@link TransferUnit} marker, or {@link AppDefaults#INITIAL} before anything is written.
 */
public abstract class TransferResult {
}
