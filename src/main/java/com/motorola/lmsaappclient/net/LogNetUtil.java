package com.motorola.lmsaappclient.net;

import R3.A_2;
import R3.C_2;
import R3.D_2;
import R3.o_2;
import R3.p_2;
import R3.q_2;
import R3.s_2;
import R3.u_2;
import R3.v_2;
import R3.w_2;
import R3.y;

import S3.b_2;

import V3.j;

import android.support.v4.media.session.a_2;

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
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.contact.Logger2;

import org.xbill.DNS.ARecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;

import t.T_2;

public final class LogNetUtil {
    private static final String TAG = "LogNetUtil";
    private static long tokenTime;
    public static final LogNetUtil INSTANCE = new LogNetUtil();
    private static final s_2 JSON_MEDIA_TYPE = Z3.d_2.f("application/json");

    private static String flowId = "";
    private static j3.d_2 guid_token = new j3.d_2("", "");
    private static final String serverURL = "api.service.example";

    /**
     * Uploads log files and JSON records to serverURL over HTTPS. All state is static and shared
     * by every caller; only refreshToken is synchronized.
     */
    public static final class TrueCustomDns implements R3.m_2 {

        /**
         * Resolvers are tried in list order, and the first one that returns any A record wins.
         */
        private final List<String> dnsServers = k3.h_2.C("8.8.8.8", "8.8.4.4", "1.1.1.1");

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            Throwable lastException = null;
            for (String dnsServer : this.dnsServers) {
                try {
                    SimpleResolver resolver = new SimpleResolver(dnsServer);
                    // Each server waits up to 5 seconds, so three slow servers can delay the
                    // system DNS fallback by about 15 seconds.
                    resolver.setTimeout(Duration.ofSeconds(5L));
                    // record type 1 = A
                    Lookup lookup = new Lookup(hostname, 1);
                    lookup.setResolver(resolver);
                    Record[] records = lookup.run();
                    // A null or empty answer moves on to the next server just as an exception
                    // does, but it does not set lastException.
                    if (records != null) {
                        if (records.length != 0) {
                            ArrayList addresses = new ArrayList();
                            int length = records.length;
                            int i = 0;
                            while (i < length) {
                                Record record = records[i];
                                i++;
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
            // Reached when every server threw or returned no A records. The message is null if
            // none of them threw.
            String message = lastException == null ? null : lastException.getMessage();
            Logger2.log(LogNetUtil.TAG, "All custom DNS servers failed, falling back to system DNS. Last error: " + message);
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                return k3.f_2.P(allByName);
            } catch (NullPointerException e2) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e2);
                throw unknownHostException;
            }
        }
    }

    private static final w_2 client;

    static {
        // One client is built at class load and shared by all requests. It resolves hosts through
        // TrueCustomDns.
        v_2 clientBuilder = new v_2();
        clientBuilder.r = b_2.b(15L, TimeUnit.SECONDS);
        clientBuilder.k = new TrueCustomDns();
        clientBuilder.s = b_2.b(60L, TimeUnit.SECONDS);
        client = new w_2(clientBuilder);
    }

    private LogNetUtil() {
    }

    public final String getFlowId() {
        return flowId;
    }

    public final j3.d_2 getGuid_token() {
        return guid_token;
    }

    public final long getTokenTime() {
        return tokenTime;
    }

    public final void refreshFlowId() {
        String uuid = UUID.randomUUID().toString();
        flowId = uuid;
    }

    /**
     * Fetches a new guid and token pair unless the current one is under an hour old. Any failure
     * is logged here and not thrown.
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
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The timestamp is always formatted in GMT+8, whatever the device time zone is.
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String currentTime = format.format(date);
            String tokenJson = gson.toJson(new ExtraTokenDto("MA", currentTime));
            String encrypted = rsaUtil.encryptOAEP(tokenJson);
            p_2 urlBuilder = new p_2();
            urlBuilder.e(serverURL);
            urlBuilder.h("https");
            urlBuilder.a("Interface/user/extraToken.jhtml");
            q_2 url = urlBuilder.b();
            Map tags = new LinkedHashMap<>();
            ArrayList namesAndValues = new ArrayList<>(20);
            R2.m_2.c("Authorization");
            R2.m_2.d(encrypted, "Authorization");
            namesAndValues.add("Authorization");
            namesAndValues.add(C3.e_2.a0(encrypted).toString());
            String[] headerArray = (String[]) namesAndValues.toArray(new String[0]);
            o_2 headers = new o_2(headerArray);
            Map immutableTags;
            if (tags.isEmpty()) {
                immutableTags = k3.p_2.b;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            T_2 request = new T_2(url, "GET", headers, null, immutableTags);
            C_2 response = new j(client, request).f();
            try {
                D_2 responseBody = response.A;
                String bodyString;
                if (responseBody != null) {
                    bodyString = responseBody.s();
                } else {
                    bodyString = null;
                }
                // If "content", "token" or "guid" is missing, this throws and the outer catch
                // handles it. The stored pair and tokenTime then stay unchanged.
                String token = JsonParser.parseString(bodyString).getAsJsonObject().get("content").getAsJsonObject()
                        .get("token").getAsString();
                String guid = JsonParser.parseString(bodyString).getAsJsonObject().get("content").getAsJsonObject()
                        .get("guid").getAsString();
                Logger2.log(TAG, "token refreshed, guid " + guid);
                // Both values are replaced only after both have parsed. The guid goes first in the
                // pair and the token second.
                guid_token = new j3.d_2(guid, token);
                tokenTime = System.currentTimeMillis();
            } catch (Throwable t) {
                D.e_2.f(response, t);
                throw t;
            }
            D.e_2.f(response, null);
        } catch (Exception e) {
            Logger2.log(TAG, "refreshToken error");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            printWriter.close();
            stringWriter.close();
            Logger2.log(TAG, stackTrace);
        }
    }

    /**
     * Uploads the file as multipart form data, tagged with the current flowId, and blocks until
     * the response arrives. Errors are logged and not thrown.
     */
    public final void sendErrorLog(File file) {
        try {
            try {
                Logger2.log(TAG, "sendErrorLog");
                // Callers check expiry before calling refreshToken, which repeats the check under
                // its lock.
                if (System.currentTimeMillis() - tokenTime > 3600000L) {
                    refreshToken();
                }
                p_2 urlBuilder = new p_2();
                urlBuilder.e(serverURL);
                urlBuilder.h("https");
                urlBuilder.a("Interface/upload/common.jhtml");
                q_2 url = urlBuilder.b();
                s_2 textPlain = null;
                // If the media type cannot be parsed, textPlain stays null and the file part is
                // sent without a type.
                try {
                    textPlain = Z3.d_2.f("text/plain");
                } catch (IllegalArgumentException ignored) {
                    // an unparseable media type leaves the file part untyped
                }
                // A fresh random boundary is made for each request.
                String boundary = UUID.randomUUID().toString();
                e4.i boundaryBytes = U0.d_2.m(boundary);
                ArrayList parts = new ArrayList<>();
                s_2 formType = u_2.e;
                if (!"multipart".equals(formType.b)) {
                    throw new IllegalArgumentException("multipart != " + formType);
                }
                parts.add(a_2.h("file", file.getName(), new y(textPlain, file)));
                parts.add(a_2.h("logicType", null, A.e_2.e("FLOW", null)));
                // Whatever flowId holds at call time is sent, including "" if it was never set or
                // refreshed.
                parts.add(a_2.h("logicId", null, A.e_2.e(flowId, null)));
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                u_2 body = new u_2(boundaryBytes, formType, b_2.x(parts));
                C.i requestBuilder = new C.i(2);
                requestBuilder.b = url;
                requestBuilder.a("Authorization", (String) guid_token.f);
                requestBuilder.a("Guid", (String) guid_token.b);
                requestBuilder.a("Tag", "APP");
                requestBuilder.o("POST", body);
                T_2 request = requestBuilder.d();
                // The flag is cleared on the response path, in the catch, and in the finally
                // block, so it never stays set after this method returns.
                Logger2.uploading = true;
                C_2 response = new j(client, request).f();
                try {
                    Logger2.uploading = false;
                    int code = response.x;
                    boolean success = 200 <= code && code < 300;
                    String message = response.i;
                    if (success) {
                        Logger2.log("LogNetUtil", "success " + code + " " + message);
                        D_2 responseBody = response.A;
                        System.out.println("\u8bf7\u6c42\u6210\u529f\uff1a" + (responseBody != null ? responseBody.s() : null));
                    } else {
                        Logger2.log("LogNetUtil", "failed " + code + " " + message);
                    }
                } catch (Throwable t) {
                    D.e_2.f(response, t);
                    throw t;
                }
                D.e_2.f(response, null);
            } catch (Exception e) {
                Logger2.uploading = false;
                Logger2.log(TAG, "sendErrorLog error");
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                String stackTrace = stringWriter.toString();
                printWriter.close();
                stringWriter.close();
                Logger2.log(TAG, stackTrace);
            }
        } finally {
            Logger2.uploading = false;
        }
    }

    /**
     * Sends data as JSON without waiting. The outcome is only logged in the callback, and there is
     * no retry.
     */
    public final void sendFlowLog(Object data) {
        try {
            if (System.currentTimeMillis() - tokenTime > 3600000) {
                refreshToken();
            }
            p_2 urlBuilder = new p_2();
            urlBuilder.e(serverURL);
            urlBuilder.h("https");
            urlBuilder.a("Interface/dataCollection/addP2pFlowRestore.jhtml");
            q_2 url = urlBuilder.b();
            // Null data throws here before any request is made, and the catch below logs it.
            Logger2.log(TAG, data.toString());
            C.i requestBuilder = new C.i(2);
            requestBuilder.b = url;
            requestBuilder.a("Authorization", (String) guid_token.f);
            requestBuilder.a("Guid", (String) guid_token.b);
            requestBuilder.a("Tag", "APP");
            requestBuilder.o("POST", toRequestBody(data));
            T_2 request = requestBuilder.d();
            // Failures reported in the callback are only printed. They never reach the catch block
            // of this method.
            new j(client, request).e(new R3.e_2() {
                @Override
                public void onFailure(R3.d_2 call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(R3.d_2 call, C_2 response) {
                    int code = response.x;
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    String message = response.i;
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
            printWriter.close();
            stringWriter.close();
            Logger2.log(TAG, stackTrace);
        }
    }

    /**
     * The synchronous counterpart of sendFlowLog. It blocks until the response arrives and logs
     * success for any 2xx status.
     */
    public final void sendTransferEndLog(Object data) {
        try {
            if (System.currentTimeMillis() - tokenTime > 3600000) {
                refreshToken();
            }
            p_2 urlBuilder = new p_2();
            urlBuilder.e(serverURL);
            urlBuilder.h("https");
            urlBuilder.a("Interface/dataCollection/addP2pRestore.jhtml");
            q_2 url = urlBuilder.b();
            C.i requestBuilder = new C.i(2);
            requestBuilder.b = url;
            requestBuilder.a("Authorization", (String) guid_token.f);
            requestBuilder.a("Guid", (String) guid_token.b);
            requestBuilder.a("Tag", "APP");
            requestBuilder.o("POST", toRequestBody(data));
            T_2 request = requestBuilder.d();
            C_2 response = new j(client, request).f();
            try {
                int code = response.x;
                boolean success = false;
                if (200 <= code && code < 300) {
                    success = true;
                }
                String message = response.i;
                if (success) {
                    Logger2.log("LogNetUtil", "success " + code + " " + message);
                } else {
                    Logger2.log("LogNetUtil", "failed " + code + " " + message);
                }
            } catch (Throwable t) {
                D.e_2.f(response, t);
                throw t;
            }
            D.e_2.f(response, null);
        } catch (Exception e) {
            Logger2.log(TAG, "sendTransferEndLog error");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            printWriter.close();
            stringWriter.close();
            Logger2.log(TAG, stackTrace);
        }
    }

    /**
     * These setters overwrite shared static state that every later request reads.
     */
    public final void setFlowId(String flowId) {
        LogNetUtil.flowId = flowId;
    }

    public final void setGuid_token(j3.d_2 guidToken) {
        guid_token = guidToken;
    }

    public final void setTokenTime(long tokenTime) {
        LogNetUtil.tokenTime = tokenTime;
    }

    /**
     * Serializes data to JSON with the application/json media type.
     */
    public final A_2 toRequestBody(Object data) {
        // serializeNulls keeps null fields as explicit JSON nulls instead of dropping them. A null
        // data argument becomes the text "null".
        String json = new GsonBuilder().serializeNulls().create().toJson(data);
        return A.e_2.e(json, JSON_MEDIA_TYPE);
    }
}
