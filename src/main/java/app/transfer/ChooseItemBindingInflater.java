/*
 * Inflates the item-choice layout and returns it bound as ChooseFolderBinding, wrapped as a
 * one-argument Kotlin function object reached through INSTANCE. invoke looks up nine required
 * child views in a fixed order before calling ChooseFolderBinding.bind on the root. If any view is
 * absent, it throws a NullPointerException naming the resource of the first missing view.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import databinding.ChooseFolderBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChooseItemBindingInflater extends FunctionReferenceImpl implements Function1 {
	// Shared stateless instance; the arity, name and signature string are the metadata
	// FunctionReferenceImpl keeps about the referenced inflate function.
	public static final ChooseItemBindingInflater INSTANCE = new ChooseItemBindingInflater(1, ChooseFolderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentChooseItemBinding;", 0);

	// Inflates the layout and binds the required child views; fails with the id of the first missing one.
	@Override
	public final Object invoke(Object p0) {
		LayoutInflater layoutInflater = (LayoutInflater) p0;
		Intrinsics.checkNotNullParameter(layoutInflater, "p0");
		// Inflated with no parent and not attached, leaving placement of the root to the caller.
		View root = layoutInflater.inflate(2131492955, null, false);
		// Each id is stored in missingId before its lookup, so a null result leaves it naming that
		// view. For example, if the two buttons are found but the first layout is not, the message
		// names the third id.
		int missingId = 2131296373;
		AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296373);
		if (appCompatButton != null) {
			missingId = 2131296374;
			ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, 2131296374);
			if (imageButton != null) {
				missingId = 2131296420;
				ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296420);
				if (constraintLayout != null) {
					missingId = 2131296435;
					if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296435) != null) {
						missingId = 2131296570;
						ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(root, 2131296570);
						if (imageButton2 != null) {
							missingId = 2131296662;
							if ((LottieAnimationView) ViewBindings.findChildViewById(root, 2131296662) != null) {
								missingId = 2131296934;
								TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131296934);
								if (tabLayout != null) {
									missingId = 2131297066;
									TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131297066);
									if (textView != null) {
										missingId = 2131297159;
										ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, 2131297159);
										if (viewPager != null) {
											// Reached only when all nine views exist, including
											// the tab layout and pager that
											// ChooseFolderSetupContinuation later reads through
											// the binding.
											return ChooseFolderBinding.bind(root);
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
		// resources would throw Resources.NotFoundException instead.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public ChooseItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
