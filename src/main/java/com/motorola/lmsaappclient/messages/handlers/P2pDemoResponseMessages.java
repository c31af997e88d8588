/*
 * Handlers for response actions that arrive from the peer phone during a Wi-Fi P2P transfer, each
 * one tagged with the action names it serves. Three of them get the shared TransferViewModel
 * through a ViewModelProvider keyed on DeviceConnectActivity.instance and write the peer's values
 * into it: pending count and device info, the transfer-started flag and category switches, or a
 * status change on the bridge listener. Every handler returns
 * MessageFactory.createResponseMessage(requestMsg). Since handle() drops a response whose action
 * ends in "ResponseResponse", these handlers are a place for the exchange to end.
 */
package com.motorola.lmsaappclient.messages.handlers;

import androidx.lifecycle.ViewModelProvider;

import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import app.delegate.CompositeDelegate;
import app.connection2.TransferViewModel;

public final class P2pDemoResponseMessages {

    /**
     * These handlers are inner classes, so each one needs an enclosing P2pDemoResponseMessages
     * instance to be built. This one takes the other phone's answers that need no work, so that
     * no answer is answered.
     */
    @MessageActionNames(value = {"fileSocketConnectResponse", "sendDeviceLogInfoResponse", "requestFileClientConnectResponse",
            "FileClientConnectSuccessResponse", "startFileTransferResponse", "TransferFileSuccessResponse", "TransferFileEndResponse",
            "TransferFileStopResponse", "SendFileErrorResponse", "ReceiveFileErrorResponse", "RequestTransferResponse",
            "BackToSendPageResponse", "StartTransferCableResponse", "setMusicAsRingtoneResponse"})
    public final class FileSocketConnectResponseMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        private final String TAG = "TransferDemoMessages";

        public FileSocketConnectResponseMessageHandler(String actionName) {
            super(actionName);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> requestMsg) {
            return MessageFactory.createResponseMessage(requestMsg);
        }
    }

    @MessageActionNames(value = {"requestTransferDeviceInfoResponse"})
    public final class REQUEST_TRANSFER_DEVICE_INFO_RESPONSE extends MessageHandlerAbstract<KeyValueBean, KeyValueBean, Message<KeyValueBean>, Message<KeyValueBean>> {

        public REQUEST_TRANSFER_DEVICE_INFO_RESPONSE(String actionName) {
            super(actionName);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<KeyValueBean> requestMsg) {
            // A ViewModelProvider on the same owner hands back the TransferViewModel that the
            // activity already holds, so the fields written below are seen there. If
            // DeviceConnectActivity.instance is null, building the provider throws, and handle()
            // logs it and returns null.
            TransferViewModel transferViewModel =
                new ViewModelProvider(DeviceConnectActivity.instance)
                    .get(TransferViewModel.class);
            Integer.parseInt(requestMsg.params.get(0).getValue());
            // Parameter order is fixed: index 1 is the pending count and index 2 is the peer
            // device info as a long. For example, params ["3","12","4096"] give pendingCount 12
            // and peerDeviceInfoValue 4096. Any non-numeric value throws here, before the latch is
            // counted down.
            transferViewModel.pendingCount = Integer.parseInt(requestMsg.params.get(1).getValue());
            transferViewModel.peerDeviceInfoValue = Long.parseLong(requestMsg.params.get(2).getValue());
            // Counting down happens only after both fields are written, so a thread waiting on
            // deviceInfoLatch reads the new values once it is released.
            transferViewModel.deviceInfoLatch.countDown();
            return MessageFactory.createResponseMessage(requestMsg);
        }
    }


    @MessageActionNames(value = {"p2pPingResponse"})
    public final class P2pPingResponseMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        private final String TAG = "TransferDemoMessages";

        public P2pPingResponseMessageHandler(String actionName) {
            super(actionName);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> requestMsg) {
            TransferViewModel transferViewModel =
                new ViewModelProvider(DeviceConnectActivity.instance)
                    .get(TransferViewModel.class);

            int Psw = Integer.parseInt(requestMsg.params.get(0));

            // The flag changes only if it currently holds Boolean.FALSE, so only the first such
            // ping reports modeChanged true. Later pings leave it TRUE and log false.
            boolean modeChanged = transferViewModel.transferStartedFlow.compareAndSet(Boolean.FALSE, Boolean.TRUE);
            BackupUtils.logFlagged(
                "doProcess: isPasswordCorrectFlow set true ", TAG, modeChanged);

            // Each category is ANDed with its current value, so it stays on only if both this side
            // and the peer allow it, and once it is off a later ping cannot turn it back on.
            // Boolean.parseBoolean gives false for anything other than "true" in any case, so
            // "yes" with local true gives false.
            transferViewModel.contactsEnabled = Boolean.parseBoolean(requestMsg.params.get(1)) && transferViewModel.contactsEnabled;
            transferViewModel.messagesEnabled = Boolean.parseBoolean(requestMsg.params.get(2)) && transferViewModel.messagesEnabled;
            transferViewModel.callLogsEnabled = Boolean.parseBoolean(requestMsg.params.get(3)) && transferViewModel.callLogsEnabled;
            return MessageFactory.createResponseMessage(requestMsg);
        }
    }

    @MessageActionNames(value = {"TransferFileInfoResponse"})
    public final class TransferFileInfoMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public TransferFileInfoMessageHandler(String actionName) {
            super(actionName);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> requestMsg) {
            TransferViewModel transferViewModel =
                new ViewModelProvider(DeviceConnectActivity.instance)
                    .get(TransferViewModel.class);
            // The bridge may be unset. In that case no status change is sent, but a response is
            // still built below.
            CompositeDelegate transferStatusListener = transferViewModel.wifiP2pBridge;
            if (transferStatusListener != null) {
                transferStatusListener.onTransferStatusChanged(2);
            }
            Message<String> responseMessage = MessageFactory.createResponseMessage(requestMsg);

            return responseMessage;
        }
    }
}
