/*
 * Keeps the state of a suspended startTransferDataService call. On resume it stores the value,
 * sets label's sign bit and calls that method again with itself.
 */
package app.connection2;

public final class TransferContinuation extends o3.c_2 {
    public int label;
    public TransferViewModel state;
    public Object result;
    public final TransferViewModel owner;

    public TransferContinuation(TransferViewModel owner, m3.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startTransferDataService(this);
    }
}
