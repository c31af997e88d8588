package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.motorola.app.lmsalibrary.databinding.HwBacklightActivityBinding;

import app.resources.LayoutRes;
import u3.l_2;
import v3.g_2;
import v3.h_2;

/**
 * This binding has no child lookups. The inflated root is the whole binding and must be a
 * LinearLayout, or the cast throws ClassCastException.
 */
public final class HwBacklightBindingInflater extends g_2 implements l_2 {
    public static final HwBacklightBindingInflater INSTANCE = new HwBacklightBindingInflater(1, HwBacklightActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/HwBacklightActivityBinding;", 0);

    public HwBacklightBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object g(Object o) {
        LayoutInflater p0 = (LayoutInflater) o;
        h_2.e(p0, "p0");
        View inflate = p0.inflate(LayoutRes.hw_backlight_activity, null, false);
        // A null root raises NullPointerException with the message "rootView" rather than a
        // resource name, since no id is involved.
        if (inflate != null) {
            return new HwBacklightActivityBinding((LinearLayout) inflate);
        }
        throw new NullPointerException("rootView");
    }
}
