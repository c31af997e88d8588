/*
 * Sends diagnostic data to a log server over HTTP and keeps the shared credentials those requests
 * carry. Each send method first refreshes a guid/token pair if it is more than an hour old, then
 * builds a URL under serverURL() and adds Authorization, Guid and Tag headers. sendErrorLog
 * uploads a file as multipart form data. sendFlowLog and sendTransferEndLog post objects as JSON.
 * A single static OkHttpClient resolves hosts through TrueCustomDns, and the methods share the
 * static flowId, guid_token and tokenTime. Failures are logged through Logger2 and never thrown to
 * callers.
 */
package com.motorola.lmsaappclient.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.Pair;
import kotlin.io.CloseableKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.contact.Logger2;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.R;

import org.xbill.DNS.ARecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;


public final class LogNetUtil {
    private static final String TAG = "LogNetUtil";
    /**
     * Time in epoch milliseconds of the last successful token fetch. It starts at 0, so the first
     * send always triggers a refresh, and it is only set after a response has been parsed.
     */
    private static long tokenTime;
    public static final LogNetUtil INSTANCE = new LogNetUtil();
    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json");

    /**
     * Sent as the logicId part of error-log uploads. It stays empty until refreshFlowId or
     * setFlowId is called.
     */
    private static String flowId = "";
    /**
     * First is the guid and second is the token, sent as the Guid and Authorization headers. Both
     * stay empty strings until refreshToken succeeds.
     */
    private static Pair<String, String> guid_token = new Pair<>("", "");
    /**
     * Setting lmsa.log.server: the log server's base URL, read at each request; its default is the
     * app's resource log_server, the code's own host over https.
     */
    private static HttpUrl serverURL() {
        return HttpUrl.get(System.getProperty("lmsa.log.server", LmsaApplication.instance.getString(R.string.log_server)));
    }

    /**
     * Used as the client's Dns. Custom resolvers are asked for A records only, and the system
     * resolver is a fallback.
     */
    public static final class TrueCustomDns implements Dns {

        /**
         * Resolvers are tried in list order, and the first one that returns any A record wins.
         * Setting lmsa.log.dnsServers (comma-separated) names them; its default is the app's resource
         * log_dns_servers, the code's own list.
         */
        private final List<String> dnsServers = Arrays.asList(System.getProperty("lmsa.log.dnsServers", LmsaApplication.instance.getString(R.string.log_dns_servers)).split(","));

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            Throwable lastException = null;
            for (String dnsServer : this.dnsServers) {
                try {
                    // Each comma-separated entry is passed to SimpleResolver as is, and each query
                    // waits at most 5 seconds before the next server is tried.
                    SimpleResolver resolver = new SimpleResolver(dnsServer);
                    resolver.setTimeout(Duration.ofSeconds(5L));
                    // record type 1 = A
                    Lookup lookup = new Lookup(hostname, 1);
                    lookup.setResolver(resolver);
                    Record[] records = lookup.run();
                    if (records != null) {
                        if (records.length != 0) {
                            ArrayList addresses = new ArrayList();
                            int length = records.length;
                            int i = 0;
                            while (i < length) {
                                Record record = records[i];
                                i++;
                                // Only ARecord entries become addresses. A CNAME or other record
                                // in the answer is skipped, and an answer holding only such
                                // records counts as empty.
                                if (record instanceof ARecord) {
                                    InetAddress address = ((ARecord) record).getAddress();
                                    addresses.add(address);
                                }
                            }
                            if (!addresses.isEmpty()) {
                                return addresses;
                            }
                        }
                    }
                } catch (Exception e) {
                    lastException = e;
                    Logger2.log(LogNetUtil.TAG, "DNS query failed for server: " + dnsServer + ", error: " + e.getMessage());
                }
            }
            String message = lastException == null ? null : lastException.getMessage();
            Logger2.log(LogNetUtil.TAG, "All custom DNS servers failed, falling back to system DNS. Last error: " + message);
            try {
                // An UnknownHostException thrown here reaches OkHttp unchanged. Only a
                // NullPointerException is wrapped below, so callers see the single exception type
                // that Dns.lookup declares.
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                return Arrays.asList(allByName);
            } catch (NullPointerException e2) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e2);
                throw unknownHostException;
            }
        }
    }

    private static final OkHttpClient client;

    static {
        // The client is built when the class is first loaded, and TrueCustomDns reads
        // LmsaApplication.instance at that point, so the application instance must already exist.
        // Connect timeout is 15 s and read timeout is 60 s.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.dns(new TrueCustomDns());
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        client = clientBuilder.build();
    }

    private LogNetUtil() {
    }

    public final String getFlowId() {
        return flowId;
    }

    public final Pair<String, String> getGuid_token() {
        return guid_token;
    }

    public final long getTokenTime() {
        return tokenTime;
    }

    /**
     * Replaces the id sent as logicId with a fresh random UUID. Later uploads use the new value.
     */
    public final void refreshFlowId() {
        String uuid = UUID.randomUUID().toString();
        flowId = uuid;
    }

    /**
     * Synchronized on INSTANCE, so concurrent senders that all see an old token run the fetch one
     * at a time. The later callers return at the age check once the first one has stored a new
     * tokenTime.
     */
    public final synchronized void refreshToken() throws IOException {
        // the token is reused for an hour
        if (System.currentTimeMillis() - tokenTime < 3600000L) {
            return;
        }
        try {
            RsaUtil rsaUtil = RsaUtil.INSTANCE;
            Gson gson = new Gson();
            Date date = new Date();
            // The request timestamp is always formatted in GMT+8 as yyyy-MM-dd HH:mm:ss, whatever
            // the device zone is.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String currentTime = format.format(date);
            String tokenJson = gson.toJson(new ExtraTokenDto("MA", currentTime));
            // The JSON with the "MA" code and the time is RSA-OAEP encrypted. It is trimmed and
            // sent as the Authorization header of a GET to the extraToken endpoint.
            String encrypted = rsaUtil.encryptOAEP(tokenJson);
            HttpUrl.Builder urlBuilder = serverURL().newBuilder();
            urlBuilder.addPathSegments("Interface/user/extraToken.jhtml");
            HttpUrl url = urlBuilder.build();
            ArrayList namesAndValues = new ArrayList<>(20);
            namesAndValues.add("Authorization");
            namesAndValues.add(encrypted.trim());
            String[] headerArray = (String[]) namesAndValues.toArray(new String[0]);
            Headers headers = Headers.of(headerArray);
            Request request = new Request.Builder().url(url).get().headers(headers).build();
            Response response = client.newCall(request).execute();
            try {
                ResponseBody responseBody = response.body();
                String bodyString;
                if (responseBody != null) {
                    bodyString = responseBody.string();
                } else {
                    bodyString = null;
                }
                // The body must be a JSON object with content.token and content.guid. A missing
                // field or a non-JSON body throws here, which leaves guid_token and tokenTime
                // unchanged, so the next send tries again.
                String token = JsonParser.parseString(bodyString).getAsJsonObject().get("content").getAsJsonObject()
                        .get("token").getAsString();
                String guid = JsonParser.parseString(bodyString).getAsJsonObject().get("content").getAsJsonObject()
                        .get("guid").getAsString();
                Logger2.log(TAG, "token refreshed, guid " + guid);
                // guid_token and tokenTime are only updated together, and only after both fields
                // have parsed.
                guid_token = new Pair<>(guid, token);
                tokenTime = System.currentTimeMillis();
            } catch (Throwable t) {
                // closeFinally closes the response and adds any close error to t as a suppressed
                // exception before t is rethrown to the outer catch.
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            CloseableKt.closeFinally(response, null);
        } catch (Exception e) {
            Logger2.log(TAG, "refreshToken error");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            printWriter.close();   // closes stringWriter too
            Logger2.log(TAG, stackTrace);
        }
    }

    /**
     * Blocks the calling thread until the upload finishes or fails.
     */
    public final void sendErrorLog(File file) {
        try {
            try {
                Logger2.log(TAG, "sendErrorLog");
                // The token is refreshed only when it is strictly older than an hour. For example,
                // with tokenTime 1,000,000 and a current time of 4,600,001, the gap is 3,600,001,
                // so refreshToken runs and passes its own age check.
                if (System.currentTimeMillis() - tokenTime > 3600000L) {
                    refreshToken();
                }
                HttpUrl.Builder urlBuilder = serverURL().newBuilder();
                urlBuilder.addPathSegments("Interface/upload/common.jhtml");
                HttpUrl url = urlBuilder.build();
                MediaType textPlain = null;
                try {
                    textPlain = MediaType.get("text/plain");
                } catch (IllegalArgumentException ignored) {
                    // an unparseable media type leaves the file part untyped
                }
                String boundary = UUID.randomUUID().toString();
                ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                MediaType formType = MultipartBody.FORM;
                if (!"multipart".equals(formType.type())) {
                    throw new IllegalArgumentException("multipart != " + formType);
                }
                // The file part is named "file", uses the file's own name, and is typed
                // text/plain. The file is read when the request body is written during execute.
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, textPlain)));
                // Fixed form field: logicType is always the plain text FLOW, with no content type.
                parts.add(MultipartBody.Part.createFormData("logicType", null, RequestBody.create("FLOW", (MediaType) null)));
                // logicId carries the current flowId, which is an empty string if no flow id has
                // been set.
                parts.add(MultipartBody.Part.createFormData("logicId", null, RequestBody.create(flowId, (MediaType) null)));
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(boundary).setType(formType);
                for (MultipartBody.Part part : parts) {
                    bodyBuilder.addPart(part);
                }
                MultipartBody body = bodyBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                // Authorization takes the token and Guid takes the guid. Before any successful
                // refresh both are empty strings.
                requestBuilder.addHeader("Authorization", guid_token.getSecond());
                requestBuilder.addHeader("Guid", guid_token.getFirst());
                requestBuilder.addHeader("Tag", "APP");
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                // The flag is cleared on the response path, in the catch, and in the finally
                // block, so it never stays set after this method returns.
                // It is set under the logger's lock: no line is being written as the upload takes
                // the file's length.
                synchronized (Logger2.LOCK) {
                    Logger2.uploading = true;
                }
                // Synchronous call. The uploading flag stays true for as long as this call is
                // running.
                Response response = client.newCall(request).execute();
                try {
                    Logger2.uploading = false;
                    int code = response.code();
                    // Only 2xx codes count as success. For example, a 204 logs success and a 302
                    // logs failed.
                    boolean success = 200 <= code && code < 300;
                    String message = response.message();
                    if (success) {
                        Logger2.log("LogNetUtil", "success " + code + " " + message);
                        ResponseBody responseBody = response.body();
                        // The body is read only on success, and it is printed to standard output
                        // after a fixed prefix, not logged through Logger2.
                        System.out.println("\u8bf7\u6c42\u6210\u529f\uff1a" + (responseBody != null ? responseBody.string() : null));
                    } else {
                        Logger2.log("LogNetUtil", "failed " + code + " " + message);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(response, t);
                    throw t;
                }
                CloseableKt.closeFinally(response, null);
            } catch (Exception e) {
                // Clears the flag here as well, so a failure while building the request or in
                // execute does not leave it set before the error is logged.
                Logger2.uploading = false;
                Logger2.log(TAG, "sendErrorLog error");
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                String stackTrace = stringWriter.toString();
                printWriter.close();   // closes stringWriter too
                Logger2.log(TAG, stackTrace);
            }
        } finally {
            Logger2.uploading = false;
        }
    }

    /**
     * Returns right away. The POST is queued on OkHttp's dispatcher, and the result is only logged
     * later from a background thread.
     */
    public final void sendFlowLog(Object data) {
        try {
            if (System.currentTimeMillis() - tokenTime > 3600000) {
                refreshToken();
            }
            HttpUrl.Builder urlBuilder = serverURL().newBuilder();
            urlBuilder.addPathSegments("Interface/dataCollection/addP2pFlowRestore.jhtml");
            HttpUrl url = urlBuilder.build();
            // The payload is logged through its toString, not as the JSON that is sent.
            Logger2.log(TAG, data.toString());
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.addHeader("Authorization", guid_token.getSecond());
            requestBuilder.addHeader("Guid", guid_token.getFirst());
            requestBuilder.addHeader("Tag", "APP");
            requestBuilder.method("POST", toRequestBody(data));
            Request request = requestBuilder.build();
            // A callback failure is printed to standard error, not to Logger2, and the catch below
            // only covers errors raised before the call is queued.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int code = response.code();
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    String message = response.message();
                    // Code and message are read before the response is closed. The body is never
                    // read.
                    response.close();
                    if (success) {
                        Logger2.log("LogNetUtil", "success " + code + " " + message);
                        return;
                    }
                    Logger2.log("LogNetUtil", "failed " + code + " " + message);
                }
            });
        } catch (Exception e) {
            Logger2.log(TAG, "sendFlowLog error");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            printWriter.close();   // closes stringWriter too
            Logger2.log(TAG, stackTrace);
        }
    }

    /**
     * Same headers and JSON body as sendFlowLog, but the call blocks until the server replies, and
     * only the status is logged.
     */
    public final void sendTransferEndLog(Object data) {
        try {
            if (System.currentTimeMillis() - tokenTime > 3600000) {
                refreshToken();
            }
            HttpUrl.Builder urlBuilder = serverURL().newBuilder();
            urlBuilder.addPathSegments("Interface/dataCollection/addP2pRestore.jhtml");
            HttpUrl url = urlBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.addHeader("Authorization", guid_token.getSecond());
            requestBuilder.addHeader("Guid", guid_token.getFirst());
            requestBuilder.addHeader("Tag", "APP");
            requestBuilder.method("POST", toRequestBody(data));
            Request request = requestBuilder.build();
            Response response = client.newCall(request).execute();
            try {
                int code = response.code();
                boolean success = false;
                if (200 <= code && code < 300) {
                    success = true;
                }
                String message = response.message();
                if (success) {
                    Logger2.log("LogNetUtil", "success " + code + " " + message);
                } else {
                    Logger2.log("LogNetUtil", "failed " + code + " " + message);
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            // The response is closed without reading its body once the status has been logged.
            CloseableKt.closeFinally(response, null);
        } catch (Exception e) {
            Logger2.log(TAG, "sendTransferEndLog error");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            printWriter.close();   // closes stringWriter too
            Logger2.log(TAG, stackTrace);
        }
    }

    public final void setFlowId(String flowId) {
        LogNetUtil.flowId = flowId;
    }

    public final void setGuid_token(Pair<String, String> guidToken) {
        guid_token = guidToken;
    }

    /**
     * Setting 0 forces the next send to fetch a new token, because any current time minus 0
     * exceeds one hour.
     */
    public final void setTokenTime(long tokenTime) {
        LogNetUtil.tokenTime = tokenTime;
    }

    public final RequestBody toRequestBody(Object data) {
        // serializeNulls keeps null fields in the output, so an object whose field a is null is
        // sent as {"a":null} instead of dropping the field.
        String json = new GsonBuilder().serializeNulls().create().toJson(data);
        return RequestBody.create(json, JSON_MEDIA_TYPE);
    }
}
