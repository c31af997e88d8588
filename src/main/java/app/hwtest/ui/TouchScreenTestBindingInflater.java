/*
 * Inflates activity_touch_screen_test, checks for ll, screen_test_view, tv_desc and
 * tv_last_test_time in that order, and builds ActivityTouchScreenTestBinding from them. A missing
 * view ends the chain and is named in a NullPointerException.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.ui.view.ScreenTouchTestView;

import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import com.motorola.app.lmsalibrary.databinding.ActivityTouchScreenTestBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TouchScreenTestBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance describing a one-argument reference to inflate on
     * ActivityTouchScreenTestBinding.
     */
    public static final TouchScreenTestBindingInflater INFLATER = new TouchScreenTestBindingInflater(1, ActivityTouchScreenTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityTouchScreenTestBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.activity_touch_screen_test, null, false);
        // The cast happens before any lookup, so a layout whose top view is not a ConstraintLayout
        // fails with ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i is updated before each lookup; with tv_desc missing, the message names id/tv_desc.
        int i = R.id.ll;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout2 != null) {
            i = R.id.screen_test_view;
            // The view under screen_test_view must be a ScreenTouchTestView, or the assignment
            // throws ClassCastException.
            ScreenTouchTestView screenTouchTestView = (ScreenTouchTestView) ViewBindings.findChildViewById(inflate, i);
            if (screenTouchTestView != null) {
                i = R.id.tv_desc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (tvDesc != null) {
                    i = R.id.tv_last_test_time;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        // The root fills two slots of the binding (root and cc).
                        return new ActivityTouchScreenTestBinding(constraintLayout, constraintLayout, constraintLayout2, screenTouchTestView, tvDesc, textView);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name of i identifies the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TouchScreenTestBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
