/*
 * Coroutine body that completes the view model's network log record at the end of a transfer and
 * sends it. It stamps the current flow id and the result string, and turns the stored start time
 * into an elapsed cycle time. It then builds per-type counts from the transfer item list and sets
 * the transferred byte total, copying each value into the nested source record when that record
 * exists. After sending the end log, it also uploads the log file if any type has failed or
 * unfinished items.
 */
package app.connection2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.motorola.lmsaappclient.net.LogNetBean;
import com.motorola.lmsaappclient.net.LogNetUtil;
import com.motorola.lmsaappclient.net.P2pComponentDto;
import com.motorola.lmsaappclient.net.TransmissionResult;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;

import java.util.ArrayList;
import java.util.Iterator;

import app.contact.Logger2;

public final class TransferEndLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferViewModel owner;
    public final String transmissionResult;

    public TransferEndLogCoroutine(TransferViewModel transferViewModel, String str, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.owner = transferViewModel;
        this.transmissionResult = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new TransferEndLogCoroutine(this.owner, this.transmissionResult, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferEndLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferViewModel transferViewModel = this.owner;
        LogNetBean logNetBean = transferViewModel.netLogBean;
        LogNetUtil logNetUtil = LogNetUtil.INSTANCE;
        // The flow id is taken from LogNetUtil when the coroutine runs, not when it was created.
        logNetBean.setFlowId(logNetUtil.getFlowId());
        LogNetBean sourceP2pDto = logNetBean.getSourceP2pDto();
        if (sourceP2pDto != null) {
            sourceP2pDto.setFlowId(logNetUtil.getFlowId());
        }
        String str = this.transmissionResult;
        logNetBean.setTransmissionResult(str);
        long currentTimeMillis = System.currentTimeMillis();
        // cycleTime must hold the start time in milliseconds before this runs, and it is replaced
        // by the elapsed time; for example, a start of 1000 and a current time of 6500 give 5500.
        // A null cycleTime throws NullPointerException on unboxing.
        logNetBean.setCycleTime(new Long(currentTimeMillis - logNetBean.getCycleTime().longValue()));
        LogNetBean sourceP2pDto1 = logNetBean.getSourceP2pDto();
        if (sourceP2pDto1 != null) {
            sourceP2pDto1.setTransmissionResult(str);
        }
        LogNetBean sourceP2pDto2 = logNetBean.getSourceP2pDto();
        if (sourceP2pDto2 != null) {
            // The nested record receives the elapsed value already stored in the outer record, so
            // this has to follow the computation above.
            sourceP2pDto2.setCycleTime(logNetBean.getCycleTime());
        }
        ArrayList arrayList = new ArrayList();
        // For SUCCESS or SUSPEND, the third slot holds the items not counted as succeeded or
        // failed and the fourth slot is 0. For any other result, the failed count fills the third
        // slot and the remainder the fourth. For example, 10 items with 6 succeeded and 1 failed
        // give (6, 1, 3, 0) or (6, 1, 1, 3).
        if (Intrinsics.areEqual(str, TransmissionResult.SUCCESS.name()) || Intrinsics.areEqual(str, TransmissionResult.SUSPEND.name())) {
            for (TransferItemBean transferItemBean : (ArrayList<TransferItemBean>) transferViewModel.transferItemList) {
                arrayList.add(new P2pComponentDto(transferItemBean.getTransferSuccessCount(), transferItemBean.getTransferFailedCount(), transferItemBean.getTransferCount() - transferItemBean.getTransferSuccessCount() - transferItemBean.getTransferFailedCount(), 0, transferItemBean.getType().name()));
            }
        } else {
            for (TransferItemBean transferItemBean2 : (ArrayList<TransferItemBean>) transferViewModel.transferItemList) {
                arrayList.add(new P2pComponentDto(transferItemBean2.getTransferSuccessCount(), transferItemBean2.getTransferFailedCount(), transferItemBean2.getTransferFailedCount(), transferItemBean2.getTransferCount() - transferItemBean2.getTransferSuccessCount() - transferItemBean2.getTransferFailedCount(), transferItemBean2.getType().name()));
            }
        }
        // The same list object is shared by the outer record and the nested record.
        logNetBean.setP2pComponentDtos(arrayList);
        logNetBean.setTransmissionFileSize(new Long(transferViewModel.transferredBytes));
        LogNetBean sourceP2pDto3 = logNetBean.getSourceP2pDto();
        if (sourceP2pDto3 != null) {
            sourceP2pDto3.setP2pComponentDtos(arrayList);
        }
        LogNetBean sourceP2pDto4 = logNetBean.getSourceP2pDto();
        if (sourceP2pDto4 != null) {
            sourceP2pDto4.setTransmissionFileSize(new Long(transferViewModel.transferredBytes));
        }
        LogNetUtil.INSTANCE.sendTransferEndLog(transferViewModel.netLogBean);
        boolean hasIncomplete = false;
        // Reads back the list set above. One component with a positive failed, undo or
        // undoDisconnected count is enough to trigger the log file upload.
        Iterator it = transferViewModel.netLogBean.getP2pComponentDtos().iterator();
        while (it.hasNext()) {
            P2pComponentDto p2pComponentDto = (P2pComponentDto) it.next();
            if (p2pComponentDto.getFailed() > 0 || p2pComponentDto.getUndo() > 0 || p2pComponentDto.getUndoDisconnected() > 0) {
                hasIncomplete = true;
                break;
            }
        }
        if (hasIncomplete) {
            logNetUtil.sendErrorLog(Logger2.logFile);
        }
        return Unit.INSTANCE;
    }
}
