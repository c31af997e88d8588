/*
 * Inflates activity_detection_desc into an ActivityDetectionDescBinding through the static
 * INSTANCE, which is a function reference to that binding's inflate method. Four children are
 * looked up in a fixed order, iv_back, tv_desc, tv_desc_title and tv_last_test_time, and all four
 * are kept. A missing one ends the chain with a NullPointerException that carries its resource
 * name.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.databinding.ActivityDetectionDescBinding;

import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DetectionDescBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DetectionDescBindingInflater INSTANCE = new DetectionDescBindingInflater(1, ActivityDetectionDescBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityDetectionDescBinding;", 0);

    public DetectionDescBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    // Binds every required child view; the id of the first missing one is reported in the thrown exception.
    @Override
    public final Object invoke(Object o) {
        LayoutInflater p0 = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null parent with attachToRoot false returns the layout root itself, which the
        // constructor call casts to ConstraintLayout.
        View rootView = p0.inflate(R.layout.activity_detection_desc, null, false);
        // id is updated before each lookup, so it still names the failed one when the chain falls
        // through.
        int id = R.id.iv_back;
        Object obj = ViewBindings.findChildViewById(rootView, id);
        if (obj != null) {
            ImageView imageView = (ImageView) obj;
            id = R.id.tv_desc;
            Object obj2 = ViewBindings.findChildViewById(rootView, id);
            if (obj2 != null) {
                TextView textView = (TextView) obj2;
                id = R.id.tv_desc_title;
                Object obj3 = ViewBindings.findChildViewById(rootView, id);
                if (obj3 != null) {
                    TextView textView2 = (TextView) obj3;
                    id = R.id.tv_last_test_time;
                    Object obj4 = ViewBindings.findChildViewById(rootView, id);
                    if (obj4 != null) {
                        // The last view is cast inline rather than held in a local. The arguments
                        // follow the lookup order after the root.
                        return new ActivityDetectionDescBinding((ConstraintLayout) rootView, imageView, textView, textView2, (TextView) obj4);
                    }
                }
            }
        }
        // For example, if tv_desc_title is absent, id equals R.id.tv_desc_title here and the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
