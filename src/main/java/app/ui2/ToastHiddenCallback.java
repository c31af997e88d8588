/*
 * Clears the view of the homepage's current toast when a toast is hidden, and does nothing if the
 * activity holds no toast.
 */
package app.ui2;

import android.widget.Toast;

import com.motorola.lmsaappclient.ui.HomepageActivity;

public final class ToastHiddenCallback extends Toast.Callback {

    public final HomepageActivity activity;

    @Override
    public final void onToastHidden() {
        // Reads the activity's field at hide time, so whichever toast it then holds is the one
        // cleared.
        Toast toast = this.activity.toast;
        if (toast != null) {
            toast.setView(null);
        }
    }

    public ToastHiddenCallback(HomepageActivity homepageActivity) {
        this.activity = homepageActivity;
    }
}
