/*
 * Inflates the discovery layout and returns a WifiFragmentBinding for it, exposed as a Kotlin
 * one-argument function reference from LayoutInflater to binding. invoke inflates without a
 * parent, then checks fifteen required child views by ID, among them a CircleWaveView, a
 * RecyclerView and several text, image and layout views, nesting each check inside the previous
 * one. WifiFragmentBinding.bind is called on the root only when every lookup succeeds; otherwise
 * the first absent ID is named in a NullPointerException. The other binding inflaters in this
 * package follow the same pattern with their own layouts and ID lists, so a layout change must be
 * matched by the ID list here.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.WifiFragmentBinding;

import com.motorola.lmsaappclient.view.CircleWaveView;

public final class DiscoveryBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared singleton handed to code that wants a LayoutInflater-to-binding function; the
     * constructor arguments are reference metadata (arity 1, owner, name, JVM signature, flags 0)
     * kept by the Kotlin runtime, and invoke does not consult them.
     */
    public static final DiscoveryBindingInflater INFLATER = new DiscoveryBindingInflater(1, WifiFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentDiscoveryBinding;", 0);

    public DiscoveryBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot false with a null parent returns the layout's own root, unattached, which
        // is what the binding wraps.
        View inflate = layoutInflater.inflate(2131492959, (ViewGroup) null, false);
        // Seeded with the first ID and advanced before each lookup, so at the throw it names the
        // view whose lookup failed; when all fifteen are found it is never read.
        int missingId = 2131296407;
        // The cast requires the layout to declare a CircleWaveView, or a subclass of it, for this
        // ID.
        CircleWaveView circleWaveView = (CircleWaveView) ViewBindings.findChildViewById(inflate, 2131296407);
        if (circleWaveView != null) {
            missingId = 2131296470;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296470);
            if (linearLayout != null) {
                missingId = 2131296538;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296538);
                if (frameLayout != null) {
                    missingId = 2131296570;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
                    if (imageButton != null) {
                        missingId = 2131296580;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296580);
                        if (imageView != null) {
                            missingId = 2131296592;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296592);
                            if (imageView2 != null) {
                                missingId = 2131296670;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296670);
                                if (linearLayout2 != null) {
                                    missingId = 2131296855;
                                    // Only presence and type are checked; nothing is configured on
                                    // the RecyclerView here.
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296855);
                                    if (recyclerView != null) {
                                        missingId = 2131296988;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296988);
                                        if (textView != null) {
                                            missingId = 2131297052;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297052);
                                            if (textView2 != null) {
                                                missingId = 2131297073;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297073);
                                                if (textView3 != null) {
                                                    missingId = 2131297087;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297087);
                                                    if (textView4 != null) {
                                                        missingId = 2131297091;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297091);
                                                        if (textView5 != null) {
                                                            missingId = 2131297110;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297110);
                                                            if (textView6 != null) {
                                                                missingId = 2131297127;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297127);
                                                                if (textView7 != null) {
                                                                    // Reached only with all fifteen views present; bind
                                                                    // is given just the root.
                                                                    return WifiFragmentBinding.bind(inflate);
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
        // Builds the message from the resource entry name of missingId; for example, a failed
        // RecyclerView lookup reports that view's name instead of the raw integer.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
