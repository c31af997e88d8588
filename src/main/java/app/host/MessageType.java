/*
 * Message kinds carried in the first byte of each USB frame, with codes 0 to 8, and their names
 * for logging.
 */
package app.host;

public final class MessageType {

    /**
     * Written as the frame's type byte; the host receive loop treats any byte outside 0..8 as a
     * bad header and drains it.
     */
    public final int code;

    public MessageType(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        switch (this.code) {
            case 0:
                return "COMMAND";
            case 1:
                return "FILE";
            case 2:
                return "TO_HEARTBEAT";
            case 3:
                return "RE_HEARTBEAT";
            case 4:
                return "DISCONNECT";
            case 5:
                return "RE_DISCONNECT";
            case 6:
                return "REQUEST_CONNECT";
            case 7:
                return "ACCEPT_CONNECT";
            case 8:
                return "CONNECT_SUCCESS";
            default:
                // Any other code falls back to Object.toString.
                return super.toString();
        }
    }

    /**
     * equals is not overridden, so queued messages are matched by identity; senders must use these
     * constants, not new instances with the same code.
     */
    public static final MessageType COMMAND = new MessageType(0);
    public static final MessageType FILE = new MessageType(1);
    public static final MessageType TO_HEARTBEAT = new MessageType(2);
    public static final MessageType RE_HEARTBEAT = new MessageType(3);
    public static final MessageType DISCONNECT = new MessageType(4);
    public static final MessageType RE_DISCONNECT = new MessageType(5);
    public static final MessageType REQUEST_CONNECT = new MessageType(6);
    public static final MessageType ACCEPT_CONNECT = new MessageType(7);
    public static final MessageType CONNECT_SUCCESS = new MessageType(8);
}
