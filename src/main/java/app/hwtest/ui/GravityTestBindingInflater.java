package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import A.e_2;
import app.resources.LayoutRes;
import app.resources.ViewIdRes;
import n2.GravityTestActivityBinding;
import u3.l_2;
import v3.g_2;
import v3.h_2;

/**
 * Builds the gravity-test binding from activity_hw_gravity_test. No state is kept between calls.
 */
public final class GravityTestBindingInflater extends g_2 implements l_2 {
    public static final GravityTestBindingInflater INFLATER = new GravityTestBindingInflater(1, GravityTestActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityHwGravityTestBinding;", 0);

    @Override
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        h_2.e(layoutInflater, "p0");
        // No parent and attachToRoot false: the caller attaches the root. The root must be a
        // ConstraintLayout for the final cast.
        View inflate = layoutInflater.inflate(LayoutRes.activity_hw_gravity_test, null, false);
        // i tracks the id checked last, so the exception names the exact view that is missing.
        int i = ViewIdRes.button_test_no;
        AppCompatButton appCompatButton = (AppCompatButton) e_2.g(inflate, i);
        if (appCompatButton != null) {
            i = ViewIdRes.button_test_yes;
            AppCompatButton appCompatButton2 = (AppCompatButton) e_2.g(inflate, i);
            if (appCompatButton2 != null) {
                i = ViewIdRes.cl_confirm;
                // cl_confirm and the three *_title text views must exist in the layout, but they
                // are not kept in the binding.
                if (((ConstraintLayout) e_2.g(inflate, i)) != null) {
                    i = ViewIdRes.iv_back;
                    ImageView imageView = (ImageView) e_2.g(inflate, i);
                    if (imageView != null) {
                        // The x, y and z bars and their value texts share types. They go to the
                        // constructor in axis order, so a swap compiles but shows the wrong axis.
                        i = ViewIdRes.progress_x;
                        ProgressBar progressBar = (ProgressBar) e_2.g(inflate, i);
                        if (progressBar != null) {
                            i = ViewIdRes.progress_y;
                            ProgressBar progressBar2 = (ProgressBar) e_2.g(inflate, i);
                            if (progressBar2 != null) {
                                i = ViewIdRes.progress_z;
                                ProgressBar progressBar3 = (ProgressBar) e_2.g(inflate, i);
                                if (progressBar3 != null) {
                                    i = ViewIdRes.tv_progress_x;
                                    TextView textView = (TextView) e_2.g(inflate, i);
                                    if (textView != null) {
                                        i = ViewIdRes.tv_progress_x_title;
                                        if (((TextView) e_2.g(inflate, i)) != null) {
                                            i = ViewIdRes.tv_progress_y;
                                            TextView textView3 = (TextView) e_2.g(inflate, i);
                                            if (textView3 != null) {
                                                i = ViewIdRes.tv_progress_y_title;
                                                if (((TextView) e_2.g(inflate, i)) != null) {
                                                    i = ViewIdRes.tv_progress_z;
                                                    TextView textView5 = (TextView) e_2.g(inflate, i);
                                                    if (textView5 != null) {
                                                        i = ViewIdRes.tv_progress_z_title;
                                                        if (((TextView) e_2.g(inflate, i)) != null) {
                                                            return new GravityTestActivityBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, imageView, progressBar, progressBar2, progressBar3, textView, textView3, textView5);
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
        // Reached only when a check failed; i holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GravityTestBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
