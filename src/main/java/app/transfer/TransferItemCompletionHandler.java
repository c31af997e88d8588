/*
 * Callback run with the position of a transfer item whose progress changed. It looks the item up
 * in the transfer model's list. Once every file of that item is accounted for, it refreshes the
 * row fully and reports the item's flow as failed or succeeded. Whether finished or not, it then
 * issues a payload update for the same row.
 */
package app.transfer;

import com.motorola.lmsaappclient.net.ErrorType;
import com.motorola.lmsaappclient.net.FlowResult;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment;

import java.util.ArrayList;

import app.transfer.album.TransferProgressAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferItemCompletionHandler extends Lambda implements Function1 {
    public final TransferDataFragment fragment;

    public TransferItemCompletionHandler(TransferDataFragment transferdatafragment) {
        super(1);
        this.fragment = transferdatafragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer pos = (Integer) obj;
        TransferDataFragment fragment = this.fragment;
        ArrayList arrayList = fragment.getTransferModel().transferItemList;
        Intrinsics.checkNotNullExpressionValue(pos, "it");
        // The position must be a valid index into transferItemList; an out-of-range value makes
        // ArrayList.get throw IndexOutOfBoundsException.
        TransferItemBean transferItemBean = (TransferItemBean) arrayList.get(pos.intValue());
        int transferSuccessCount = transferItemBean.getTransferSuccessCount();
        // An item counts as done when failures plus successes equal its total, e.g. 7 successes
        // and 3 failures out of 10. With 7 and 2 out of 10 it is still running, and only the
        // payload update below happens.
        if (transferItemBean.getTransferFailedCount() + transferSuccessCount == transferItemBean.getTransferCount()) {
            TransferProgressAdapter adapter = fragment.mAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            adapter.notifyItemChanged(pos.intValue());
            TransferItemChooseBean.Type type = transferItemBean.getType();
            // A single failed file marks the whole flow failed with a transferring error; success
            // is reported only when there were zero failures.
            if (transferItemBean.getTransferFailedCount() > 0) {
                fragment.getTransferModel().sendFlowStatus(type.getFlow(), FlowResult.FAILED, ErrorType.TRANSFERRING_ERROR);
            } else {
                fragment.getTransferModel().sendFlowStatus(type.getFlow(), FlowResult.SUCCESS, ErrorType.DEFAULT);
            }
        }
        TransferProgressAdapter adapter2 = fragment.mAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The payload 1 update runs on every call, including right after the full refresh above,
        // so a finished row is notified twice.
        adapter2.notifyItemChanged(pos.intValue(), 1);
        return Unit.INSTANCE;
    }
}
