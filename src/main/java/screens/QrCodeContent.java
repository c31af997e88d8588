package screens;

/**
 * The text of a PC connection QR code, split into its parts (such as "V:44115", the protocol
 * version). Parts are separated by ';'; empty parts are dropped.
 */
public final class QrCodeContent {
    public final String raw;
    public final String[] parts;

    public QrCodeContent(String raw) {
        this.raw = raw;
        String[] split = raw.trim().split(";");
        int count = 0;
        for (String part : split) {
            if (!part.trim().isEmpty()) {
                count++;
            }
        }
        this.parts = new String[count];
        int i = 0;
        for (String part : split) {
            if (!part.trim().isEmpty()) {
                this.parts[i++] = part.trim();
            }
        }
    }
}
