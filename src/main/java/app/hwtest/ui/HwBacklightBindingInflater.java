/*
 * Inflates hw_backlight_activity into a HwBacklightActivityBinding through the static INSTANCE
 * reference to that binding's inflate. There are no child lookups, because the root is the only
 * view the binding gets.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.motorola.app.lmsalibrary.databinding.HwBacklightActivityBinding;

import com.motorola.lmsaappclient.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HwBacklightBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final HwBacklightBindingInflater INSTANCE = new HwBacklightBindingInflater(1, HwBacklightActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/HwBacklightActivityBinding;", 0);

    public HwBacklightBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater p0 = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null parent with attachToRoot false returns the layout's root view unattached.
        View inflate = p0.inflate(R.layout.hw_backlight_activity, null, false);
        if (inflate != null) {
            // The same root fills both constructor slots, cast to LinearLayout each time, so the
            // layout's top element must be a LinearLayout.
            return new HwBacklightActivityBinding((LinearLayout) inflate, (LinearLayout) inflate);
        }
        // Reached only when inflate returns null, and the message names rootView.
        throw new NullPointerException("rootView");
    }
}
