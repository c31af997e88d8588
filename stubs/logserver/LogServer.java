package logserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Stand-in for the log server (there is none here) that the app's LogNetUtil uploads to: a small
 * HTTP server on this machine's loopback (com.sun.net.httpserver) with the four endpoints the app
 * calls. At start it makes its own RSA key pair; the app encrypts its token request with the
 * public key (setting lmsa.log.rsaPublicKey), which passes nothing but this stand-in.
 * <ul>
 * <li>GET /Interface/user/extraToken.jhtml: decrypts the Authorization header (Base64 RSA-OAEP,
 * SHA-256 and MGF1-SHA-256) with the private key, checks the JSON in it
 * ({extraPassIdentifier:"MA", encryptDate:"yyyy-MM-dd HH:mm:ss" GMT+8, within 10 minutes}) and
 * answers {"code":"0000","content":{"token":..,"guid":..}} with a fresh token and guid.</li>
 * <li>The others check the headers Authorization (the token), Guid and Tag (APP), else 401:
 * POST /Interface/upload/common.jhtml (multipart: saves the part "file" into DIR/uploads/ and
 * records the form fields), POST /Interface/dataCollection/addP2pFlowRestore.jhtml and
 * addP2pRestore.jhtml (JSON: appended, one body a line, to DIR/flow.jsonl / DIR/transfer-end.jsonl).</li>
 * </ul>
 * Every accepted request is also logged to DIR/received.log and kept in {@link #received}.
 * {@link #refusing} (option --refuse) makes it answer 403 to everything.
 * <p>
 * From the start command: {@code java -cp "target/classes:$(cat target/test-cp.txt)" logserver.LogServer
 * --port 9300 --dir /tmp/logserver} writes into DIR/settings.txt (and prints) the app's settings that
 * point it at this server (the server URL, the DNS resolvers and the public key); then, from another
 * shell, {@code LMSA_SETTINGS="$(cat /tmp/logserver/settings.txt)" tools/run-app.sh}.
 */
public final class LogServer {
    public static final String TOKEN_PATH = "/Interface/user/extraToken.jhtml";
    public static final String UPLOAD_PATH = "/Interface/upload/common.jhtml";
    public static final String FLOW_PATH = "/Interface/dataCollection/addP2pFlowRestore.jhtml";
    public static final String END_PATH = "/Interface/dataCollection/addP2pRestore.jhtml";

    /** One accepted request: its path, its JSON body (JSON requests) or form fields (upload), the saved file. */
    public static final class Received {
        public final String path;
        public final String body;
        public final Map<String, String> fields;
        public final File file;

        Received(String path, String body, Map<String, String> fields, File file) {
            this.path = path;
            this.body = body;
            this.fields = fields;
            this.file = file;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public final File dir;
    public final LinkedBlockingQueue<Received> received = new LinkedBlockingQueue<>();
    public final AtomicInteger tokenRequests = new AtomicInteger();
    public volatile boolean refusing;
    private final KeyPair keyPair;
    private final HttpServer server;
    private volatile String token = "";
    private volatile String guid = "";
    private int uploads;

    public LogServer(int port, File dir) throws IOException, GeneralSecurityException {
        this.dir = dir;
        new File(dir, "uploads").mkdirs();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        write(new File(dir, "public-key.txt"), publicKeyBase64() + "\n", false);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        write(new File(dir, "settings.txt"), settings(this) + "\n", false);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** The next accepted request, or null after the timeout. */
    public Received next(long millis) throws InterruptedException {
        return received.poll(millis, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (refusing) {
                reply(exchange, 403, "{\"code\":\"403\",\"desc\":\"refused\"}");
            } else if (path.equals(TOKEN_PATH) && exchange.getRequestMethod().equals("GET")) {
                tokenRequests.incrementAndGet();
                String problem = checkTokenRequest(exchange.getRequestHeaders().getFirst("Authorization"));
                if (problem != null) {
                    log("token refused: " + problem);
                    reply(exchange, 401, "{\"code\":\"401\",\"desc\":\"" + problem + "\"}");
                    return;
                }
                token = UUID.randomUUID().toString();
                guid = UUID.randomUUID().toString();
                log(path + " token issued, guid " + guid);
                reply(exchange, 200, "{\"code\":\"0000\",\"desc\":\"success\",\"content\":{\"token\":\"" + token + "\",\"guid\":\"" + guid + "\"}}");
            } else if (!exchange.getRequestMethod().equals("POST")
                    || !(path.equals(UPLOAD_PATH) || path.equals(FLOW_PATH) || path.equals(END_PATH))) {
                reply(exchange, 404, "{\"code\":\"404\",\"desc\":\"no such endpoint\"}");
            } else if (token.isEmpty() || !token.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                    || !guid.equals(exchange.getRequestHeaders().getFirst("Guid"))
                    || !"APP".equals(exchange.getRequestHeaders().getFirst("Tag"))) {
                log(path + " refused: wrong token, guid or tag");
                reply(exchange, 401, "{\"code\":\"401\",\"desc\":\"invalid token\"}");
            } else if (path.equals(UPLOAD_PATH)) {
                upload(exchange, body);
            } else {
                String json = new String(body, StandardCharsets.UTF_8);
                JsonParser.parseString(json).getAsJsonObject();   // a body that is no JSON object throws: 400
                write(new File(dir, path.equals(FLOW_PATH) ? "flow.jsonl" : "transfer-end.jsonl"), json + "\n", true);
                log(path + " " + json);
                received.add(new Received(path, json, null, null));
                reply(exchange, 200, "{\"code\":\"0000\",\"desc\":\"success\"}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"code\":\"400\",\"desc\":\"bad request\"}");
        }
    }

    /** Null when the header decrypts to the app's token request of the last 10 minutes, else the reason. */
    private String checkTokenRequest(String authorization) {
        if (authorization == null || authorization.isEmpty()) {
            return "no Authorization header";
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate(),
                    new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            String text = new String(cipher.doFinal(Base64.getDecoder().decode(authorization.trim())), StandardCharsets.UTF_8);
            JsonObject request = JsonParser.parseString(text).getAsJsonObject();
            if (!"MA".equals(request.get("extraPassIdentifier").getAsString())) {
                return "unknown extraPassIdentifier";
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            long age = System.currentTimeMillis() - format.parse(request.get("encryptDate").getAsString()).getTime();
            return Math.abs(age) <= 10 * 60 * 1000L ? null : "encryptDate out of range";
        } catch (Exception e) {
            return "Authorization does not decrypt: " + e.getClass().getSimpleName();
        }
    }

    /** Saves the multipart part "file" into DIR/uploads/ and records the other form fields. */
    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || at < 0) {
            reply(exchange, 400, "{\"code\":\"400\",\"desc\":\"not multipart\"}");
            return;
        }
        // ISO-8859-1 maps every byte to one char, so the file's bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        File saved = null;
        for (String part : text.split("--" + contentType.substring(at + 9).replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;   // the preamble and the closing "--"
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                synchronized (this) {
                    saved = new File(new File(dir, "uploads"), (++uploads) + "-" + new File(fileName).getName());
                }
                try (OutputStream out = new FileOutputStream(saved)) {
                    out.write(content.getBytes(StandardCharsets.ISO_8859_1));
                }
                fields.put(name, fileName);
            } else if (name != null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (saved == null) {
            reply(exchange, 400, "{\"code\":\"400\",\"desc\":\"no file part\"}");
            return;
        }
        log(UPLOAD_PATH + " " + fields + " saved " + saved);
        received.add(new Received(UPLOAD_PATH, null, fields, saved));
        reply(exchange, 200, "{\"code\":\"0000\",\"desc\":\"success\"}");
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private void log(String line) {
        try {
            write(new File(dir, "received.log"), line + "\n", true);
        } catch (IOException ignored) {
            // the in-memory record stays
        }
        System.err.println("[logserver] " + line);
    }

    private static synchronized void write(File file, String text, boolean append) throws IOException {
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Options: --port N (default 9300), --dir DIR (default target/logserver), --refuse. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = 9300;
        File dir = new File("target/logserver");
        boolean refuse = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--dir": dir = new File(args[++i]); break;
                case "--refuse": refuse = true; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        LogServer server = new LogServer(port, dir);
        server.refusing = refuse;
        System.out.println("log server on " + server.url() + ", writing into " + dir.getAbsolutePath());
        System.out.println("settings (" + new File(dir, "settings.txt") + "): " + settings(server));
    }

    /** The app's settings that point it at this server (for JAVA_TOOL_OPTIONS or System properties). */
    public static String settings(LogServer server) {
        StringBuilder line = new StringBuilder();
        server.appSettings().forEach((key, value) -> line.append(line.length() == 0 ? "-D" : " -D").append(key).append('=').append(value));
        return line.toString();
    }

    /** Those settings by name: the server URL, the DNS resolvers and the public key. */
    public Map<String, String> appSettings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("lmsa.log.server", url());
        settings.put("lmsa.log.dnsServers", "127.0.0.1");
        settings.put("lmsa.log.rsaPublicKey", publicKeyBase64());
        return settings;
    }

    /** Points the app in this JVM (a test's) at this server: sets those settings as System properties. */
    public LogServer pointAppHere() {
        appSettings().forEach(System::setProperty);
        return this;
    }
}
