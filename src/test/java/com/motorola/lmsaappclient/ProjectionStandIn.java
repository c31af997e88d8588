package com.motorola.lmsaappclient;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the system's media projection (the token the screen-capture consent returns),
 * which Robolectric lacks: {@link #consent()} is the consent screen's result data, holding the
 * projection's binder as the system puts it; stopping it tells the app's callback, as the system
 * does when a projection ends.
 */
public class ProjectionStandIn implements IMediaProjection {
    private final Binder binder = new Binder();
    private IMediaProjectionCallback callback;
    private boolean stopped;

    ProjectionStandIn() {
        binder.attachInterface(this, IMediaProjection.Stub.DESCRIPTOR);
    }

    /** The data of a granted consent. */
    static Intent consent() {
        return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new ProjectionStandIn().asBinder());
    }

    @Override public IBinder asBinder() { return binder; }
    @Override public void start(IMediaProjectionCallback cb) { callback = cb; }

    @Override
    public void stop() throws RemoteException {
        if (stopped) return;
        stopped = true;
        if (callback != null) callback.onStop();
    }

    @Override public boolean canProjectAudio() { return false; }
    @Override public boolean canProjectVideo() { return true; }
    @Override public boolean canProjectSecureVideo() { return false; }
    @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
    @Override public void registerCallback(IMediaProjectionCallback cb) { callback = cb; }
    @Override public void unregisterCallback(IMediaProjectionCallback cb) { }
    @Override public ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
    @Override public int getTaskId() { return -1; }
    @Override public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) { }
    @Override public void setTaskId(int taskId) { }
    @Override public boolean isValid() { return !stopped; }
    @Override public void notifyVirtualDisplayCreated(int displayId) { }
}
