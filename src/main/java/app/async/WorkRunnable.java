/*
 * Sends one block of bytes to a single PC over a new socket, with a 5 second connect timeout. The
 * block is the byte count encoded by `DataUtils.toBytes`, followed by that many bytes of data. A
 * connect or write failure is only logged, and try-with-resources closes the socket on every path.
 */
package app.async;

import com.motorola.lmsaappclient.bean.PcIpbean;

import app.contact.Logger2;
import app.util.DataUtils;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Runnable whose work is selected by {@link #type}.
 */
public final class WorkRunnable implements Runnable {
    public final int type;
    public final Object data;
    public final Object target;
    /**
     * Number of leading bytes of `data` to send; it is also the value written as the prefix.
     */
    public final int index;

    public WorkRunnable(PcIpbean pcIpbean, int i, byte[] bArr) {
        // The only constructor fixes type 2, which is the one branch `run` acts on.
        this.type = 2;
        this.target = pcIpbean;
        this.index = i;
        this.data = bArr;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 2:

                PcIpbean pcIpbean = (PcIpbean) this.target;
                try (Socket socket = new Socket()) {
                    Logger2.info("fileService", "try to connect pc service[" + pcIpbean.toString() + "]");
                    socket.connect(new InetSocketAddress(pcIpbean.getIP(), pcIpbean.getPort()), 5000);
                    // Writing happens only after `isConnected` confirms the connection.
                    if (socket.isConnected()) {
                        OutputStream outputStream = socket.getOutputStream();
                        outputStream.write(DataUtils.toBytes(this.index));
                        // Writes exactly `index` bytes of `data`, so a count larger than the array
                        // would throw and be logged as a failed attempt.
                        outputStream.write((byte[]) this.data, 0, this.index);
                        Logger2.info("fileService", "try to connect pc service[" + pcIpbean.toString() + "] success");
                    }
                    return;
                } catch (Exception e5) {
                    Logger2.info("fileService", "try to connect pc service[" + pcIpbean.toString() + "] failed:" + e5);
                    return;
                }
            default:
                return;
        }
    }
}
