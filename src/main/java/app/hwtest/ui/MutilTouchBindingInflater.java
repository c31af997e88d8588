package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.ui.view.MutilTouchView;

import A.e_2;
import app.resources.LayoutRes;
import app.resources.ViewIdRes;
import n2.MutilTouchActivityBinding;
import u3.l_2;
import v3.g_2;
import v3.h_2;

/**
 * Builds the multi-touch binding from activity_mutil_touch. Ids are spelled as in the resources,
 * so comfirm_view and mutil_touch_view must match the layout exactly.
 */
public final class MutilTouchBindingInflater extends g_2 implements l_2 {
    public static final MutilTouchBindingInflater INFLATER = new MutilTouchBindingInflater(1, MutilTouchActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityMutilTouchBinding;", 0);

    @Override
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        h_2.e(layoutInflater, "p0");
        // No parent and attachToRoot false. The root must be a ConstraintLayout for the final
        // cast.
        View inflate = layoutInflater.inflate(LayoutRes.activity_mutil_touch, null, false);
        int i = ViewIdRes.button_test_no;
        AppCompatButton appCompatButton = (AppCompatButton) e_2.g(inflate, i);
        if (appCompatButton != null) {
            i = ViewIdRes.button_test_yes;
            AppCompatButton appCompatButton2 = (AppCompatButton) e_2.g(inflate, i);
            if (appCompatButton2 != null) {
                i = ViewIdRes.comfirm_view;
                ConstraintLayout constraintLayout = (ConstraintLayout) e_2.g(inflate, i);
                if (constraintLayout != null) {
                    i = ViewIdRes.iv_back;
                    ImageView imageView = (ImageView) e_2.g(inflate, i);
                    if (imageView != null) {
                        i = ViewIdRes.mutil_touch_view;
                        // The view with this id must be a MutilTouchView, or the cast throws
                        // ClassCastException rather than the missing-view message.
                        MutilTouchView mutilTouchView = (MutilTouchView) e_2.g(inflate, i);
                        if (mutilTouchView != null) {
                            // The two buttons share a type. Their order here must match the
                            // constructor.
                            return new MutilTouchActivityBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, constraintLayout, imageView, mutilTouchView);
                        }
                    }
                }
            }
        }
        // i holds the first id that failed its check.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MutilTouchBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
