package app.connection;

import app.lottie.Dispatcher;
import app.notify.ConnectedNotifier;

import com.motorola.lmsaappclient.messages.MessageWorker;
import com.motorola.lmsaappclient.messages.handlers.ConnectionMessages;
import com.motorola.lmsaappclient.service.SocketService;

public final class ServiceStarter implements Runnable {
    public final SocketService service;

    public ServiceStarter(SocketService socketService) {
        this.service = socketService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessageWorker messageWorker = new MessageWorker();
        SocketService socketService = this.service;
        // Set before the channels and handlers, so later calls go through the service's field.
        socketService.messageWorker = messageWorker;
        messageWorker.setCmdServiceHost(socketService.tcpChannel);
        socketService.messageWorker.setImportExportServiceHost(socketService.udpChannel);
        socketService.messageWorker.setExtendDataServiceHost(socketService.wifiChannel);
        // Each handler is registered for the event class its handle method casts to.
        socketService.messageWorker.addEventHandler(new ConnectStatusHandler(this), ConnectionMessages.SetConnectStatusEvent.class);
        socketService.messageWorker.addEventHandler(new HeartbeatTimeoutHandler(this), ConnectionMessages.HeartbeatTimeout.class);
        socketService.tcpChannel.listener = new Dispatcher(this, 7);
        // The notifier is fully set up before being put on the service.
        ConnectedNotifier connectedNotifier = new ConnectedNotifier();
        connectedNotifier.state = 1;
        connectedNotifier.context = socketService;
        socketService.connectTipNotifier = connectedNotifier;
    }
}
