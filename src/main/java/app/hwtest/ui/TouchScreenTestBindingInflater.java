package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.ui.view.ScreenTouchTestView;

import A.e_2;
import app.resources.LayoutRes;
import app.resources.ViewIdRes;
import n2.TouchScreenTestActivityBinding;
import u3.l_2;
import v3.g_2;
import v3.h_2;

/**
 * Builds the touch-screen test binding from activity_touch_screen_test.
 */
public final class TouchScreenTestBindingInflater extends g_2 implements l_2 {
    public static final TouchScreenTestBindingInflater INFLATER = new TouchScreenTestBindingInflater(1, TouchScreenTestActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityTouchScreenTestBinding;", 0);

    @Override
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        h_2.e(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(LayoutRes.activity_touch_screen_test, null, false);
        // The root is cast before any check, so a different root type fails with
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // The view with id ll must be a ConstraintLayout for this cast.
        int i = ViewIdRes.ll;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) e_2.g(inflate, i);
        if (constraintLayout2 != null) {
            i = ViewIdRes.screen_test_view;
            ScreenTouchTestView screenTouchTestView = (ScreenTouchTestView) e_2.g(inflate, i);
            if (screenTouchTestView != null) {
                i = ViewIdRes.tv_desc;
                // tv_desc must exist in the layout but is not passed to the binding.
                if (((TextView) e_2.g(inflate, i)) != null) {
                    i = ViewIdRes.tv_last_test_time;
                    TextView textView = (TextView) e_2.g(inflate, i);
                    if (textView != null) {
                        // Only four views reach the binding; the root is one of them.
                        return new TouchScreenTestActivityBinding(constraintLayout, constraintLayout2, screenTouchTestView, textView);
                    }
                }
            }
        }
        // i names the first view found missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TouchScreenTestBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
