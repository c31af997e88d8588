/*
 * Deferred actions for the homepage, chosen by type. Types 0 and 1 open the system location
 * settings, falling back to the general settings screen when nothing resolves the location action,
 * and return Unit. Any other type builds a tip popup and returns it instead.
 */
package app.ui2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import app.contact.SystemUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LocationSettingsInvoker extends Lambda implements Function0 {

    public final HomepageActivity activity;

    /**
     * 0 and 1 run identical code; every other value builds the popup.
     */
    public final int type;

    public LocationSettingsInvoker(HomepageActivity homepageActivity, int type) {
        super(0);
        this.type = type;
        this.activity = homepageActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                HomepageActivity homepageActivity = this.activity;
                // Checking resolveActivity first avoids starting an intent that no installed
                // activity handles.
                if (intent.resolveActivity(homepageActivity.getPackageManager()) != null) {
                    homepageActivity.startActivity(intent);
                } else {
                    homepageActivity.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return Unit.INSTANCE;
            case 1:
                Intent intent2 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                HomepageActivity homepageActivity2 = this.activity;
                if (intent2.resolveActivity(homepageActivity2.getPackageManager()) != null) {
                    homepageActivity2.startActivity(intent2);
                } else {
                    homepageActivity2.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return Unit.INSTANCE;
            default:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                // Converts 570 dp to pixels with rounding. For example, a density of 2.0 gives
                // 1140.5, which truncates to 1140.
                int px = (int) (570.0F * SystemUtil.density + 0.5F);
                // The popup is built with focusable false and is returned without being shown, so
                // the caller must display it.
                PopupWindow popupWindow = new PopupWindow(layoutInflater.inflate(R.layout.guest_popup, null, false), px, -2, false);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.PopupWindowTipSwipeGuestAnimation);
                return popupWindow;
        }
    }
}
