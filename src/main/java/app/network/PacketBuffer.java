package app.network;

import java.io.ByteArrayOutputStream;

/**
 * Growable byte buffer in which a packet is put together before it is sent (a 4-byte piece index
 * or length followed by the data, over netty or USB).
 */
public final class PacketBuffer extends ByteArrayOutputStream {

    public PacketBuffer() {
        super();
    }

    public PacketBuffer(int capacity) {
        super(capacity);
    }

    /** The bytes written so far. */
    public byte[] toBytes() {
        return toByteArray();
    }

    /** Empties the buffer so it can be reused. */
    public void clear() {
        reset();
    }
}
