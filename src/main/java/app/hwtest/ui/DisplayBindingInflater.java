package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import A.e_2;
import app.resources.LayoutRes;
import app.resources.ViewIdRes;
import n2.DisplayActivityBinding;
import u3.l_2;
import v3.g_2;
import v3.h_2;

/**
 * Builds the display-test binding. Only the three text views are checked.
 */
public final class DisplayBindingInflater extends g_2 implements l_2 {
    public static final DisplayBindingInflater INFLATER = new DisplayBindingInflater(1, DisplayActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/HwDisplayActivityBinding;", 0);

    @Override
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        h_2.e(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(LayoutRes.hw_display_activity, null, false);
        // The root is cast before any view check, so a non-ConstraintLayout root fails with
        // ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i = ViewIdRes.tv_desc;
        TextView textView = (TextView) e_2.g(inflate, i);
        if (textView != null) {
            i = ViewIdRes.tv_last_test_time;
            TextView textView2 = (TextView) e_2.g(inflate, i);
            if (textView2 != null) {
                i = ViewIdRes.tv_title;
                TextView textView3 = (TextView) e_2.g(inflate, i);
                if (textView3 != null) {
                    // The same root fills two constructor slots of the binding.
                    return new DisplayActivityBinding(constraintLayout, constraintLayout, textView, textView2, textView3);
                }
            }
        }
        // i names the first view found missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DisplayBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
