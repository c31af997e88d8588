/*
 * Service connection whose connect callback only logs and casts the binder to RecordBinder. The
 * disconnect callback does nothing.
 */
package app.ui2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.contact.Logger2;
import app.screenrecord.RecordBinder;

public final class ScreenRecordServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger2.log("ScreenRecordActivity", "onServiceConnected: ");
        RecordBinder recordBinder = (RecordBinder) iBinder;
    }
}
