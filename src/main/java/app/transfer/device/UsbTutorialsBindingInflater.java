package app.transfer.device;

import databinding.UsbTutorialsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import function.ChannelConsumer;

import v3.g_2;
import v3.h_2;

/**
 * Function object that inflates the USB tutorials layout and fails fast when any expected child
 * view is absent.
 */
public final class UsbTutorialsBindingInflater extends g_2 implements ChannelConsumer {
    /**
     * Single shared instance. The arguments describe the bound inflate method, which takes one
     * LayoutInflater argument.
     */
    public static final UsbTutorialsBindingInflater INSTANCE = new UsbTutorialsBindingInflater(1, UsbTutorialsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/UsbTutorialsActivityBinding;", 0);

    public UsbTutorialsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        h_2.e(inflater, "p0");
        // Inflated without a parent and not attached to one.
        View view = inflater.inflate(2131493062, null, false);
        // id always holds the view being checked, so when a check fails the exception below names
        // the first missing child.
        int id = 2131296570;
        // The dismiss button is the only child kept in the binding. All later lookups only confirm
        // presence.
        ImageButton dismissButton = (ImageButton) ViewFinder.findChild(view, id);
        if (dismissButton != null) {
            id = 2131296583;
            // Image children are checked in a fixed order, and each must be found before the next
            // is looked up.
            if ((ImageView) ViewFinder.findChild(view, id) != null) {
                id = 2131296584;
                if ((ImageView) ViewFinder.findChild(view, id) != null) {
                    id = 2131296585;
                    if ((ImageView) ViewFinder.findChild(view, id) != null) {
                        id = 2131296586;
                        if ((ImageView) ViewFinder.findChild(view, id) != null) {
                            id = 2131296587;
                            if ((ImageView) ViewFinder.findChild(view, id) != null) {
                                id = 2131296588;
                                if ((ImageView) ViewFinder.findChild(view, id) != null) {
                                    id = 2131296589;
                                    if ((ImageView) ViewFinder.findChild(view, id) != null) {
                                        id = 2131296590;
                                        if ((ImageView) ViewFinder.findChild(view, id) != null) {
                                            id = 2131296971;
                                            // Text children follow the same rule. Reordering these
                                            // checks changes which missing id is reported first.
                                            if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                id = 2131296972;
                                                if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                    id = 2131296973;
                                                    if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                        id = 2131296974;
                                                        if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                            id = 2131296975;
                                                            if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                id = 2131296976;
                                                                if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                    id = 2131296977;
                                                                    if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                        id = 2131296978;
                                                                        if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                            id = 2131296979;
                                                                            if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                                id = 2131296980;
                                                                                if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                                    id = 2131296982;
                                                                                    if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                                        id = 2131296983;
                                                                                        if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                                            id = 2131296984;
                                                                                            if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                                                id = 2131296989;
                                                                                                if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                                                    id = 2131297153;
                                                                                                    // These children are checked for presence only, with
                                                                                                    // no cast.
                                                                                                    if (ViewFinder.findChild(view, id) != null) {
                                                                                                        id = 2131297155;
                                                                                                        if (ViewFinder.findChild(view, id) != null) {
                                                                                                            id = 2131297156;
                                                                                                            if (ViewFinder.findChild(view, id) != null) {
                                                                                                                id = 2131297157;
                                                                                                                if (ViewFinder.findChild(view, id) != null) {
                                                                                                                    id = 2131297158;
                                                                                                                    if (ViewFinder.findChild(view, id) != null) {
                                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                                        // must be a ConstraintLayout, or the cast throws.
                                                                                                                        return new UsbTutorialsBinding((ConstraintLayout) view, dismissButton);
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

        // Any failed lookup ends here, with the resource name of the id that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
