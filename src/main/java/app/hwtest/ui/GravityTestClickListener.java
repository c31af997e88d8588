/*
 * Click handler for the gravity test activity whose action code picks one of three outcomes. Codes
 * 0 and 1 ask the activity's mInstance task for its detection-completed intent, passing false and
 * true respectively, start it and finish the activity. Any other code behaves like the back
 * button.
 */
package app.hwtest.ui;

import android.view.View;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwGravityTestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GravityTestClickListener implements View.OnClickListener {
    public final int action;
    public final HwGravityTestActivity activity;

    public GravityTestClickListener(HwGravityTestActivity hwGravityTestActivity, int i) {
        this.action = i;
        this.activity = hwGravityTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HwGravityTestActivity hwGravityTestActivity = this.activity;
        switch (this.action) {
            case 0:
                int TYPE_DEFAULT = HwGravityTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(hwGravityTestActivity, "this$0");
                // mInstance must be assigned before a click; if it is still null, Kotlin's
                // uninitialized-property exception is thrown and the throw null after it is never
                // reached.
                HwBaseTask hwBaseTask = hwGravityTestActivity.mInstance;
                if (hwBaseTask == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                // finish runs only after startActivity has been called with the completed intent,
                // so the test screen is replaced rather than simply closed.
                hwGravityTestActivity.startActivity(hwBaseTask.getDetectionCompletedIntent(hwGravityTestActivity, Boolean.FALSE));
                hwGravityTestActivity.finish();
                return;
            case 1:
                int TYPE_DEFAULT2 = HwGravityTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(hwGravityTestActivity, "this$0");
                HwBaseTask hwBaseTask2 = hwGravityTestActivity.mInstance;
                if (hwBaseTask2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                hwGravityTestActivity.startActivity(hwBaseTask2.getDetectionCompletedIntent(hwGravityTestActivity, Boolean.TRUE));
                hwGravityTestActivity.finish();
                return;
            // Every code other than 0 and 1 lands here, negative values included.
            default:
                int TYPE_DEFAULT3 = HwGravityTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(hwGravityTestActivity, "this$0");
                hwGravityTestActivity.onBackPressed();
                return;
        }
    }
}
