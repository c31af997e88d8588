/*
 * Handles taps for the display test activity, choosing its behaviour from the action code it was
 * built with. Action 0 starts the colour run: it hides the three texts, paints rootLayout with the
 * colour at colorIndex, queues colorRunnable and then gives the root view an action-1 listener.
 * From then on, each tap on the root queues colorRunnable again.
 */
package app.hwtest.ui;

import android.view.View;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;

import com.motorola.app.lmsalibrary.databinding.HwDisplayActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayTestClickListener implements View.OnClickListener {
    public final int action;
    public final HwDisplayTestActivity activity;

    public DisplayTestClickListener(HwDisplayTestActivity hwDisplayTestActivity, int i) {
        this.action = i;
        this.activity = hwDisplayTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any code other than 0 takes the default branch.
        switch (this.action) {
            case 0:
                HwDisplayTestActivity hwDisplayTestActivity = this.activity;
                int TYPE_DEFAULT = HwDisplayTestActivity.TYPE_DEFAULT;
                // The three text views below are set to 8, View.GONE, so they also stop taking
                // layout space.
                Intrinsics.checkNotNullParameter(hwDisplayTestActivity, "this$0");
                ((HwDisplayActivityBinding) hwDisplayTestActivity.getBinding()).tvDesc.setVisibility(8);
                ((HwDisplayActivityBinding) hwDisplayTestActivity.getBinding()).tvLastTestTime.setVisibility(8);
                ((HwDisplayActivityBinding) hwDisplayTestActivity.getBinding()).tvTitle.setVisibility(8);
                // rootLayout must be set before this click, or checkNotNull throws a
                // NullPointerException; colors[colorIndex] throws if colorIndex falls outside the
                // array.
                View view2 = hwDisplayTestActivity.rootLayout;
                Intrinsics.checkNotNull(view2);
                view2.setBackgroundColor(hwDisplayTestActivity.getResources().getColor(hwDisplayTestActivity.colors[hwDisplayTestActivity.colorIndex], null));
                hwDisplayTestActivity.getResources().getColor(hwDisplayTestActivity.colors[hwDisplayTestActivity.colorIndex], null);
                hwDisplayTestActivity.getResources().getColor(hwDisplayTestActivity.colors[hwDisplayTestActivity.colorIndex], null);
                // A zero delay still runs colorRunnable later on the handler's thread, after this
                // click handler returns, not inside it.
                hwDisplayTestActivity.handler.postDelayed(hwDisplayTestActivity.colorRunnable, 0L);
                ((HwDisplayActivityBinding) hwDisplayTestActivity.getBinding()).getRoot().setOnClickListener(new DisplayTestClickListener(hwDisplayTestActivity, 1));
                return;
            default:
                int TYPE_DEFAULT2 = HwDisplayTestActivity.TYPE_DEFAULT;
                HwDisplayTestActivity hwDisplayTestActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(hwDisplayTestActivity2, "this$0");
                // Each later tap on the root posts one more run of colorRunnable.
                hwDisplayTestActivity2.handler.postDelayed(hwDisplayTestActivity2.colorRunnable, 0L);
                return;
        }
    }
}
