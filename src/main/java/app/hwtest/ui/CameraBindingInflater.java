package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import A.e_2;
import app.resources.LayoutRes;
import app.resources.ViewIdRes;
import n2.CameraActivityBinding;
import u3.l_2;
import v3.g_2;
import v3.h_2;

/**
 * Builds the camera-test binding from hw_camera_activity. g keeps no per-call state, so the one
 * shared INFLATER serves every call.
 */
public final class CameraBindingInflater extends g_2 implements l_2 {
    public static final CameraBindingInflater INFLATER = new CameraBindingInflater(1, CameraActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/HwCameraActivityBinding;", 0);

    @Override
    public final Object g(Object obj) {
        // g receives its argument as Object; anything other than a LayoutInflater fails here with
        // ClassCastException.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        h_2.e(layoutInflater, "p0");
        // Inflated with no parent and attachToRoot false, so the caller attaches the returned root
        // itself. The root is cast to ConstraintLayout when the binding is built, so the layout's
        // root must be one.
        View inflate = layoutInflater.inflate(LayoutRes.hw_camera_activity, null, false);
        // i always holds the id checked last. When a check fails, it names the missing view in the
        // exception at the end. Set i before every lookup added here.
        int i = ViewIdRes.button_test_check_again;
        AppCompatButton appCompatButton = (AppCompatButton) e_2.g(inflate, i);
        if (appCompatButton != null) {
            i = ViewIdRes.button_test_close;
            AppCompatButton appCompatButton2 = (AppCompatButton) e_2.g(inflate, i);
            if (appCompatButton2 != null) {
                i = ViewIdRes.button_test_completed;
                AppCompatButton appCompatButton3 = (AppCompatButton) e_2.g(inflate, i);
                if (appCompatButton3 != null) {
                    i = ViewIdRes.button_test_no;
                    AppCompatButton appCompatButton4 = (AppCompatButton) e_2.g(inflate, i);
                    if (appCompatButton4 != null) {
                        i = ViewIdRes.button_test_yes;
                        AppCompatButton appCompatButton5 = (AppCompatButton) e_2.g(inflate, i);
                        if (appCompatButton5 != null) {
                            i = ViewIdRes.cl_confirm;
                            // cl_confirm, constraintLayout, tv_desc and tv_status_title must exist
                            // in the layout, but none is passed to the binding. Removing one from
                            // the layout still makes inflation throw.
                            if (((ConstraintLayout) e_2.g(inflate, i)) != null) {
                                i = ViewIdRes.cl_retest;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) e_2.g(inflate, i);
                                if (constraintLayout2 != null) {
                                    i = ViewIdRes.constraintLayout;
                                    if (((ConstraintLayout) e_2.g(inflate, i)) != null) {
                                        i = ViewIdRes.detection_page;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) e_2.g(inflate, i);
                                        if (constraintLayout4 != null) {
                                            i = ViewIdRes.detection_result_page;
                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) e_2.g(inflate, i);
                                            if (constraintLayout5 != null) {
                                                i = ViewIdRes.iv_back;
                                                ImageView imageView = (ImageView) e_2.g(inflate, i);
                                                if (imageView != null) {
                                                    i = ViewIdRes.iv_test_icon;
                                                    ImageView imageView2 = (ImageView) e_2.g(inflate, i);
                                                    if (imageView2 != null) {
                                                        i = ViewIdRes.iv_test_status;
                                                        ImageView imageView3 = (ImageView) e_2.g(inflate, i);
                                                        if (imageView3 != null) {
                                                            i = ViewIdRes.preview;
                                                            PreviewView previewView = (PreviewView) e_2.g(inflate, i);
                                                            if (previewView != null) {
                                                                i = ViewIdRes.status_desc;
                                                                TextView textView = (TextView) e_2.g(inflate, i);
                                                                if (textView != null) {
                                                                    i = ViewIdRes.tv_desc;
                                                                    if (((TextView) e_2.g(inflate, i)) != null) {
                                                                        i = ViewIdRes.tv_last_test_time_result;
                                                                        TextView textView3 = (TextView) e_2.g(inflate, i);
                                                                        if (textView3 != null) {
                                                                            i = ViewIdRes.tv_status_title;
                                                                            if (((TextView) e_2.g(inflate, i)) != null) {
                                                                                i = ViewIdRes.tv_title;
                                                                                TextView textView5 = (TextView) e_2.g(inflate, i);
                                                                                if (textView5 != null) {
                                                                                    // Several arguments share a type, so swapping two
                                                                                    // still compiles but wires the wrong view. The order
                                                                                    // must match the CameraActivityBinding constructor
                                                                                    // exactly.
                                                                                    return new CameraActivityBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, appCompatButton5, constraintLayout2, constraintLayout4, constraintLayout5, imageView, imageView2, imageView3, previewView, textView, textView3, textView5);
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
        // Reached only after some check saw null. getResourceName turns the id in i into its full
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CameraBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
