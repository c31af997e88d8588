package emoji;

import android.os.Trace;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import tracing.Tracer;

public final class TraceRunnable implements Runnable {

    public final int kind;

    public TraceRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    int traceFlags = Tracer.flags;
                    // Section end sits in finally so trace sections stay balanced if load throws.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Load runs only once an instance exists.
                    if (SendFlowStatusLambda.instance != null) {
                        SendFlowStatusLambda.get().load();
                    }

                } finally {
                    int traceFlags = Tracer.flags;
                    Trace.endSection();
                }
                return;
            }
            default: {
                int connectState = HomepageActivity.connectState;
                // Restarts the shared socket service: stop, then start.
                HomepageActivity.sharedSocketService.stop();
                HomepageActivity.sharedSocketService.start();
                return;
            }
        }
    }
}
