/*
 * Builds the camera-test view binding by inflating hw_camera_activity and confirming that each
 * required child view is present before handing the root to HwCameraActivityBinding.bind. The
 * lookups run in a fixed order inside nested null checks. The int i holds the ID of the lookup in
 * progress, so the first absent view stops the chain and its resource name goes into the thrown
 * NullPointerException. The shared INFLATER object is a LayoutInflater-to-binding function of the
 * kind AutoSizeBaseActivity takes, so this work runs whenever that function is invoked.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;
import androidx.viewbinding.ViewBindings;
import com.motorola.app.lmsalibrary.databinding.HwCameraActivityBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CameraBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The single shared instance: the arguments give the reference an arity of 1, the owning class
     * HwCameraActivityBinding, the method name inflate and its JVM signature, which
     * FunctionReferenceImpl uses to describe the reference.
     */
    public static final CameraBindingInflater INFLATER = new CameraBindingInflater(1, HwCameraActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/HwCameraActivityBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as Object through Function1, so an argument of another type fails
        // here with ClassCastException; a null passes this cast.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // A null inflater is rejected here with Kotlin's null-parameter exception, naming the
        // parameter p0.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // detached; AutoSizeBaseActivity attaches it afterwards through setContentView.
        View inflate = layoutInflater.inflate(R.layout.hw_camera_activity, null, false);
        // i is reassigned before every lookup, so when a check fails it still names the view that
        // was missing; for example, a layout without button_test_close leaves i at
        // R.id.button_test_close.
        int i = R.id.button_test_check_again;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (appCompatButton != null) {
            i = R.id.button_test_close;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
            if (appCompatButton2 != null) {
                i = R.id.button_test_completed;
                AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
                if (appCompatButton3 != null) {
                    i = R.id.button_test_no;
                    AppCompatButton appCompatButton4 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatButton4 != null) {
                        i = R.id.button_test_yes;
                        AppCompatButton appCompatButton5 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatButton5 != null) {
                            i = R.id.cl_confirm;
                            // cl_confirm is only checked for presence and the result is not kept;
                            // the same holds for constraintLayout, tv_desc and tv_status_title
                            // further down.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.cl_retest;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                if (constraintLayout2 != null) {
                                    i = R.id.constraintLayout;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.detection_page;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (constraintLayout4 != null) {
                                            i = R.id.detection_result_page;
                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (constraintLayout5 != null) {
                                                i = R.id.iv_back;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                if (imageView != null) {
                                                    i = R.id.iv_test_icon;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView2 != null) {
                                                        i = R.id.iv_test_status;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView3 != null) {
                                                            i = R.id.preview;
                                                            // findChildViewById returns the view under the
                                                            // target type, so the layout must declare a CameraX
                                                            // PreviewView (or a subclass) under this ID or the
                                                            // assignment throws ClassCastException.
                                                            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(inflate, i);
                                                            if (previewView != null) {
                                                                i = R.id.status_desc;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView != null) {
                                                                    i = R.id.tv_desc;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                        i = R.id.tv_last_test_time_result;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tv_status_title;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                i = R.id.tv_title;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView5 != null) {
                                                                                    // Every view is there: the binding takes them from the root.
                                                                                    return HwCameraActivityBinding.bind(inflate);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName yields the full
        // package:type/entry name of i, so a missing iv_back produces a message ending in
        // id/iv_back.
        String resourceName = inflate.getResources().getResourceName(i);
        // A layout that lacks any required view therefore fails at inflation instead of leaving a
        // null field for later code to trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the reference metadata through unchanged to FunctionReferenceImpl; the INFLATER field
     * is the one caller shown.
     */
    public CameraBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
