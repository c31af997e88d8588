/*
 * Inflates the P2P connecting layout into a FragmentP2pConnectingBinding, as a Kotlin one-argument
 * function reference. invoke checks three child views by ID, one ImageView and two TextViews, and
 * on success builds the binding directly from the root, cast to ConstraintLayout, and the
 * ImageView. The first missing view is named in a NullPointerException.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentP2pConnectingBinding;

public final class P2pConnectingBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Reference metadata for the Kotlin runtime; invoke does not read it.
     */
    public static final P2pConnectingBindingInflater INFLATER = new P2pConnectingBindingInflater(1, FragmentP2pConnectingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentP2pConnectingBinding;", 0);

    public P2pConnectingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(2131492963, (ViewGroup) null, false);
        // Holds the ID under test, so the throw below names the failing view.
        int missingId = 2131296580;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296580);
        if (imageView != null) {
            missingId = 2131297052;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297052);
            if (textView != null) {
                missingId = 2131297127;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297127);
                if (textView2 != null) {
                    // The root cast assumes the layout's top element is a ConstraintLayout;
                    // otherwise ClassCastException is thrown here.
                    return new FragmentP2pConnectingBinding((ConstraintLayout) inflate, imageView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
