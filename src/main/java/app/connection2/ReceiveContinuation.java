/*
 * Keeps the state of a suspended startUsbHostService call. On resume it stores the value, sets
 * label's sign bit and calls that method again with a null first argument.
 */
package app.connection2;

public final class ReceiveContinuation extends o3.c_2 {
    public int label;
    public TransferViewModel state;
    public Object result;
    public final TransferViewModel owner;

    public ReceiveContinuation(TransferViewModel owner, m3.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startUsbHostService(null, this);
    }
}
