/*
 * A Kotlin function-reference object that inflates one layout and builds a PadSetSmsHelpBinding
 * from it. invoke checks, in a fixed order, that nine ImageView and nine TextView children are
 * present. The first one missing ends the chain, and its resource name goes into a
 * NullPointerException. Only the root ConstraintLayout and the first ImageView reach the binding,
 * so the other sixteen lookups act purely as presence checks. The ID chain is the one
 * PhoneSetSmsHelpInflater walks, apart from the layout and three extra image IDs checked here.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PadSetSmsHelpBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PadSetSmsHelpInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared, stateless instance. Arity 1 matches the single LayoutInflater argument that invoke
     * accepts.
     */
    public static final PadSetSmsHelpInflater INFLATER = new PadSetSmsHelpInflater(1, PadSetSmsHelpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityPadSetSmsHelpBinding;", 0);

    public PadSetSmsHelpInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Throws before inflating when the inflater is null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the layout's root detached, so the later
        // cast to ConstraintLayout applies to that root itself.
        View inflate = layoutInflater.inflate(2131492906, (ViewGroup) null, false);
        // missingId is set to each ID just before it is looked up. When any lookup returns null
        // and control falls out of the nested ifs, it still names that first missing child.
        int missingId = 2131296638;
        // Kept because it is the only child handed to the binding; each later lookup is only
        // checked for null.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296638);
        if (imageView != null) {
            // Example: if 2131296645 is absent, missingId already holds it when its lookup returns
            // null. The error then names that view, and the IDs after it are never checked.
            missingId = 2131296645;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296645);
            if (imageView2 != null) {
                missingId = 2131296646;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296646);
                if (imageView3 != null) {
                    missingId = 2131296647;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296647);
                    if (imageView4 != null) {
                        missingId = 2131296648;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296648);
                        if (imageView5 != null) {
                            missingId = 2131296649;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296649);
                            if (imageView6 != null) {
                                missingId = 2131296650;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296650);
                                if (imageView7 != null) {
                                    missingId = 2131296651;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296651);
                                    if (imageView8 != null) {
                                        missingId = 2131296654;
                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296654);
                                        if (imageView9 != null) {
                                            // The text lookups start only after all nine images
                                            // are found. Their IDs run consecutively from
                                            // 2131297116 to 2131297123, then jump to 2131297128.
                                            missingId = 2131297116;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297116);
                                            if (textView != null) {
                                                missingId = 2131297117;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297117);
                                                if (textView2 != null) {
                                                    missingId = 2131297118;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297118);
                                                    if (textView3 != null) {
                                                        missingId = 2131297119;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297119);
                                                        if (textView4 != null) {
                                                            missingId = 2131297120;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297120);
                                                            if (textView5 != null) {
                                                                missingId = 2131297121;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297121);
                                                                if (textView6 != null) {
                                                                    missingId = 2131297122;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297122);
                                                                    if (textView7 != null) {
                                                                        missingId = 2131297123;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131297123);
                                                                        if (textView8 != null) {
                                                                            missingId = 2131297128;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131297128);
                                                                            if (textView9 != null) {
                                                                                // Reached only when all eighteen children exist; the
                                                                                // binding receives the root and the first image.
                                                                                return new PadSetSmsHelpBinding((ConstraintLayout) inflate, imageView);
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
        // missingId names the first child whose lookup failed, and getResourceName turns it into a
        // readable name. If the ID cannot be resolved, getResourceName throws
        // Resources.NotFoundException instead. Either way invoke never returns null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
