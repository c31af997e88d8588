/*
 * Restarts the home screen's shared socket connection by closing its socket and starting a new
 * connect thread; every kind value takes this same path.
 */
package emoji;

import com.motorola.lmsaappclient.ui.HomepageActivity;

public final class TraceRunnable implements Runnable {

    public final int kind;

    public TraceRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                int connectState = HomepageActivity.connectState;
                HomepageActivity.sharedSocketService.closeSocket();
                HomepageActivity.sharedSocketService.startConnectThread();
                return;
            }
        }
    }
}
