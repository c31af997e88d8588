/*
 * A Kotlin function-reference object that inflates one layout and builds a PhoneSetSmsHelpBinding
 * from it. invoke checks, in a fixed order, that six ImageView and nine TextView children exist.
 * It throws a NullPointerException naming the first one that is missing. Only the root
 * ConstraintLayout and the first ImageView are passed to the binding, so the other lookups serve
 * purely as presence checks. The ID chain is the one PadSetSmsHelpInflater walks minus three image
 * IDs, under a different layout.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PhoneSetSmsHelpBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneSetSmsHelpInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared instance; its arity of 1 matches the single LayoutInflater argument.
     */
    public static final PhoneSetSmsHelpInflater INFLATER = new PhoneSetSmsHelpInflater(1, PhoneSetSmsHelpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityPhoneSetSmsHelpBinding;", 0);

    public PhoneSetSmsHelpInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Throws before inflating if the inflater is null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the inflated root itself, detached, which
        // is what the ConstraintLayout cast below relies on.
        View inflate = layoutInflater.inflate(2131492907, (ViewGroup) null, false);
        // Updated to each ID just before its lookup. On the first null result it still names that
        // child when control drops out of the nested ifs.
        int missingId = 2131296638;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296638);
        if (imageView != null) {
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
                            // The image chain jumps from 2131296648 straight to 2131296654. If the
                            // first five images are found and 2131296654 is missing, the error
                            // names it.
                            missingId = 2131296654;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296654);
                            if (imageView6 != null) {
                                // Text lookups begin only after all six images are found.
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
                                                                    // Reached only when all fifteen children exist; the
                                                                    // binding takes the root and the first image.
                                                                    return new PhoneSetSmsHelpBinding((ConstraintLayout) inflate, imageView);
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
        // Reached with missingId on the first failed lookup, for example 2131297116 when every
        // image exists but that text view does not. getResourceName throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
