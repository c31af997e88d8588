package pcstandin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the PC program's screen viewer (no PC program here): the WebSocket server that the
 * phone casts its screen to after startScreenCapture [address, port]. It keeps the phone's text
 * messages and each binary frame (a 4-byte length and that many encoded bytes), and counts them;
 * it shows nothing.
 */
public class CastViewer extends WebSocketServer implements AutoCloseable {
    public final List<String> texts = new CopyOnWriteArrayList<>();
    public final List<byte[]> frames = new CopyOnWriteArrayList<>();
    public volatile boolean closed;
    private final CountDownLatch started = new CountDownLatch(1);

    /** Listens on this machine's loopback, on PORT (0: a free one); returns once listening. */
    public CastViewer(int port) throws InterruptedException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        start();
        started.await(5, TimeUnit.SECONDS);
    }

    /** The bytes of all frames. */
    public long bytes() {
        long n = 0;
        for (byte[] f : frames) n += f.length;
        return n;
    }

    @Override public void onStart() { started.countDown(); }
    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { closed = true; }
    @Override public void onMessage(WebSocket conn, String message) { texts.add(message); }
    @Override public void onError(WebSocket conn, Exception ex) { }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        byte[] b = new byte[message.remaining()];
        message.get(b);
        frames.add(b);
    }

    @Override
    public void close() throws InterruptedException {
        stop(1000);
    }
}
