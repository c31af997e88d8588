/*
 * Inflates activity_mutil_touch and builds ActivityMutilTouchBinding from the root and five
 * children: the two buttons, comfirm_view, iv_back and mutil_touch_view. They are found in that
 * order, each inside the previous null check, and the first missing one is reported by resource
 * name in a NullPointerException.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.ui.view.MutilTouchView;

import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import com.motorola.app.lmsalibrary.databinding.ActivityMutilTouchBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MutilTouchBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; its constructor arguments describe a one-argument reference to inflate on
     * ActivityMutilTouchBinding.
     */
    public static final MutilTouchBindingInflater INFLATER = new MutilTouchBindingInflater(1, ActivityMutilTouchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityMutilTouchBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With a null parent and attachToRoot false, the root comes back unattached to any view.
        View inflate = layoutInflater.inflate(R.layout.activity_mutil_touch, null, false);
        // i names the lookup in progress; with mutil_touch_view absent, the exception message ends
        // in id/mutil_touch_view.
        int i = R.id.button_test_no;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = R.id.button_test_yes;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
            if (appCompatButton2 != null) {
                i = R.id.comfirm_view;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (constraintLayout != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.mutil_touch_view;
                        // The view under this ID must be a MutilTouchView or the assignment throws
                        // ClassCastException.
                        MutilTouchView mutilTouchView = (MutilTouchView) ViewBindings.findChildViewById(inflate, i);
                        if (mutilTouchView != null) {
                            // The root is cast to ConstraintLayout only here, after every child
                            // was found, so a wrong root type fails last.
                            return new ActivityMutilTouchBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, constraintLayout, imageView, mutilTouchView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; the ID left in i is turned into its resource
        // name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MutilTouchBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
