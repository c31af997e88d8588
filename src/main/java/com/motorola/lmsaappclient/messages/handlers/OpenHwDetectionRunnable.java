/*
 * Opens the home-page hardware detection screen by starting that activity from the current
 * HomepageActivity instance, which must already be set when run is called.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.content.Intent;

import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;
import com.motorola.lmsaappclient.ui.HomepageActivity;

public final class OpenHwDetectionRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        HomepageActivity.instance.startActivity(new Intent(HomepageActivity.instance, HomePageHwDetectionActivity.class));
    }
}
