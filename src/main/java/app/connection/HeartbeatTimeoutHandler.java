package app.connection;

import com.motorola.app.lmsalibrary.event.Event;
import com.motorola.app.lmsalibrary.event.IEventHandler;
import com.motorola.lmsaappclient.messages.handlers.ConnectionMessages;

public final class HeartbeatTimeoutHandler implements IEventHandler {
    public final ServiceStarter serviceStarter;

    public HeartbeatTimeoutHandler(ServiceStarter serviceStarter) {
        this.serviceStarter = serviceStarter;
    }

    @Override // com.motorola.app.lmsalibrary.event.IEventHandler
    public final void handle(Event event) {
        ServiceStarter serviceStarter = this.serviceStarter;

        // Only the event's type is checked; its contents are not used.
        ConnectionMessages.HeartbeatTimeout heartbeatTimeout = (ConnectionMessages.HeartbeatTimeout) event;

        // A timeout is reported as state 0, as ConnectStatusHandler does for status 0, and the tip
        // is cancelled.
        serviceStarter.service.setConnectionStatus(0, 1115);
        serviceStarter.service.cancelConnectTipNotification();
    }
}
