/*
 * Binder that reaches its service through a WeakReference, so holding it does not keep the service
 * reachable.
 */
package app.host;

import android.os.Binder;

import java.lang.ref.WeakReference;

public final class ServiceBinder extends Binder {
    public final WeakReference serviceRef;

    public ServiceBinder(WeakReference weakReference) {
        this.serviceRef = weakReference;
    }
}
