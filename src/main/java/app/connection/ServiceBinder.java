package app.connection;

import android.os.Binder;

import com.motorola.lmsaappclient.service.SocketService;

/**
 * Holds the service so a bound client can reach it directly.
 */
public final class ServiceBinder extends Binder {
    public final SocketService service;

    public ServiceBinder(SocketService service) {
        super();
        this.service = service;
    }
}
