/*
 * A process-wide store keyed by string, created lazily by getInstance under the class lock, with
 * every other method synchronized on the instance. markOnce keeps Integer flag bits, putIfAbsent
 * keeps the first value stored for a key, and takeValue removes a key and returns its value.
 */
package app.runtime;

import java.util.HashMap;
import java.util.Set;

public final class PendingValueStore {

    public static PendingValueStore instance;

    public HashMap values;

    public static synchronized PendingValueStore getInstance() {
        if (instance == null) {
            PendingValueStore store = new PendingValueStore();
            store.values = null;
            store.values = new HashMap();
            instance = store;
        }
        return instance;
    }

    /** Sets bit 1 for the key and returns true only if it was not set before. */
    public synchronized boolean markOnce(String key) {
        // Shares the map with putIfAbsent, so a non-Integer value under the same key throws
        // ClassCastException. Example: the first call stores 1 and returns true, and a second call
        // returns false.
        Integer flags = (Integer) values.get(key);
        int flagBits = flags != null ? flags : 0;
        boolean wasSet = (flagBits & 1) != 0;
        values.put(key, flagBits | 1);
        return !wasSet;
    }

    public synchronized void putIfAbsent(Object value, String key) {
        Set keys = values.keySet();
        if (keys.contains(key)) {
            return;
        }
        values.put(key, value);
    }

    public synchronized Object takeValue(String key) {
        Set keys = values.keySet();
        Object result;
        if (keys.contains(key)) {
            result = values.get(key);
            values.remove(key);
        } else {
            result = null;
        }
        return result;
    }
}
