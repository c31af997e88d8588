package pcstandin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;

/**
 * Stand-in for the PC program that drives the phone over its command channel (this machine has
 * no such PC program). Written from what the phone's own code reads and writes, not from any
 * published PC program:
 * - key: the PIN the user types, upper-cased, MD5, as 32 upper-case hex characters (UTF-8 bytes: AES-256);
 * - a request: 4-byte big-endian length, then Base64(IV16 + AES/CBC/PKCS5(JSON)) followed by the
 *   4-character text "\r\n" (the phone strips it before decoding);
 * - a reply (or a message the phone pushes, e.g. disconnectTcp): Base64(IV16 + AES(JSON)) up to the
 *   4-character text "\r\n", no length; the JSON itself ends with that text too;
 * - JSON: {"action":..,"sequence":..,"params":[..]}; the reply's action is the request's + "Response".
 * - the Wi-Fi announcement (after the phone read the PC's QR code): the phone connects to the
 *   port the QR code names and sends a 4-byte length, then the JSON of its service config
 *   ({"ip":..,"cmdPort":..,"dataProt":..,"extendDataPort":..,"forcedRestart":..}).
 * - the data channel (a file export, e.g. exportApkIcon, exportPICThumbnail, exportScreenCAPThumbnail):
 *   while the phone handles the request it accepts one connection on its data port and sends
 *   fileTransferChannelIsReady with the request's sequence (framed as a reply); the PC answers
 *   fileTransferChannelIsReadyResponse with that sequence (framed as a request); then per file the
 *   phone sends a transferFileInfo header (framed as a reply; params filename, path, fileSize) and
 *   right after it fileSize raw bytes, IV16 + AES/CBC of the file; the PC answers each file with a
 *   4-byte big-endian int, 100 for "next" (anything else ends the export). The phone then closes
 *   the data connection and replies to the request on the command channel.
 * Run: java -cp "target/classes:$(cat target/test-cp.txt)" pcstandin.PcStandIn [--host H] --port P --pin PIN
 *      [--heartbeat SECONDS] ACTION [PARAM ...]
 * prints the decrypted reply (searchFiles: each reply until the empty one); a PARAM starting with {
 * or [ is sent as JSON (a bean); with --heartbeat it then sends the empty-action heartbeat every second.
 * With --listen L instead of --port, it waits on this machine's loopback port L for the announcement,
 * prints it, and sends the action to the address and command port that the phone announced.
 * With --save DIR the action is an export: it receives the files on the data port (--data-port D,
 * or the announced one) into DIR, prints each saved file, then the reply.
 * - the extend-data channel (the file services): the PC connects to the phone's extend-data port
 *   and sends Base64(IV16 + AES(4-byte service type)), 44 bytes (this build's types: 3 pictures,
 *   4 music, 5 videos, 6 files by path, 7 contacts, 8 SMS, 9 call log, 13 installed apps, as in
 *   Tools.createService); then header frames both ways: a length
 *   frame Base64(IV16 + AES(4-byte length)) (the phone adds the text "\r\n" after it; the PC sends
 *   exactly 44 bytes), then that many bytes of Base64(IV16 + AES(JSON map of strings)). The first
 *   header names the MethodName; Status -6 means go on, -11 stop, -4 nothing there. Text bodies (id
 *   lists, paths, a JSON id-to-size map) are Base64(IV16 + AES) up to the text "\r\n"; file bodies
 *   are frames IV16 + AES(chunk) each followed by "<EOF>", until StreamLength plain bytes; the phone
 *   acknowledges each frame it receives with its plain length (Base64(IV16 + AES(4-byte int)) and "\r\n").
 *   With --extend-port E --service T, METHOD runs on that channel (see extendData).
 */
public final class PcStandIn implements Closeable {
    private static final byte[] END = "\\r\\n".getBytes(StandardCharsets.US_ASCII), EOF = "<EOF>".getBytes(StandardCharsets.US_ASCII);
    private final Socket socket;
    private final byte[] key;
    private int sequence;

    /** Connects to the phone's command port at host (this machine's loopback by default). */
    public PcStandIn(String host, int port, String pin) throws IOException {
        this.key = keyFromPin(pin);
        this.socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 5000);
        socket.setSoTimeout(15000);
    }

    /** Sends one request (params: texts, or Gson JSON elements for bean params) and returns the decrypted reply (null when the phone closes the link). */
    public String request(String action, Object... params) throws IOException {
        send(action, params);
        return receive();
    }

    /** Sends one request without reading its reply. */
    public synchronized void send(String action, Object... params) throws IOException {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("action", action);
        message.put("sequence", String.valueOf(++sequence));
        message.put("params", Arrays.asList(params));
        write(socket.getOutputStream(), message);
    }

    /** Writes one message as the phone reads it: 4-byte length, Base64(IV + AES(JSON)) and the text "\r\n". */
    private void write(OutputStream out, Map<String, Object> message) throws IOException {
        byte[] body = concat(Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, new Gson().toJson(message).getBytes(StandardCharsets.UTF_8))), END);
        out.write(intBytes(body.length));
        out.write(body);
        out.flush();
    }

    /** Reads the next message from the phone, decrypted; null at the end of the stream. */
    public String receive() throws IOException {
        return read(socket.getInputStream());
    }

    /** Reads one message as the phone writes it (Base64 up to the text "\r\n"), decrypted; null at the end. */
    private String read(InputStream in) throws IOException {
        byte[] plain = readPlain(in);
        return plain == null ? null : new String(strip(plain), StandardCharsets.UTF_8);
    }

    /** Reads Base64(IV + AES) up to the text "\r\n" and returns the plain bytes; null at the end. */
    private byte[] readPlain(InputStream in) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            text.write(b);
            byte[] sofar = text.toByteArray(), body = strip(sofar);
            if (body.length < sofar.length) return crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(body));
        }
        return null;
    }

    /**
     * Receives the files of one export on the phone's data port (on the host of the command link)
     * into dir, as the phone sends them (see the top); returns the saved files. Call it after
     * sending the export request, before reading its reply.
     */
    public List<File> receiveFiles(int dataPort, File dir) throws IOException {
        return receiveFiles(dataPort, dir, Integer.MAX_VALUE);
    }

    /** As above, but answers 0 ("stop") instead of 100 to the file number {@code stopAt}. */
    public List<File> receiveFiles(int dataPort, File dir, int stopAt) throws IOException {
        List<File> saved = new ArrayList<>();
        Files.createDirectories(dir.toPath());
        try (Socket data = new Socket()) {
            data.connect(new InetSocketAddress(socket.getInetAddress(), dataPort), 5000);
            data.setSoTimeout(15000);
            DataInputStream in = new DataInputStream(data.getInputStream());
            DataOutputStream out = new DataOutputStream(data.getOutputStream());
            String ready = read(in);
            if (ready == null) return saved;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("action", "fileTransferChannelIsReadyResponse");
            answer.put("sequence", com.google.gson.JsonParser.parseString(ready).getAsJsonObject().get("sequence").getAsString());
            answer.put("params", new ArrayList<>());
            write(out, answer);
            for (String header; (header = read(in)) != null; ) {
                Map<String, String> info = new LinkedHashMap<>();
                for (com.google.gson.JsonElement p : com.google.gson.JsonParser.parseString(header).getAsJsonObject().getAsJsonArray("params")) {
                    info.put(p.getAsJsonObject().get("key").getAsString(), p.getAsJsonObject().get("value").getAsString());
                }
                byte[] body = new byte[Integer.parseInt(info.get("fileSize"))];
                in.readFully(body);
                File file = new File(dir, new File(info.get("filename")).getName());
                Files.write(file.toPath(), body.length == 0 ? body : crypt(Cipher.DECRYPT_MODE, body));   // size 0: no picture
                saved.add(file);
                out.writeInt(saved.size() >= stopAt ? 0 : 100);
                out.flush();
            }
        }
        return saved;
    }

    /**
     * A connection to the phone's extend-data port (see the top) for one service type; headers and
     * bodies as the phone's SocketRequest and SocketResponse read and write them.
     */
    public DataChannel openService(int extendPort, int serviceType) throws IOException {
        return new DataChannel(extendPort, serviceType);
    }

    public final class DataChannel implements Closeable {
        private final Socket data = new Socket();
        private final DataInputStream in;
        private final OutputStream out;

        DataChannel(int port, int serviceType) throws IOException {
            data.connect(new InetSocketAddress(socket.getInetAddress(), port), 5000);
            data.setSoTimeout(15000);
            in = new DataInputStream(data.getInputStream());
            out = data.getOutputStream();
            out.write(Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, intBytes(serviceType))));   // 44 bytes
            out.flush();
        }

        /** One header frame: Base64(AES(4-byte length)) (44 bytes), then that many bytes of Base64(AES(JSON)). */
        public void sendHeaders(Map<String, String> headers) throws IOException {
            byte[] json = Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, new Gson().toJson(headers).getBytes(StandardCharsets.UTF_8)));
            out.write(Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, intBytes(json.length))));
            out.write(json);
            out.flush();
        }

        /** Sends one header frame of key, value pairs. */
        public void send(String... keyValues) throws IOException {
            Map<String, String> headers = new LinkedHashMap<>();
            for (int k = 0; k + 1 < keyValues.length; k += 2) headers.put(keyValues[k], keyValues[k + 1]);
            sendHeaders(headers);
        }

        /** The phone's header frame (its length prefix carries the text "\r\n" too); null at the end. */
        public Map<String, String> readHeaders() throws IOException {
            byte[] prefix = readPlain(in);
            if (prefix == null) return null;
            int length = new DataInputStream(new java.io.ByteArrayInputStream(prefix)).readInt();
            byte[] body = new byte[length];
            in.readFully(body);
            String json = new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(strip(body))), StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(json).getAsJsonObject().entrySet()) headers.put(e.getKey(), e.getValue().getAsString());
            return headers;
        }

        /** A text body (an id list, a path, a JSON map): Base64(AES) up to the text "\r\n". */
        public String readText() throws IOException {
            return read(in);
        }

        /** A file body: AES frames each followed by "<EOF>", until length plain bytes came. */
        public byte[] readFile(long length) throws IOException {
            ByteArrayOutputStream file = new ByteArrayOutputStream(), frame = new ByteArrayOutputStream();
            while (file.size() < length) {
                frame.write(in.readUnsignedByte());
                byte[] f = frame.toByteArray();
                if (f.length > EOF.length && Arrays.equals(Arrays.copyOfRange(f, f.length - EOF.length, f.length), EOF)) {
                    file.write(crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(f, f.length - EOF.length)));
                    frame.reset();
                }
            }
            return file.toByteArray();
        }

        /**
         * Writes a file body (an importFiles file) as the phone reads it: one AES frame and "<EOF>";
         * returns the length the phone acknowledges. The phone reads up to 1 MiB at a time and drops
         * what follows the file's last frame, so the next header goes only after this acknowledgement.
         */
        public int writeFile(byte[] content) throws IOException {
            return writeFrame(crypt(Cipher.ENCRYPT_MODE, content));
        }

        /** Writes a record body (an importData record) as the phone reads it: Base64(AES) and "<EOF>"; returns the length the phone acknowledges. */
        public int writeRecord(byte[] record) throws IOException {
            return writeFrame(Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, record)));
        }

        /** One frame and "<EOF>", then the phone's acknowledgement: Base64(AES(4-byte length)) and the text "\r\n". */
        private int writeFrame(byte[] frame) throws IOException {
            out.write(frame);
            out.write(EOF);
            out.flush();
            return new DataInputStream(new java.io.ByteArrayInputStream(readPlain(in))).readInt();
        }

        @Override
        public void close() throws IOException {
            data.close();
        }
    }

    /**
     * One request on the extend-data channel from the command line: getDataCount, getIdList and
     * getIdAndSizeMapping print the phone's headers and body; getPathById and exportDataById take
     * the ids (exports are saved into saveDir); importFiles sends LOCAL=PHONE_PATH files.
     */
    void extendData(int extendPort, int service, String saveDir, String method, List<String> args) throws Exception {
        try (DataChannel c = openService(extendPort, service)) {
            c.send("MethodName", method);
            if (method.equals("importFiles")) {
                for (String a : args) {
                    File local = new File(a.substring(0, a.indexOf('=')));
                    c.send("FileFullName", a.substring(a.indexOf('=') + 1), "StreamLength", String.valueOf(local.length()),
                            "LastModifyDateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(local.lastModified()));
                    System.out.println(c.readHeaders());
                    System.out.println("sent " + local + ", acknowledged " + c.writeFile(Files.readAllBytes(local.toPath())) + " bytes");
                }
                c.send("Status", "-11");
            } else if (method.equals("getPathById") || method.equals("exportDataById")) {
                for (String id : args) {
                    c.send("ResourceId", id);
                    Map<String, String> h = c.readHeaders();
                    System.out.println(h);
                    if (h == null || !"-6".equals(h.get("Status"))) continue;
                    if (method.equals("getPathById")) {
                        System.out.println(c.readText());
                        continue;
                    }
                    c.send("Status", "-6");
                    String name = h.get("FileFullName");   // records (contacts, SMS, calls) have none: a text named by its kind and id
                    String record = service == 7 ? "contact-" + id + ".vcf" : (service == 8 ? "sms-" : "call-") + id + ".json";
                    File file = new File(saveDir == null ? "." : saveDir, name == null ? record : new File(name).getName());
                    Files.write(file.toPath(), name == null ? c.readText().getBytes(StandardCharsets.UTF_8) : c.readFile(Long.parseLong(h.get("StreamLength"))));
                    System.out.println("saved " + file);
                }
                c.send("Status", "-11");
            } else {
                Map<String, String> h = c.readHeaders();
                System.out.println(h);
                if (method.equals("getIdAndSizeMapping")) c.send("Status", "-6");
                if (h != null && h.containsKey("StreamLength")) System.out.println(c.readText());
            }
        }
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** The bytes without the text "\r\n" at their end. */
    private static byte[] strip(byte[] text) {
        boolean marked = text.length >= END.length && Arrays.equals(Arrays.copyOfRange(text, text.length - END.length, text.length), END);
        return marked ? Arrays.copyOf(text, text.length - END.length) : text;
    }

    /** An announcement the phone sent: its JSON. */
    public static final class Announcement {
        public final String json;

        Announcement(String json) {
            this.json = json;
        }

        /** An announced value: "ip", "cmdPort", "dataProt" (the phone's spelling), "extendDataPort". */
        public String get(String key) {
            return new Gson().fromJson(json, com.google.gson.JsonObject.class).get(key).getAsString();
        }

        /** The announced command port. */
        public int cmdPort() {
            return Integer.parseInt(get("cmdPort"));
        }
    }

    /** Waits on the listening socket for one announcement (4-byte length, then JSON). */
    public static Announcement receiveAnnouncement(ServerSocket server) throws IOException {
        try (Socket s = server.accept()) {
            s.setSoTimeout(15000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] json = new byte[in.readInt()];
            in.readFully(json);
            return new Announcement(new String(json, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    static byte[] keyFromPin(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(pin.trim().toUpperCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02X", b & 0xff));
            return hex.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] crypt(int mode, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                cipher.init(mode, spec, new IvParameterSpec(iv));
                return concat(iv, cipher.doFinal(data));
            }
            cipher.init(mode, spec, new IvParameterSpec(data, 0, 16));
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            throw new IOException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed: " + e, e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    public static void main(String[] args) throws Exception {
        String host = "127.0.0.1", pin = null, save = null;
        int port = 0, heartbeat = 0, listen = 0, dataPort = 0, extendPort = 0, service = 0, cast = 0, i = 0;
        for (; i < args.length && args[i].startsWith("--"); i += 2) {
            switch (args[i]) {
                case "--host": host = args[i + 1]; break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--pin": pin = args[i + 1]; break;
                case "--heartbeat": heartbeat = Integer.parseInt(args[i + 1]); break;
                case "--listen": listen = Integer.parseInt(args[i + 1]); break;
                case "--data-port": dataPort = Integer.parseInt(args[i + 1]); break;
                case "--save": save = args[i + 1]; break;
                case "--extend-port": extendPort = Integer.parseInt(args[i + 1]); break;
                case "--service": service = Integer.parseInt(args[i + 1]); break;
                case "--cast": cast = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if ((port == 0) == (listen == 0) || pin == null || i >= args.length) {
            System.err.println("usage: PcStandIn [--host H] (--port P | --listen L) --pin PIN [--heartbeat SECONDS] [--data-port D] [--save DIR] [--cast SECONDS] ACTION [PARAM ...]\n   or: PcStandIn --port P --pin PIN --extend-port E --service T [--save DIR] METHOD [ID|PATH|LOCAL=PHONE_PATH ...]");
            System.exit(2);
        }
        if (listen != 0) {
            try (ServerSocket server = new ServerSocket(listen, 5, InetAddress.getLoopbackAddress())) {
                System.out.println("listening on " + server.getLocalSocketAddress());
                Announcement a = receiveAnnouncement(server);
                System.out.println("announcement: " + a.json);
                host = a.get("ip");   // the phone's address and ports, as it announced them
                port = a.cmdPort();
                if (dataPort == 0) dataPort = Integer.parseInt(a.get("dataProt"));
                if (extendPort == 0 && service != 0) extendPort = Integer.parseInt(a.get("extendDataPort"));
            }
        }
        List<String> rest = Arrays.asList(args).subList(i + 1, args.length);
        List<Object> params = new ArrayList<>();
        for (String p : rest) params.add(p.startsWith("{") || p.startsWith("[") ? com.google.gson.JsonParser.parseString(p) : p);   // a bean param as JSON, as the phone reads it
        try (PcStandIn pc = new PcStandIn(host, port, pin)) {
            if (extendPort != 0) {
                pc.extendData(extendPort, service, save, args[i], rest);
            } else if (cast > 0) {   // the PC's screen viewer gets the cast for SECONDS, then the PC stops it
                try (CastViewer viewer = new CastViewer(0)) {
                    params.add(InetAddress.getLoopbackAddress().getHostAddress());
                    params.add(String.valueOf(viewer.getPort()));
                    System.out.println(pc.request(args[i], params.toArray()));
                    Thread.sleep(cast * 1000L);
                    System.out.println("frames " + viewer.frames.size() + " (" + viewer.bytes() + " bytes)");
                    System.out.println(pc.request("stopScreenCapture"));
                }
            } else if (save != null) {
                pc.send(args[i], params.toArray());
                for (File f : pc.receiveFiles(dataPort, new File(save))) System.out.println("saved " + f);
                System.out.println(pc.receive());
            } else {
                String reply = pc.request(args[i], params.toArray());
                System.out.println(reply);
                // searchFiles answers each hit in a reply of its own, then an empty one
                while (args[i].equals("searchFiles") && reply != null && !reply.endsWith("\"params\":[]}")) System.out.println(reply = pc.receive());
            }
            for (int s = 0; s < heartbeat; s++) {
                Thread.sleep(1000);
                System.out.println(pc.request(""));
            }
        }
    }
}
