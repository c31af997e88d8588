package digest;

/** Text form of a digest: upper-case hex, two characters per byte. */
public final class Checks {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Checks() {
    }

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
