package com.motorola.lmsaappclient.service.SocketServices.Services;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.contact.Logger2;
import emoji.TaskRunnable;

/**
 * A server socket the PC connects to (command, data or extend-data channel). startServer binds the
 * port (0 = any free port, read back from {@link #port}) and runs the accept loop
 * (emoji.TaskRunnable kind 3) on its own thread; each accepted client goes to
 * {@link #onClientConnected} and, when a {@link #server} is set, to server.handleClient on
 * {@link #executor}.
 */
public abstract class ImportExportServiceHost {

    /** Serves one accepted client (runs on the executor). */
    public interface ClientHandler {
        void handleClient(Socket socket);
    }

    public volatile boolean listening;
    public volatile ServerSocket serverSocket;
    public volatile int port;
    /** The port of the last successful bind, kept after close for a reconnect. */
    public volatile int lastPort;
    public volatile Socket clientSocket;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /** Serves accepted clients; the accept loop hands clients on only while this is set. */
    public volatile ClientHandler server;
    /** Non-null while {@link #server} is set (the accept loop checks this field). */
    public volatile Object clientConnectedCallback;
    /** Request listener of the channel, as set by its owner. */
    public Object listener;
    /** Socket dispatcher of the channel, as set by its owner. */
    public Object dispatcher;

    public abstract void onClientConnected(Socket socket);

    public void setServer(ClientHandler handler) {
        this.server = handler;
        this.clientConnectedCallback = handler;
    }

    /**
     * Binds the port and starts accepting. When already listening, nothing changes unless
     * {@code restart} is set, which closes the old server socket first.
     */
    public void startServer(int port, boolean restart) {
        synchronized (this) {
            if (port < 0) {
                return;
            }
            if (this.listening) {
                if (!restart || this.serverSocket == null) {
                    return;
                }
                close();
            }
            try {
                ServerSocket socket = new ServerSocket(port);
                this.serverSocket = socket;
                this.port = socket.getLocalPort();
                this.lastPort = this.port;
                this.listening = true;
            } catch (IOException e) {
                Logger2.error("fileService", "Start service on port " + port + " failed:" + e);
                this.listening = false;
                this.serverSocket = null;
                this.port = 0;
                return;
            }
        }
        Thread acceptThread = new Thread(new TaskRunnable(this, this.port, 3), "accept-" + this.port);
        acceptThread.start();
    }

    public void start(int port, boolean restart) {
        startServer(port, restart);
    }

    /** Stops listening and closes the server socket and the last client. */
    public void close() {
        this.listening = false;
        ServerSocket socket = this.serverSocket;
        this.serverSocket = null;
        this.port = 0;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger2.warn("fileService", "Close server socket failed:" + e);
            }
        }
        Socket client = this.clientSocket;
        this.clientSocket = null;
        if (client != null) {
            try {
                client.close();
            } catch (IOException e) {
                Logger2.warn("fileService", "Close client socket failed:" + e);
            }
        }
    }
}
