/*
 * Inflates the connect-type layout and turns it into a ConnectTypeBinding, packaged as a Kotlin
 * one-argument function reference so it can be passed wherever a LayoutInflater-to-binding
 * function is expected. invoke inflates the layout without a parent, then looks up eleven child
 * views by ID in a fixed order, each check nested inside the previous one. ConnectTypeBinding.bind
 * is called on the root only if all eleven are present. The first missing ID stops the chain and
 * is reported by resource name in a NullPointerException, so a layout edit that drops or renames
 * one of these views fails at inflation time.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ConnectTypeBinding;

public final class ConnectTypeBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the arity, owner class, method name, JVM signature and flags are
     * function-reference metadata kept by the Kotlin runtime for reflection and for comparing
     * references, and invoke itself does not read them.
     */
    public static final ConnectTypeBindingInflater INFLATER = new ConnectTypeBindingInflater(1, ConnectTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentConnectTypeBinding;", 0);

    public ConnectTypeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Throws on a null inflater before any inflation happens.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the layout's own root, detached from any
        // container.
        View inflate = layoutInflater.inflate(2131492958, (ViewGroup) null, false);
        // missingId always holds the ID currently being checked, so when a lookup returns null the
        // fall-through to the throw reports that exact view; for example, if the ImageButton is
        // found but the next ImageView is not, missingId still holds the second ID when control
        // leaves the nest.
        int missingId = 2131296570;
        // The casts assume each ID's view has the declared widget type; a different type throws
        // ClassCastException here instead of the NullPointerException below.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
        if (imageButton != null) {
            missingId = 2131296591;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296591);
            if (imageView != null) {
                missingId = 2131296596;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296596);
                if (imageView2 != null) {
                    missingId = 2131296598;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296598);
                    if (imageView3 != null) {
                        missingId = 2131296676;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296676);
                        if (linearLayout != null) {
                            missingId = 2131296688;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296688);
                            if (linearLayout2 != null) {
                                missingId = 2131296959;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296959);
                                if (textView != null) {
                                    missingId = 2131296964;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296964);
                                    if (textView2 != null) {
                                        missingId = 2131296966;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296966);
                                        if (textView3 != null) {
                                            missingId = 2131296967;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296967);
                                            if (textView4 != null) {
                                                missingId = 2131296968;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296968);
                                                if (textView5 != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // bind receives just the root view.
                                                    return ConnectTypeBinding.bind(inflate);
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
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and itself throws Resources.NotFoundException if the ID is unknown to these resources.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
