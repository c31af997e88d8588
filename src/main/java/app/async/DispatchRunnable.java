/*
 * Runs one of three socket-service jobs picked by `type`, with `target` and `payload` cast to what
 * that job needs. Type 5 takes an Intent and restarts the three channels of a SocketService
 * (`tcpChannel`, `udpChannel`, `wifiChannel`) unless their ports already match the requested
 * config. Type 6 takes a list of PcIpbean addresses, finds the device's IP and starts all three
 * channels on port 0. It then encodes the resulting ports and IP as UTF-8 JSON and hands the bytes
 * to one WorkRunnable thread per address. Type 7 passes a Socket to the server of an
 * ImportExportServiceHost held in a TaskRunnable's payload.
 */
package app.async;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.bean.PcIpbean;
import com.motorola.lmsaappclient.bean.SocketServiceConfig;
import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import app.contact.Logger2;
import app.util.CommonUtils;
import emoji.TaskRunnable;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * Runnable whose work is selected by {@link #type}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in `run`; a value other than 5, 6 or 7 makes `run` do nothing.
     */
    public final int type;
    /**
     * Not final because the list constructor assigns it twice.
     */
    public Object payload;
    public final Object target;

    public DispatchRunnable(Object payload, int type, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Always builds a type 6 task; `list` must be non-null because its `toString` is logged before
     * it is stored.
     */
    public DispatchRunnable(SocketService socketService, List list) {
        this.type = 6;
        this.target = socketService;
        this.payload = null;
        Logger2.debug("SocketService", list.toString());
        this.payload = list;
    }

    public DispatchRunnable(Object obj, Object obj2, int i, boolean z) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 5:
                SocketService socketService = (SocketService) this.target;
                Intent intent = (Intent) this.payload;
                if (intent != null) {
                    HashMap obj = SocketService.registry;
                    // Locking on the service keeps two restart requests for the same service from
                    // interleaving their disconnect and start calls.
                    synchronized (socketService) {
                        Logger2.info("fileService", "startTcpService entered");
                        SocketServiceConfig socketServiceConfig = new SocketServiceConfig().init(intent);
                        // All three ports must match for the running channels to be kept; for
                        // example, running 8000/8001/8002 against a request of 8000/8001/9000
                        // differs only in the extended port, yet all three channels are
                        // disconnected and restarted.
                        if (socketServiceConfig.getCmdPort() == socketService.tcpChannel.port && socketServiceConfig.getDataProt() == socketService.udpChannel.port && socketServiceConfig.getExtendDataPort() == socketService.wifiChannel.port) {
                            Logger2.info("fileService", "the running service config the same as the request config");
                        } else {
                            // Disconnects first so the old channels are shut down before they are
                            // started again on the new ports.
                            socketService.manualDisconnect();
                            socketServiceConfig.setForcedRestart(true);
                            Logger2.info("fileService", "Socket Service:Port config:" + socketServiceConfig.toString());
                            Logger2.info("fileService", "start cmd service:port " + socketServiceConfig.getCmdPort());
                            socketService.tcpChannel.start(socketServiceConfig.getCmdPort(), socketServiceConfig.isForcedRestart());
                            Logger2.info("fileService", "start data service:port " + socketServiceConfig.getDataProt());
                            socketService.udpChannel.start(socketServiceConfig.getDataProt(), socketServiceConfig.isForcedRestart());
                            Logger2.info("fileService", "start extend data service:port " + socketServiceConfig.getExtendDataPort());
                            socketService.wifiChannel.start(socketServiceConfig.getExtendDataPort(), socketServiceConfig.isForcedRestart());
                        }
                    }
                    return;
                }
                return;
            case 6:
                Logger2.verbose("lmsa", "initClientSocketTask");
                InetAddress inetAddress = null;
                // An empty list sets connection status (7, 194) and resets `state`, but execution
                // still continues, so the channels are started and the send loop below simply
                // finds no addresses.
                if (((List) this.payload) != null && ((List) this.payload).size() == 0) {
                    HashMap obj2 = SocketService.registry;
                    ((SocketService) this.target).setConnectionStatus(7, 194);
                    ((SocketService) this.target).state = 0;
                }
                String str;
                try {
                    // If the Wi-Fi lookup throws, status (7, 194) is set and nothing is started.
                    str = CommonUtils.getWifiIpAddress(((SocketService) this.target).getBaseContext());
                } catch (Exception e4) {
                    Logger2.warn("fileService", "get device ip address failed, may wifi switch do not opened, cancel to connect to pc service :" + e4);
                    HashMap obj3 = SocketService.registry;
                    ((SocketService) this.target).setConnectionStatus(7, 194);
                    return;
                }
                // The interface scan runs only when the Wi-Fi lookup returned null or empty and
                // there is at least one PC to contact.
                if (TextUtils.isEmpty(str) && ((List) this.payload) != null && ((List) this.payload).size() > 0) {
                    // Fall back to the address of a Wi-Fi, Ethernet or hotspot interface.
                    try {
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        while (networkInterfaces.hasMoreElements()) {
                            NetworkInterface nextElement = networkInterfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress nextElement2 = inetAddresses.nextElement();
                                // Matching addresses overwrite `inetAddress`, so the last
                                // non-loopback address on an interface whose name contains wlan0,
                                // eth0 or ap0 is the one used.
                                if (!nextElement2.isLoopbackAddress() && (nextElement.getDisplayName().contains("wlan0") || nextElement.getDisplayName().contains("eth0") || nextElement.getDisplayName().contains("ap0"))) {
                                    inetAddress = nextElement2;
                                }
                            }
                        }
                    } catch (SocketException e5) {
                        // A failed interface enumeration is only logged; `inetAddress` stays null
                        // and the check below ends the task.
                        Logger2.debug("getWifiOrApIpAddress", e5.toString());
                    }
                    if (inetAddress == null) {
                        Logger2.warn("fileService", "get device ip address failed, no wifi or ap interface address, cancel to connect to pc service");
                        ((SocketService) this.target).setConnectionStatus(7, 194);
                        return;
                    }
                    str = inetAddress.getHostAddress();
                }
                SocketServiceConfig socketServiceConfig2 = new SocketServiceConfig();
                socketServiceConfig2.setForcedRestart(true);
                socketServiceConfig2.setIp(str);
                ((SocketService) this.target).tcpChannel.start(0, socketServiceConfig2.isForcedRestart());
                socketServiceConfig2.setCmdPort(((SocketService) this.target).tcpChannel.port);
                ((SocketService) this.target).udpChannel.start(0, socketServiceConfig2.isForcedRestart());
                socketServiceConfig2.setDataProt(((SocketService) this.target).udpChannel.port);
                ((SocketService) this.target).wifiChannel.start(0, socketServiceConfig2.isForcedRestart());
                socketServiceConfig2.setExtendDataPort(((SocketService) this.target).wifiChannel.port);
                String json = new Gson().toJson(socketServiceConfig2);
                try {
                    byte[] bytes = json.getBytes("utf-8");
                    int length = bytes.length;
                    // Each PC gets its own thread, so a connect that waits out its timeout does
                    // not hold up sending to the other addresses.
                    for (PcIpbean pcIpbean : (List<PcIpbean>) this.payload) {
                        new Thread(new WorkRunnable(pcIpbean, length, bytes)).start();
                    }
                    return;
                } catch (UnsupportedEncodingException e6) {
                    // If the JSON cannot be encoded, status (7, 1115) is set and no PC is
                    // contacted.
                    Logger2.warn("fileService", "convert app service endpoint info to json string failed, cancel to connect to pc service :: " + e6);
                    ((SocketService) this.target).setConnectionStatus(7, 1115);
                    return;
                }
            case 7:
                ((ImportExportServiceHost) ((TaskRunnable) this.target).payload).server.handleClient((Socket) this.payload);
                return;
            default:
                return;
        }
    }

}
