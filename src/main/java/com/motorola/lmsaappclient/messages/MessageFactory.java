package com.motorola.lmsaappclient.messages;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.contact.Logger2;
import app.util.CommonUtils;
import app.util.DataUtils;

/**
 * Turns messages into bytes and back. Requests are read with Gson; the params of an action are
 * read as the request item type of its handler (registered by MessageHandlerContainer), so that
 * e.g. beans and Integers arrive typed. Replies end with the literal text "\r\n", as the PC reads
 * them.
 */
public final class MessageFactory {
    /** The line end the PC expects after each JSON message (the four characters \ r \ n). */
    public static final String LINE_END = "\\r\\n";
    private static final Gson GSON = new Gson();
    private static final Map<String, Type> REQUEST_ITEM_TYPES = new ConcurrentHashMap<>();

    private MessageFactory() {
    }

    /** Called by the handler container: the params of {@code action} are read as {@code itemType}. */
    public static void registerRequestItemType(String action, Type itemType) {
        REQUEST_ITEM_TYPES.put(action, itemType);
    }

    /** Null when the bytes are no JSON message. */
    public static Message<?> bytesToMessage(byte[] bytes) {
        String json = new String(bytes, StandardCharsets.UTF_8).trim();
        if (json.endsWith(LINE_END)) {
            json = json.substring(0, json.length() - LINE_END.length());
        }
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            Message<Object> message = new Message<>();
            message.action = stringOf(object.get("action"));
            message.sequence = stringOf(object.get("sequence"));
            JsonElement params = object.get("params");
            if (params != null && params.isJsonArray()) {
                Type itemType = message.action == null ? null : REQUEST_ITEM_TYPES.get(message.action);
                List<Object> list = new ArrayList<>();
                for (JsonElement element : (JsonArray) params) {
                    if (element.isJsonNull()) {
                        list.add(null);
                    } else if (itemType != null) {
                        list.add(GSON.fromJson(element, itemType));
                    } else if (element.isJsonPrimitive()) {
                        list.add(element.getAsString());
                    } else {
                        list.add(GSON.fromJson(element, Object.class));
                    }
                }
                message.params = list;
            }
            return message;
        } catch (RuntimeException e) {
            Logger2.error("lmsa", "bytesToMessage failed:" + e);
            return null;
        }
    }

    private static String stringOf(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** A reply to {@code request} without items. */
    public static <T> Message<T> createResponseMessage(Message<?> request) {
        return createResponseMessage(request, new ArrayList<T>());
    }

    @SafeVarargs
    public static <T> Message<T> createResponseMessage(Message<?> request, T... items) {
        return createResponseMessage(request, items == null ? null : new ArrayList<>(Arrays.asList(items)));
    }

    /** A reply to {@code request}: its action plus "Response", its sequence, these items. */
    public static <T> Message<T> createResponseMessage(Message<?> request, List<T> items) {
        Message<T> response = new Message<>();
        String action = request == null || request.action == null ? "" : request.action;
        response.action = action + "Response";
        response.sequence = request == null ? null : request.sequence;
        response.params = items;
        return response;
    }

    /** The reply as JSON followed by the line end, for writing with CommonUtils.writeCommand. */
    public static byte[] responseMessageToBytes(Message<?> message) {
        return messageToBytes(message);
    }

    public static byte[] messageToBytes(Message<?> message) {
        return (GSON.toJson(message) + LINE_END).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A message for the phone-to-phone (and USB) link: 4-byte length, then the JSON encrypted and
     * Base64-encoded, the form CommonUtils.readEncryptedCommand reads. {@code useDefaultKey} picks
     * the PC key instead of the pairing key.
     */
    public static byte[] messageToBytesP2p(Message<?> message, Boolean useDefaultKey) {
        return frame(GSON.toJson(message).getBytes(StandardCharsets.UTF_8), !Boolean.TRUE.equals(useDefaultKey));
    }

    /** An already serialized message (from MessageWorker.handleRequest) framed for the P2P link. */
    public static byte[] messageToBytesP2p(byte[] json) {
        return frame(json, true);
    }

    private static byte[] frame(byte[] json, boolean useAlternateKey) {
        byte[] encrypted = CommonUtils.encryptToBase64(json, useAlternateKey);
        if (encrypted == null) {
            encrypted = new byte[0];
        }
        byte[] length = DataUtils.toBytes(encrypted.length);
        byte[] out = new byte[4 + encrypted.length];
        System.arraycopy(length, 0, out, 0, 4);
        System.arraycopy(encrypted, 0, out, 4, encrypted.length);
        return out;
    }
}
