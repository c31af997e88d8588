/*
 * A socket host that stores each connecting client in the inherited clientSocket and offers a
 * static helper that reads a service type from a socket.
 */
package app.socket2;

import android.content.Context;

import app.contact.Logger2;
import app.util.DataUtils;
import app.util.CommonUtils;

import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class ExtendDataSocketService extends ImportExportServiceHost {
    public Context context;

    public static int readServiceType(Socket socket) throws IOException {
        Logger2.info("fileService", "Read service type entered");
        InputStream inputStream = socket.getInputStream();
        // readFully blocks until all 44 bytes arrive and throws EOFException if the stream ends
        // first; the bytes then go through CommonUtils.decryptBase64 and DataUtils.bytesToInt, the
        // same decoding SocketRequest.readHeaders applies to its length prefix.
        byte[] header = new byte[44];
        new DataInputStream(inputStream).readFully(header);

        int serviceType = DataUtils.bytesToInt(CommonUtils.decryptBase64(header, Boolean.FALSE));
        Logger2.info("fileService", "Read service type existed");
        return serviceType;
    }

    @Override
    public final void onClientConnected(Socket socket) {
        this.clientSocket = socket;
        Logger2.info("fileService", "Receive a extend data client request");
    }
}
