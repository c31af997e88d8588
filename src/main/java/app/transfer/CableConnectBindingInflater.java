/*
 * Turns a LayoutInflater into the cable-connect screen's view binding, wrapped as a one-argument
 * Kotlin function object so INSTANCE can be passed wherever an inflater-to-binding function is
 * expected. invoke inflates the layout and checks, in a fixed order, that each required child view
 * exists. Only when every check passes does it hand the root to CableConnectBinding.bind. If a
 * view is absent, it throws a NullPointerException whose message carries that view's resource
 * name.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import databinding.CableConnectBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CableConnectBindingInflater extends FunctionReferenceImpl implements Function1 {
	// Single shared instance with no state of its own; arity 1 and the name and signature strings
	// are the metadata FunctionReferenceImpl keeps to describe the referenced inflate function.
	public static final CableConnectBindingInflater INSTANCE = new CableConnectBindingInflater(1, CableConnectBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentCableConnectBinding;", 0);

	// Inflates the layout and binds the required child views; fails with the id of the first missing one.
	@Override
	public final Object invoke(Object p0) {
		LayoutInflater layoutInflater = (LayoutInflater) p0;
		Intrinsics.checkNotNullParameter(layoutInflater, "p0");
		// A null parent with attachToRoot false returns the layout's own root, not attached to
		// anything, so the caller decides where it goes.
		View root = layoutInflater.inflate(2131492952, null, false);
		// missingId is advanced just before each lookup, so a failed check already holds the right
		// id. For example, if the first lookup finds its view and the second returns null, the
		// message names the second id.
		int missingId = 2131296570;
		ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, 2131296570);
		if (imageButton != null) {
			missingId = 2131296582;
			if ((LottieAnimationView) ViewBindings.findChildViewById(root, 2131296582) != null) {
				missingId = 2131296591;
				if ((ImageView) ViewBindings.findChildViewById(root, 2131296591) != null) {
					missingId = 2131296959;
					if ((TextView) ViewBindings.findChildViewById(root, 2131296959) != null) {
						missingId = 2131296964;
						if ((TextView) ViewBindings.findChildViewById(root, 2131296964) != null) {
							missingId = 2131296969;
							TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131296969);
							if (textView != null) {
								missingId = 2131297049;
								TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131297049);
								if (textView2 != null) {
									missingId = 2131297073;
									TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131297073);
									if (textView3 != null) {
										// Reached only when all eight lookups found a view; the
										// lookups above test presence only.
										return CableConnectBinding.bind(root);
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric id into a readable package:type/entry name for the
		// message; an id the resources don't know would raise Resources.NotFoundException instead.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Passes the reference metadata straight to FunctionReferenceImpl; only INSTANCE above calls
	// this.
	public CableConnectBindingInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
