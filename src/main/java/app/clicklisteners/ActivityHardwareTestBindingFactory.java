/*
 * Kotlin function reference standing in for ActivityHardwareTestBinding.inflate. invoke() inflates
 * a fixed layout without a parent and looks up seven child views by ID in a fixed order. If all
 * are present, it builds the binding from the root and five of them; otherwise it throws a
 * NullPointerException naming the first view it failed to find.
 */
package app.clicklisteners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.motorola.lmsaappclient.databinding.ActivityHardwareTestBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHardwareTestBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared single instance. The constructor arguments only describe the referenced
     * inflate(LayoutInflater) method; invoke() below does the actual work.
     */
    public static final ActivityHardwareTestBindingFactory FACTORY = new ActivityHardwareTestBindingFactory(1, ActivityHardwareTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityHardwareTestBinding;", 0);

    public ActivityHardwareTestBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With no parent and attachToRoot false, the inflated root comes back detached. The cast
        // at the return assumes that root is a ConstraintLayout.
        View root = layoutInflater.inflate(2131492900, null, false);
        // Tracks the view currently being looked up, for the error message
        int missingId = 2131296638;
        // Each lookup runs only if the previous one succeeded. When control falls out of the nest,
        // missingId therefore holds the ID of the first lookup that returned null.
        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(root, 2131296638);
        if (firstImageView != null) {
            missingId = 2131296642;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(root, 2131296642);
            if (secondImageView != null) {
                missingId = 2131296856;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296856);
                if (recyclerView != null) {
                    missingId = 2131296872;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131296872);
                    if (scrollView != null) {
                        missingId = 2131297058;
                        // This TextView and the one checked below only have to exist; neither is
                        // passed to the binding.
                        if ((TextView) ViewBindings.findChildViewById(root, 2131297058) != null) {
                            missingId = 2131297067;
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131297067);
                            if (textView != null) {
                                missingId = 2131297072;
                                if ((TextView) ViewBindings.findChildViewById(root, 2131297072) != null) {
                                    return new ActivityHardwareTestBinding((ConstraintLayout) root, firstImageView, secondImageView, recyclerView, scrollView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. Resources.getResourceName throws NotFoundException
        // if the ID has no name, which would replace the NullPointerException below.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
