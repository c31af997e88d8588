package app.transfer;

import kotlin.Unit;

import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment;

import app.contact.Logger2;
import app.util.InstallerListener;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import prefs.PreferenceStore;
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
    public Object emit(Object obj, Continuation flowContinuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TransferDataFragment fragment = this.fragment;
        BackupUtils.logFlagged("isConnectStateFlow: ", fragment.tag, booleanValue);
        // ConnectionLost is posted only for a false state while the "isRestart" flag is unset and
        // the transfer runs (the cable's link is ended on purpose once it is over, see onReset); a
        // true state never posts anything.
        if (!booleanValue && !PreferenceStore.prefs.getBoolean("isRestart", false)
                && fragment.getStatusModel().transferState == 1) {
            EventBus.getDefault().post(new EventBean("ConnectionLost", null));
        }
        return Unit.INSTANCE;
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
