/*
 * Inflates the choose-function layout with no parent and checks its six required child views
 * before building ChooseFunctionBinding through bind. INSTANCE is a Kotlin function reference to
 * the binding's inflate and is invoked with a LayoutInflater. A missing view ends in a
 * NullPointerException that names its resource.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ChooseFunctionBinding;

public final class FragmentChooseFunctionInflater extends FunctionReferenceImpl implements Function1 {
    public static final FragmentChooseFunctionInflater INSTANCE = new FragmentChooseFunctionInflater(1, ChooseFunctionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentChooseFunctionBinding;", 0);

    public FragmentChooseFunctionInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null root with attachToRoot false leaves the new view unattached, so no parent layout
        // params are applied here.
        View inflate = layoutInflater.inflate(2131492954, null, false);
        // i2 is updated before each lookup, so when the chain stops at a null the message names
        // that view's id. The three TextViews are only checked for presence.
        int i2 = 2131296570;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
        if (imageButton != null) {
            i2 = 2131296829;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296829);
            if (linearLayout != null) {
                i2 = 2131296887;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296887);
                if (linearLayout2 != null) {
                    i2 = 2131296961;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296961)) != null) {
                        i2 = 2131297052;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297052)) != null) {
                            i2 = 2131297127;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131297127)) != null) {
                                // Reaching this line means every required child was found.
                                return ChooseFunctionBinding.bind(inflate);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
