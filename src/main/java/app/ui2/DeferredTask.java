package app.ui2;

import com.motorola.lmsaappclient.net.LogNetUtil;

import app.contact.Logger2;
import app.transfer.album.DeviceFindAdapter;

/**
 * Small deferred jobs. 0 (home start, on its own thread): fetch the log server token so later
 * uploads need not wait; 1 (crash handler): upload the log file; 2 (posted 1 s after a device
 * click): accept device clicks again.
 */
public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                try {
                    LogNetUtil.INSTANCE.refreshToken();
                } catch (Exception e) {
                    Logger2.info("DeferredTask", "refreshToken failed: " + e.getMessage());
                }
                return;
            case 1:
                if (Logger2.logFile != null && Logger2.logFile.exists()) {
                    LogNetUtil.INSTANCE.sendErrorLog(Logger2.logFile);
                }
                return;
            default:
                DeviceFindAdapter.clickEnabled = true;
        }
    }
}
