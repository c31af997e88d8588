/*
 * Supplies lazily created objects, one per thread, with the kind of object fixed per instance. The
 * kinds are a Handler-backed executor for the current looper, a strict GMT HTTP-date formatter,
 * ThreadState, PathMeasure, Path, a four-float scratch array or Random. ThreadLocal calls
 * initialValue on a thread's first get, so each thread gets its own SimpleDateFormat, which is not
 * thread-safe.
 */
package concurrent;

import app.ui.factory.CompatUtils;

import android.os.Handler;
import android.os.Looper;

public final class LocalResources extends ThreadLocal {
    public final int kind;

    public LocalResources(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                HandlerExecutor mainExecutor;

                // The main thread reuses the shared main-handler executor, other looper threads
                // get a new executor on their own looper, and threads without a looper get null.
                // ThreadLocal stores that null, so later gets on the same thread also return null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mainExecutor = CompatUtils.getMainHandlerExecutor();
                } else if (Looper.myLooper() != null) {
                    Handler handler = new Handler(Looper.myLooper());
                    mainExecutor = new HandlerExecutor(handler);
                } else {
                    mainExecutor = null;
                }

                return mainExecutor;
            }
            case 1: {
                java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                // rolling them into the next month.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(http.ByteTables.GMT);
                return dateFormat;
            }
            case 2: {
                return new threads.ThreadState();
            }
            case 3: {
                return new android.graphics.PathMeasure();
            }
            case 4: {
                return new android.graphics.Path();
            }
            // Kinds 4 and 5 are separate ThreadLocal instances, so a thread holding both gets two
            // distinct Path objects.
            case 5: {
                return new android.graphics.Path();
            }
            case 6: {
                return new float[4];
            }
            default: {
                return new java.util.Random();
            }
        }
    }
}
