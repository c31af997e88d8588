package app.transfer;

import app.connection2.FileInfo;
import app.connection2.TransferEvent;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

public final class CallLogItemCollector implements G3.a_2 {
    public final OldPhoneTransferDataFragment fragment;

    public CallLogItemCollector(OldPhoneTransferDataFragment oldPhoneTransferDataFragment) {
        this.fragment = oldPhoneTransferDataFragment;
    }

    /**
     * Only FileInfo events reach updateFileCreateUi, tagged as CallLog. Any other TransferEvent is
     * ignored, and every event yields the same return value.
     */
    @Override // G3.a_2
    public final Object B(Object obj, G3.i iVar) {
        TransferEvent transferEvent = (TransferEvent) obj;
        if (transferEvent instanceof FileInfo) {
            FileInfo fileInfo = (FileInfo) transferEvent;
            OldPhoneTransferDataFragment.updateFileCreateUi(this.fragment, fileInfo.path, fileInfo.size, TransferItemChooseBean.Type.CallLog);
        }
        return j3.s_2.a;
    }
}
