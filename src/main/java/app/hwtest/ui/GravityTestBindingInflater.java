/*
 * Inflates activity_hw_gravity_test and builds ActivityHwGravityTestBinding from the root plus
 * thirteen child views: two buttons, the confirm layout, the back image, three progress bars and
 * six text views. Each lookup sits inside the previous one's null check, so the first missing view
 * ends the chain with its ID left in i. The tail of the method then throws a NullPointerException
 * naming that view.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import com.motorola.app.lmsalibrary.databinding.ActivityHwGravityTestBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GravityTestBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; arity 1, owner ActivityHwGravityTestBinding, method name inflate and its
     * JVM signature describe this reference to FunctionReferenceImpl.
     */
    public static final GravityTestBindingInflater INFLATER = new GravityTestBindingInflater(1, ActivityHwGravityTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityHwGravityTestBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // A null argument survives the cast and is rejected on the next line with Kotlin's
        // null-parameter exception naming p0; an argument of another type fails the cast with
        // ClassCastException.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the unattached root of the layout, which
        // is later expected to be a ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.activity_hw_gravity_test, null, false);
        // i is overwritten before each lookup, so a layout with everything but progress_y fails
        // with i equal to R.id.progress_y.
        int i = R.id.button_test_no;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = R.id.button_test_yes;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
            if (appCompatButton2 != null) {
                i = R.id.cl_confirm;
                // cl_confirm and the three *_title text views must exist in the layout too.
                ConstraintLayout clConfirm = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (clConfirm != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        // The three progress bars are looked up in x, y, z order; a missing one
                        // stops the chain before any text view is searched.
                        i = R.id.progress_x;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                        if (progressBar != null) {
                            i = R.id.progress_y;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                            if (progressBar2 != null) {
                                i = R.id.progress_z;
                                ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                if (progressBar3 != null) {
                                    i = R.id.tv_progress_x;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView != null) {
                                        i = R.id.tv_progress_x_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.tv_progress_y;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView3 != null) {
                                                i = R.id.tv_progress_y_title;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView4 != null) {
                                                    i = R.id.tv_progress_z;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_progress_z_title;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView6 != null) {
                                                            // The views are passed in the order they were looked
                                                            // up, after the root; the root cast throws
                                                            // ClassCastException if the layout's top view is not
                                                            // a ConstraintLayout.
                                                            return new ActivityHwGravityTestBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, clConfirm, imageView, progressBar, progressBar2, progressBar3, textView, textView2, textView3, textView4, textView5, textView6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the ID in i becomes its full package:type/entry name
        // for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the reference metadata to FunctionReferenceImpl; INFLATER is the caller shown.
     */
    public GravityTestBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
