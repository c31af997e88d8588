package app.socket2;

import android.content.Context;

import app.contact.Logger2;
import app.util.DataUtils;
import app.util.CommonUtils;

import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class ExtendDataSocketService extends ImportExportServiceHost {
    public Context context;

    public static int readServiceType(Socket socket) throws IOException {
        Logger2.info("fileService", "Read service type entered");
        InputStream inputStream = socket.getInputStream();
        byte[] header = new byte[44];
        int read;
        int total = 0;
        do {
            read = inputStream.read(header, total, header.length - total);
            if (read > 0) {
                total += read;
            }
            if (!socket.isConnected()) {
                break;
            }
        } while (read >= 0 && total < header.length);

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
