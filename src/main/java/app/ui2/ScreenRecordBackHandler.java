/*
 * Back-press callback for ScreenRecordActivity, enabled from construction. Back first closes the
 * settings panel if it is showing. Otherwise it sets a static flag on HomepageActivity, hides the
 * task from recents and finishes the activity.
 */
package app.ui2;

import android.app.ActivityManager;

import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

import java.util.List;

import androidx.activity.OnBackPressedCallback;

public final class ScreenRecordBackHandler extends OnBackPressedCallback {
    public final ScreenRecordActivity activity;
    public final ActivityManager activityManager;

    public ScreenRecordBackHandler(ScreenRecordActivity screenRecordActivity, ActivityManager activityManager) {
        super(true);
        this.activity = screenRecordActivity;
        this.activityManager = activityManager;
    }

    @Override
    public final void handleOnBackPressed() {
        ScreenRecordActivity screenRecordActivity = this.activity;
        // Zero is View.VISIBLE, so back returns from the settings panel to the recording view and
        // the activity stays open.
        if (screenRecordActivity.layout.settingsPanel.getVisibility() == 0) {
            screenRecordActivity.showRecordingView();
            return;
        }
        HomepageActivity.socketBindPending = true;
        ActivityManager activityManager = this.activityManager;
        // The manager may be null, and the task list may be null or empty; in those cases only the
        // recents step is skipped, and the activity still finishes.
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null && appTasks.size() > 0) {
                appTasks.get(0).setExcludeFromRecents(true);
            }
        }
        screenRecordActivity.finish();
    }
}
