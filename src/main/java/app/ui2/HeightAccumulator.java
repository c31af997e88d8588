/*
 * A Runnable that adds the height of one of two PrivacyBinding views to a shared integer holder.
 * Several instances built on the same IntRef each add their part when run. The holder ends up with
 * the sum of the heights as they are at run time.
 */
package app.ui2;

import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity;

import databinding.PrivacyBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HeightAccumulator implements Runnable {

    // 0 adds the first text's height, anything else the second's
    public final int which;

    /**
     * A mutable holder shared with the creator. run() adds to its element rather than replacing
     * it, so the order of runs does not change the final sum.
     */
    public final Ref.IntRef height;

    public final PrivacyPolicyActivity activity;

    public HeightAccumulator(Ref.IntRef height, PrivacyPolicyActivity privacyPolicyActivity, int which) {
        this.which = which;
        this.height = height;
        this.activity = privacyPolicyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PrivacyPolicyActivity privacyPolicyActivity = this.activity;
        Ref.IntRef heightRef = this.height;
        switch (this.which) {
            case 0: {
                int staticFlag = PrivacyPolicyActivity.staticFlag;
                // Throws if the captured holder or activity is null, before any height is read.
                Intrinsics.checkNotNullParameter(heightRef, "$height");
                Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");
                int current = heightRef.element;
                // With element at 40 and a label height of 30, element becomes 70.
                heightRef.element = ((PrivacyBinding) privacyPolicyActivity.getBinding()).checkBoxLabel.getHeight() + current;
                return;
            }
            default: {
                int staticFlag = PrivacyPolicyActivity.staticFlag;
                Intrinsics.checkNotNullParameter(heightRef, "$height");
                Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");
                int current = heightRef.element;
                heightRef.element = ((PrivacyBinding) privacyPolicyActivity.getBinding()).contentText.getHeight() + current;
                return;
            }
        }
    }
}
