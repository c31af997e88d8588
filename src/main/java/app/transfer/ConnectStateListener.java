package app.transfer;

import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.StateLogger;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment;

import app.contact.Logger2;
import app.util.FlowCollector;
import app.util.FlowContinuation;
import app.util.ErrorInfo;
import app.util.InstallerListener;
import app.util.PreferenceStore;
import org.greenrobot.eventbus.EventBus;

/**
 * Collects connection-state values for TransferDataFragment and also serves as its reset callback.
 */
public final class ConnectStateListener implements FlowCollector, InstallerListener {
    public final TransferDataFragment fragment;

    public ConnectStateListener(TransferDataFragment transferdatafragment) {
        this.fragment = transferdatafragment;
    }

    @Override
    public Object emit(Object obj, FlowContinuation flowContinuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TransferDataFragment fragment = this.fragment;
        StateLogger.logState("isConnectStateFlow: ", fragment.tag, booleanValue);
        // ConnectionLost is posted only for a false state while the "isRestart" flag is unset; a
        // true state never posts anything.
        if (!booleanValue && !PreferenceStore.mediaDirTriggerEvent.getBoolean("isRestart")) {
            EventBus.getDefault().post(new EventBean("ConnectionLost", null));
        }
        return ErrorInfo.INSTANCE;
    }

    /**
     * Cancel intentionally does nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
        TransferDataFragment fragment = this.fragment;
        Logger2.logTagged(fragment.tag, "reset sms app , stop connect");
        // Only connectType 1 stops the connection; the default SMS app is restored for every type.
        if (fragment.getTransferModel().connectType == 1) {
            fragment.getTransferModel().stopConnect();
        }
        fragment.resetDefaultSmsApp();
    }
}
