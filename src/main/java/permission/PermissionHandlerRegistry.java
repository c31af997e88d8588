/*
 * Holds one process-wide registry that maps each handler class to a single handler instance. The
 * constructor fills it with the runtime, write-settings and usage-access handlers. Callers get the
 * registry through getInstance and look up a handler by its class with getHandler.
 */
package permission;

import java.util.HashMap;

import permission.PermissionRequester;

public final class PermissionHandlerRegistry {
    public final HashMap<Class, PermissionHandler> handlers = new HashMap<>();
    public static PermissionHandlerRegistry instance;
    public static final Object lock = new Object();

    public final PermissionHandler getHandler(Class type) {
        HashMap<Class, PermissionHandler> handlers = this.handlers;
        // A class that was never registered yields null.
        return handlers.keySet().contains(type)? handlers.get(type): null;
    }

    public PermissionHandlerRegistry() {
        RuntimePermissionHandler runtimePermissionHandler = new RuntimePermissionHandler();
        runtimePermissionHandler.requester = new PermissionRequester();
        this.handlers.put(RuntimePermissionHandler.class, runtimePermissionHandler);
        this.handlers.put(WriteSettingsPermissionHandler.class, new WriteSettingsPermissionHandler());
        this.handlers.put(UsageAccessPermissionHandler.class, new UsageAccessPermissionHandler());
    }

    public static PermissionHandlerRegistry getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two registries.
        if(instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PermissionHandlerRegistry();
                }
            }
        }
        return instance;
    }
}
