package layout;

import app.contact.Logger2;

import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

/**
 * Background task of the socket service. Kind 15 reconnects: every channel that is not listening
 * is bound again on the port it last had, so the PC can connect again.
 */
public final class LayoutPostTask implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutPostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                SocketService service = (SocketService) target;
                restart(service.tcpChannel, "cmd");
                restart(service.udpChannel, "data");
                restart(service.wifiChannel, "extend data");
                return;
            }
            default:
                Logger2.warn("fileService", "Unknown task kind " + kind);
        }
    }

    private static void restart(ImportExportServiceHost channel, String name) {
        if (channel == null || channel.listening || channel.lastPort <= 0) {
            return;
        }
        Logger2.info("fileService", "restart " + name + " service:port " + channel.lastPort);
        channel.startServer(channel.lastPort, true);
    }
}
