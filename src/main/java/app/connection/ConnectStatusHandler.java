package app.connection;

import com.motorola.app.lmsalibrary.event.Event;
import com.motorola.app.lmsalibrary.event.IEventHandler;
import com.motorola.lmsaappclient.messages.handlers.ConnectionMessages;
import com.motorola.lmsaappclient.service.SocketService;

public final class ConnectStatusHandler implements IEventHandler {
    public final ServiceStarter serviceStarter;

    public ConnectStatusHandler(ServiceStarter serviceStarter) {
        this.serviceStarter = serviceStarter;
    }

    @Override // com.motorola.app.lmsalibrary.event.IEventHandler
    public final void handle(Event event) {
        ServiceStarter serviceStarter = this.serviceStarter;

        SocketService socketService = serviceStarter.service;
        // The cast expects only SetConnectStatusEvent here; a non-numeric status throws
        // NumberFormatException.
        String s = ((ConnectionMessages.SetConnectStatusEvent) event).getConnectStatus();
        socketService.state = Integer.parseInt(s);
        int i = socketService.state;
        // States 4 and 2 report and show the tip, 0 only reports; other values are stored and
        // otherwise ignored.
        if (i == 4) {

            socketService.setConnectionStatus(4, 1115);
            socketService.showConnectTip();
            return;
        }
        if (i != 2) {
            if (i == 0) {
                socketService.setConnectionStatus(0, 1115);
                return;
            }
            return;
        }
        socketService.setConnectionStatus(2, 1115);
        socketService.showConnectTip();
    }
}
