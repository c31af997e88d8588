/*
 * Watches a heartbeat socket on its own thread. Once a second it checks the monitor's stop flag,
 * the socket's connection state and the monitor's timeout test. When the loop ends, for whatever
 * reason, it runs the monitor's timeout handler and clears the shared static heartbeat status
 * flag.
 */
package com.motorola.lmsaappclient.messages.handlers;

import java.net.Socket;

public final class HeartbeatMonitorRunnable implements Runnable {
    public final ConnectionMessages.HeartbeatMonitor monitor;
    public final Socket socket;

    public HeartbeatMonitorRunnable(ConnectionMessages.HeartbeatMonitor heartbeatMonitor, Socket socket) {
        this.monitor = heartbeatMonitor;
        this.socket = socket;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionMessages.HeartbeatMonitor heartbeatMonitor = this.monitor;
        // Poll once a second until the monitor stops, the socket drops or the heartbeat times out
        while (true) {
            try {
                if (heartbeatMonitor.isStop || this.socket == null) {
                    break;
                } else if (!this.socket.isConnected() || this.socket.isClosed() || heartbeatMonitor.checkIsTimeout()) {
                    break;
                } else {
                    Thread.sleep(1000L);
                }
            } catch (Exception e) {
                break;
            }
        }
        heartbeatMonitor.timeoutHandler();
        ConnectionMessages.staticHeartbeatSocketStatus = false;
    }
}
