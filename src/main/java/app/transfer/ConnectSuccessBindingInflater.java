/*
 * Inflates the connect-success layout and turns it into its binding, exposed as a singleton
 * function reference so it can be passed anywhere a one-argument function from LayoutInflater to
 * binding is expected. invoke inflates without a parent, then checks four required child views in
 * a fixed order. Only when all four are found does it hand the root to the binding's bind method;
 * otherwise it throws, naming the first view that was missing.
 */
package app.transfer;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.lmsaappclient.R;
import databinding.ConnectSuccessBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectSuccessBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ConnectSuccessBindingInflater inflater = new ConnectSuccessBindingInflater(1, ConnectSuccessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentConnectSuccessBinding;", 0);

    public ConnectSuccessBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.fragment_connect_success, null, false);
        // i is set to the ID about to be looked up before each lookup, so after any failed lookup
        // it still holds that ID for the error message below.
        int i = 2131296377;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296377);
        if (appCompatButton != null) {
            i = 2131296570;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
            if (imageButton != null) {
                i = 2131296992;
                // The two text views are only checked for presence; their references are not kept
                // here.
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296992)) != null) {
                    i = 2131296993;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296993)) != null) {
                        return ConnectSuccessBinding.bind(inflate);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the stored ID
        // into its readable resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
