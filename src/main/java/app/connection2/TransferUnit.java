/*
 * Three distinct singleton markers of the transfer result type. They have no fields or equals
 * override, so they are told apart by identity.
 */
package app.connection2;

public final class TransferUnit extends TransferResult {
    public static final TransferUnit FIRST = new TransferUnit();
    public static final TransferUnit SECOND = new TransferUnit();
    public static final TransferUnit THIRD = new TransferUnit();
}
