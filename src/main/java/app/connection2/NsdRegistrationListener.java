/*
 * Receives network service discovery registration callbacks and only logs each one under the
 * owning view model's tag. The service info and error codes are not recorded, and no state
 * changes.
 */
package app.connection2;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import app.contact.Logger2;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    /**
     * Read only for its tag, which labels every log line.
     */
    public final TransferViewModel owner;

    public NsdRegistrationListener(TransferViewModel transferViewModel) {
        this.owner = transferViewModel;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        String str = this.owner.tag;
        Logger2.log(str, "onRegistrationFailed:");
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        String str = this.owner.tag;
        Logger2.log(str, "onServiceRegistered: \u6ce8\u518c\u670d\u52a1\u6210\u529f");
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        String str = this.owner.tag;
        Logger2.log(str, "onServiceUnregistered: ");
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        String str = this.owner.tag;
        Logger2.log(str, "onUnregistrationFailed: ");
    }
}
