/*
 * Inflates the brand-choice layout and returns its view binding, exposed as a one-argument Kotlin
 * function object through INSTANCE. invoke checks, in a fixed order, that nine required child
 * views are present before calling ChooseBrandBinding.bind on the root. If any view is absent, it
 * stops at the first one and throws a NullPointerException naming that view's resource.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import databinding.ChooseBrandBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChooseBrandBindingInflater extends FunctionReferenceImpl implements Function1 {
	// Stateless shared instance; the arity, name and signature string are the metadata
	// FunctionReferenceImpl keeps about the referenced inflate function.
	public static final ChooseBrandBindingInflater INSTANCE = new ChooseBrandBindingInflater(1, ChooseBrandBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentChooseBrandBinding;", 0);

	// Inflates the layout and binds the required child views; fails with the id of the first missing one.
	@Override
	public final Object invoke(Object p0) {
		LayoutInflater layoutInflater = (LayoutInflater) p0;
		Intrinsics.checkNotNullParameter(layoutInflater, "p0");
		// Inflated without a parent and not attached, so the caller owns where the returned root
		// is placed.
		View root = layoutInflater.inflate(2131492953, null, false);
		// missingId always holds the id about to be looked up. The first null lookup leaves it
		// pointing at that view, so the error names exactly the view that broke the chain.
		int missingId = 2131296380;
		ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296380);
		if (constraintLayout != null) {
			missingId = 2131296381;
			ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296381);
			if (constraintLayout2 != null) {
				missingId = 2131296382;
				ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296382);
				if (constraintLayout3 != null) {
					missingId = 2131296570;
					ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, 2131296570);
					if (imageButton != null) {
						missingId = 2131296671;
						if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296671) != null) {
							missingId = 2131296963;
							if ((TextView) ViewBindings.findChildViewById(root, 2131296963) != null) {
								missingId = 2131297082;
								if ((TextView) ViewBindings.findChildViewById(root, 2131297082) != null) {
									missingId = 2131297084;
									if ((TextView) ViewBindings.findChildViewById(root, 2131297084) != null) {
										missingId = 2131297107;
										if ((TextView) ViewBindings.findChildViewById(root, 2131297107) != null) {
											// Reached only when all nine views exist; the lookups
											// above only test presence.
											return ChooseBrandBinding.bind(root);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The numeric id becomes a readable resource name for the message; an id unknown to the
		// resources would throw Resources.NotFoundException here instead.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public ChooseBrandBindingInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
