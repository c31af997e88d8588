/*
 * Debounces scroll events for the home activity. Each scroll cancels any pending message 1 on the
 * activity's eventListener and schedules a fresh one 100 ms later. The handler therefore receives
 * message 1 only after scrolling pauses for 100 ms.
 */
package app.clicklisteners;

import android.os.Message;
import android.view.View;

import app.contact.Logger2;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener implements View.OnScrollChangeListener {
    public final HomePageHwDetectionActivity activity;

    public HomeScrollListener(HomePageHwDetectionActivity homePageHwDetectionActivity) {
        this.activity = homePageHwDetectionActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomePageHwDetectionActivity homePageHwDetectionActivity = this.activity;
        Intrinsics.checkNotNullParameter(homePageHwDetectionActivity, "this$0");
        // Restart the delayed message so it only fires once scrolling has settled
        homePageHwDetectionActivity.eventListener.removeMessages(1);
        Message message = new Message();
        message.what = 1;
        homePageHwDetectionActivity.eventListener.sendMessageDelayed(message, 100);
        // This log line is written on every scroll event, not only when message 1 is finally
        // handled.
        Logger2.log(homePageHwDetectionActivity.logTag, "onCreate: scrollY " + scrollY + "  oldScrollY " + oldScrollY);
    }
}
