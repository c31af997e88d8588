/*
 * Inflates the USB-debugging setup layout into a UsbDebuggingBinding, as a Kotlin one-argument
 * function reference from LayoutInflater to binding. invoke verifies fifteen child views by ID:
 * eight TextViews, four ImageViews, one ImageButton and two views of any type. When all are
 * present it constructs the binding directly from the ImageButton, the first TextView and the root
 * cast to ConstraintLayout. The first missing view is reported by resource name in a
 * NullPointerException.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.UsbDebuggingBinding;

public final class UsbDebuggingSetBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity, owner, name and JVM signature describe UsbDebuggingBinding's
     * one-argument inflate. Keep them in step with that method.
     */
    public static final UsbDebuggingSetBindingInflater INFLATER = new UsbDebuggingSetBindingInflater(1, UsbDebuggingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentUsbDebuggingSetBinding;", 0);

    /**
     * Passes the reference metadata straight to FunctionReferenceImpl; only INFLATER is built
     * through it here.
     */
    public UsbDebuggingSetBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Rejects a null inflater up front, with the parameter name p0 in the message.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached, giving the layout's own root.
        View inflate = layoutInflater.inflate(2131492967, (ViewGroup) null, false);
        // Tracks the ID being looked up; for example, if only the last plain view is absent, the
        // chain passes fourteen checks and missingId holds the fifteenth ID at the throw.
        int missingId = 2131296371;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296371);
        if (textView != null) {
            missingId = 2131296570;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
            if (imageButton != null) {
                missingId = 2131296581;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296581);
                if (imageView != null) {
                    missingId = 2131296590;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296590);
                    if (imageView2 != null) {
                        missingId = 2131296591;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296591);
                        if (imageView3 != null) {
                            missingId = 2131296772;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296772);
                            if (imageView4 != null) {
                                missingId = 2131296959;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296959);
                                if (textView2 != null) {
                                    missingId = 2131296964;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296964);
                                    if (textView3 != null) {
                                        missingId = 2131296983;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296983);
                                        if (textView4 != null) {
                                            missingId = 2131296984;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296984);
                                            if (textView5 != null) {
                                                missingId = 2131296985;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131296985);
                                                if (textView6 != null) {
                                                    missingId = 2131296986;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131296986);
                                                    if (textView7 != null) {
                                                        missingId = 2131296987;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131296987);
                                                        if (textView8 != null) {
                                                            missingId = 2131297153;
                                                            // These two lookups are typed as plain View, so any
                                                            // view class satisfies them and only absence fails.
                                                            View childView = ViewBindings.findChildViewById(inflate, 2131297153);
                                                            if (childView != null) {
                                                                missingId = 2131297154;
                                                                View childView2 = ViewBindings.findChildViewById(inflate, 2131297154);
                                                                if (childView2 != null) {
                                                                    // Argument order is ImageButton, TextView, root; the
                                                                    // root cast requires a ConstraintLayout at the top
                                                                    // of the layout, otherwise ClassCastException is
                                                                    // thrown.
                                                                    return new UsbDebuggingBinding(imageButton, textView, (ConstraintLayout) inflate);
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
        // Reached after the first failed lookup; getResourceName gives the view's
        // package:type/entry name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
