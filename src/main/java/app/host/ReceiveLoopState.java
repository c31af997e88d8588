/*
 * Saved coroutine state for resuming AccessoryCommunicator.send after it suspends.
 */
package app.host;

public final class ReceiveLoopState extends o3.c_2 {
    public int label;
    public AccessoryCommunicator manager;
    public j3.d_2 pending;
    public Object result;
    public final AccessoryCommunicator communicator;

    public ReceiveLoopState(AccessoryCommunicator communicator, m3.d_2 continuation) {
        super(continuation);
        this.communicator = communicator;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sets the top bit of label and calls send again with this object, so it continues from
        // the state saved here.
        this.label |= 0x80000000;
        return this.communicator.send(null, this);
    }
}
