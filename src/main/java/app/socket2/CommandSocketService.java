/*
 * A socket host whose behaviour depends on mode: every mode records the connecting client in the
 * inherited clientSocket, logging it as a command client for mode 0 and as a data client
 * otherwise. Mode 1 replaces the inherited startServer with its own bind logic, while other modes
 * defer to the superclass.
 */
package app.socket2;

import app.contact.Logger2;

import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public final class CommandSocketService extends ImportExportServiceHost {
    public final int mode;

    public CommandSocketService(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClientConnected(Socket socket) {
        switch (this.mode) {
            case 0:
                this.clientSocket = socket;
                Logger2.info("fileService", "Receive a cmd client request");
                return;
            default:
                this.clientSocket = socket;
                Logger2.info("fileService", "Receive a data client request");
                return;
        }
    }

    @Override
    public void startServer(int port, boolean restart) {
        switch (this.mode) {
            case 1:
                // Holding the monitor keeps concurrent startServer calls from binding or closing
                // the server socket at the same time; a negative port does nothing.
                synchronized (this) {
                    if (port >= 0) {
                        // Without a restart, or with no socket yet, a server that is already
                        // listening is left as it is; a restart closes the existing socket first
                        // and rebinds even if that close fails.
                        if (!restart || this.serverSocket == null) {
                            if (this.listening) {
                                return;
                            }
                        } else {
                            try {
                                this.listening = false;
                                this.serverSocket.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        this.listening = true;
                        try {
                            ServerSocket serverSocket = new ServerSocket(port);
                            this.serverSocket = serverSocket;
                            // Port 0 lets the system pick a free port.
                            this.port = port == 0 ? serverSocket.getLocalPort() : port;
                            this.lastPort = this.port;
                        } catch (IOException e) {
                            Logger2.error("fileService", "Accept new client error:" + e.toString());
                            this.listening = false;
                            this.serverSocket = null;
                            this.port = 0;
                        }
                    }
                }
                return;
            default:
                super.startServer(port, restart);
                return;
        }
    }
}
