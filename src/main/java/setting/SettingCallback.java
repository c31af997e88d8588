package setting;

import android.content.Intent;

/**
 * Called when the settings screen opened by HwBaseTask.requestSetting returns.
 */
public interface SettingCallback {
    void onRequestSettingsResult(int requestCode, Intent intent);
}
