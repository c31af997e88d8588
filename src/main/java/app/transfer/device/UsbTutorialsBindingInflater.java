/*
 * Wraps the USB tutorial binding's inflate step as a one-argument function object shared through
 * INSTANCE. invoke inflates a fixed layout with no parent. Before binding, it checks one by one
 * that each of 28 required child views is present, and keeps in id the resource id of the view
 * being checked. If every lookup succeeds, the inflated root goes to UsbTutorialsBinding.bind. The
 * first missing view stops the chain, and its resource name is reported in a NullPointerException.
 */
package app.transfer.device;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import databinding.UsbTutorialsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;




public final class UsbTutorialsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance. The arguments tell the FunctionReferenceImpl base that this object
     * stands for the one-argument inflate method on UsbTutorialsBinding, with the given descriptor
     * string and flags set to 0.
     */
    public static final UsbTutorialsBindingInflater INSTANCE = new UsbTutorialsBindingInflater(1, UsbTutorialsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/UsbTutorialsActivityBinding;", 0);

    /**
     * Passes arity, owner class, method name, descriptor and flags straight to the
     * function-reference base; this class stores nothing of its own.
     */
    public UsbTutorialsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes this cast but is rejected by the following check under the
        // parameter name p0; an argument of any other type throws ClassCastException here first.
        LayoutInflater inflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The null parent and attachToRoot false mean the returned view is the layout's own root
        // and is not added to any existing hierarchy.
        View view = inflater.inflate(2131493062, null, false);
        // id is reassigned before every lookup, so whichever check fails, id still holds the id
        // that was not found; the error path after the chain depends on this.
        int id = 2131296570;
        // Only this first result is kept in a local, and even it serves only as a presence test;
        // the binding itself is built by bind from the root view.
        ImageButton dismissButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (dismissButton != null) {
            id = 2131296583;
            // The next eight lookups expect ImageView children; each test is a plain null check on
            // the lookup result.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = 2131296584;
                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                    id = 2131296585;
                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                        id = 2131296586;
                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = 2131296587;
                            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                id = 2131296588;
                                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = 2131296589;
                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = 2131296590;
                                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                            id = 2131296971;
                                            // Fourteen TextView lookups follow. The ids in this
                                            // run are not all consecutive, so each value must
                                            // match its view in the layout exactly.
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = 2131296972;
                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = 2131296973;
                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = 2131296974;
                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                            id = 2131296975;
                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                id = 2131296976;
                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = 2131296977;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = 2131296978;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = 2131296979;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                id = 2131296980;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                    id = 2131296982;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                        id = 2131296983;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                            id = 2131296984;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                id = 2131296989;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                    id = 2131297153;
                                                                                                    // The last five lookups are untyped: these children
                                                                                                    // only have to exist, whatever their view class.
                                                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                        id = 2131297155;
                                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                            id = 2131297156;
                                                                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                id = 2131297157;
                                                                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                    id = 2131297158;
                                                                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                        // Reached only when all 28 lookups returned
                                                                                                                        // non-null; any failed check falls out through the
                                                                                                                        // closing braces to the error path below.
                                                                                                                        return UsbTutorialsBinding.bind(view);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the second lookup, the first ImageView, returns null, id still holds the
        // value assigned just before it, so the message names that view. getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        String resourceName = view.getResources().getResourceName(id);
        // The message joins a fixed prefix with the full package:type/entry name that
        // getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
