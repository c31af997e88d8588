/*
 * A Kotlin function-reference object that inflates the privacy policy layout into a
 * PrivacyBinding. invoke looks up four required children in order: a CheckBox, a TextView, a
 * LinearLayout and another TextView. It throws a NullPointerException naming the first one that is
 * absent. Unlike the SMS help inflaters, it passes every child it checks on to the binding.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.PrivacyBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyInflater extends FunctionReferenceImpl implements Function1 {
    public static final PrivacyPolicyInflater INFLATER = new PrivacyPolicyInflater(1, PrivacyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityPrivacyPolicyBinding;", 0);

    public PrivacyPolicyInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false gives back the root itself, detached, which is
        // then cast to ConstraintLayout.
        View inflate = layoutInflater.inflate(2131492908, (ViewGroup) null, false);
        // Set to each ID right before its lookup. If, say, the LinearLayout 2131296678 is missing,
        // missingId holds that value when the nested ifs fall through.
        int missingId = 2131296370;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131296370);
        if (checkBox != null) {
            missingId = 2131296371;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296371);
            if (textView != null) {
                missingId = 2131296678;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296678);
                if (linearLayout != null) {
                    missingId = 2131297052;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297052);
                    if (textView2 != null) {
                        return new PrivacyBinding((ConstraintLayout) inflate, checkBox, textView, linearLayout, textView2);
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
