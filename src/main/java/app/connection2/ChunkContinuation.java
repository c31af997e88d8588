/*
 * Keeps the state of a suspended startUsbAccessoryService call, including its chunk parameters,
 * and re-enters that method on resume.
 */
package app.connection2;

import app.sync.ChunkParams;

public final class ChunkContinuation extends o3.c_2 {
    public int label;
    public TransferViewModel state;
    public ChunkParams params;
    public Object result;
    public final TransferViewModel owner;

    public ChunkContinuation(TransferViewModel owner, m3.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        // Stores the resumed value and sets label's sign bit before calling back into owner.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startUsbAccessoryService(this);
    }
}
