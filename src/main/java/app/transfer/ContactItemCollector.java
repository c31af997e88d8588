package app.transfer;

import app.connection2.FileInfo;
import app.connection2.TransferResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

public final class ContactItemCollector implements FlowCollector<TransferResult> {
    public final OldPhoneTransferDataFragment fragment;

    public ContactItemCollector(OldPhoneTransferDataFragment oldPhoneTransferDataFragment) {
        this.fragment = oldPhoneTransferDataFragment;
    }

    /**
     * Only FileInfo events reach updateFileCreateUi, tagged as Contact. Any other TransferResult is
     * ignored, and every event yields the same return value.
     */
    @Override
    public final Object emit(TransferResult transferEvent, Continuation<? super Unit> continuation) {
        if (transferEvent instanceof FileInfo) {
            FileInfo fileInfo = (FileInfo) transferEvent;
            OldPhoneTransferDataFragment.updateFileCreateUi(this.fragment, fileInfo.filePath, fileInfo.fileSize, TransferItemChooseBean.Type.Contact);
        }
        return Unit.INSTANCE;
    }
}
