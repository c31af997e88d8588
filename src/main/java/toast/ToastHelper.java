package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.motorola.lmsaappclient.LmsaApplication;

/** Shows short toasts from any thread, on the main thread. */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void post(String text) {
        mainHandler.post(() -> Toast.makeText(LmsaApplication.instance, text, Toast.LENGTH_SHORT).show());
    }
}
