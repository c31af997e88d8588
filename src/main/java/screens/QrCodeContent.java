package screens;

import com.motorola.lmsaappclient.bean.PcIpbean;

import java.util.ArrayList;
import java.util.List;

/**
 * The text of a PC connection QR code, split into its parts: "V:n", the protocol version, and one
 * "IP:address:port" part per address of the PC, on which its program waits for the phone's
 * announcement. Parts are separated by ';'; empty parts are dropped.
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

    /** The PC's addresses ("IP:" parts); a part without a numeric port after its last ':' is skipped. */
    public List<PcIpbean> pcAddresses() {
        List<PcIpbean> list = new ArrayList<>();
        for (String part : this.parts) {
            int colon = part.lastIndexOf(':');
            if (!part.startsWith("IP:") || colon <= 3) {
                continue;
            }
            try {
                list.add(new PcIpbean(part.substring(3, colon), Integer.parseInt(part.substring(colon + 1))));
            } catch (NumberFormatException ignored) {
                // not an address
            }
        }
        return list;
    }
}
