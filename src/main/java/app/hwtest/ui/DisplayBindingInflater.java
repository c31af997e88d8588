/*
 * Inflates hw_display_activity and builds HwDisplayActivityBinding directly, after confirming that
 * tv_desc, tv_last_test_time and tv_title exist under the root; the first one missing is named in
 * a NullPointerException.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import com.motorola.app.lmsalibrary.databinding.HwDisplayActivityBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DisplayBindingInflater INFLATER = new DisplayBindingInflater(1, HwDisplayActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/HwDisplayActivityBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.hw_display_activity, null, false);
        // The root must itself be a ConstraintLayout or this cast throws; it then fills both the
        // root slot and a second layout slot of the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i tracks the lookup in progress so the failure message can name it, for example
        // R.id.tv_title when only that view is absent.
        int i = R.id.tv_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.tv_last_test_time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.tv_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView3 != null) {
                    return new HwDisplayActivityBinding(constraintLayout, constraintLayout, textView, textView2, textView3);
                }
            }
        }
        // Turns the failing ID into its full resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DisplayBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
