/*
 * Holds the saved state of a suspended UsbHostService.enqueueMessage call. When resumed, it stores
 * the incoming result, sets the top bit of label, and calls enqueueMessage again with a null
 * entry, passing itself as the continuation.
 */
package app.host;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import continuations.CoroutineContinuation;
import core.PermissionEntry;
import coroutines.SuspendContinuation;

public final class UsbServiceContinuation extends SuspendContinuation {
    public int label;
    public UsbHostService serviceRef;
    public PermissionEntry item;
    public Object result;
    public final UsbHostService host;

    public UsbServiceContinuation(UsbHostService usbHostService, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.host = usbHostService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.host.enqueueMessage((PermissionEntry) null, this);
    }
}
