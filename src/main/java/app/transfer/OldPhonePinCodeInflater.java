/*
 * Inflates the old-phone PIN layout and turns it into an OldPhonePinBinding. It fails with an
 * exception if the layout lacks any view the binding needs. INFLATER is the single shared
 * instance, exposed as a one-argument function over LayoutInflater.
 */
package app.transfer;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.OldPhonePinBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OldPhonePinCodeInflater extends FunctionReferenceImpl implements Function1 {
    public static final OldPhonePinCodeInflater INFLATER = new OldPhonePinCodeInflater(1, OldPhonePinBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentOldPhonePinCodeBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated with no parent and without attaching, so the caller decides where the root view
        // goes.
        View inflate = p0.inflate(2131492961, (ViewGroup) null, false);
        // i always holds the id being checked, so when a lookup returns null the exception below
        // names the first missing view; the four ids are checked in a fixed order.
        int i = 2131296570;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
        if (imageButton != null) {
            i = 2131296990;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296990);
            if (textView != null) {
                i = 2131296991;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296991);
                if (textView2 != null) {
                    i = 2131297092;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297092);
                    if (textView3 != null) {
                        // Reached only when all four required children exist.
                        return OldPhonePinBinding.bind(inflate);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The arguments go straight to FunctionReferenceImpl: arity, owning class, function name, JVM
     * signature and flags.
     */
    public OldPhonePinCodeInflater(int i, Class cls, String str, String str2, int i5) {
        super(i, cls, str, str2, i5);
    }
}
