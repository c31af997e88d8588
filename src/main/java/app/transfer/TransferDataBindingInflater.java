/*
 * Inflates the transfer-data layout and builds its binding by hand, exposed as a singleton
 * function reference usable wherever a function from LayoutInflater to the binding is expected.
 * invoke looks up nineteen required child views in a fixed order, each nested inside the success
 * branch of the one before. The first lookup that returns null stops the chain and leads to a
 * single exception naming that view. When all succeed, fifteen of the views plus the root go to
 * the binding's constructor.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.motorola.lmsaappclient.R;
import databinding.FragmentTransferDataBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TransferDataBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final TransferDataBindingInflater inflater = new TransferDataBindingInflater(1, FragmentTransferDataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentTransferDataBinding;", 0);

    public TransferDataBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // With a null parent and attachToRoot false, inflate returns the layout's own root. That
        // root is the view searched below and is cast to ConstraintLayout for the constructor.
        View inflate = p0.inflate(R.layout.fragment_transfer_data, null, false);
        // i always holds the ID of the view being looked up, set just before each lookup, so the
        // error path reports exactly the first missing view. For example, if both buttons are
        // found but the first layout is not, i still holds that layout's ID when the chain stops.
        int i = 2131296368;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296368);
        if (appCompatButton != null) {
            i = 2131296378;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296378);
            if (appCompatButton2 != null) {
                i = 2131296416;
                // Two layouts follow, and both must be present for the chain to continue.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296416);
                if (constraintLayout != null) {
                    i = 2131296418;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296418);
                    if (constraintLayout2 != null) {
                        i = 2131296570;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
                        if (imageButton != null) {
                            i = 2131296641;
                            // The animation view is cast to a Lottie view, so the layout needs
                            // that library's view class when it is inflated.
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131296641);
                            if (lottieAnimationView != null) {
                                i = 2131296656;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296656);
                                if (imageView != null) {
                                    i = 2131296657;
                                    // These two image lookups only confirm that the views exist;
                                    // their references are not passed to the constructor.
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296657)) != null) {
                                        i = 2131296658;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296658)) != null) {
                                            i = 2131296859;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296859);
                                            if (recyclerView != null) {
                                                i = 2131297129;
                                                // Seven text views are kept, in order, as textView
                                                // to textView7. The constructor takes them by
                                                // position, so reordering these lookups would put
                                                // the wrong view into a field.
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297129);
                                                if (textView != null) {
                                                    i = 2131297130;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297130);
                                                    if (textView2 != null) {
                                                        i = 2131297132;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297132);
                                                        if (textView3 != null) {
                                                            i = 2131297133;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297133);
                                                            if (textView4 != null) {
                                                                i = 2131297134;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297134);
                                                                if (textView5 != null) {
                                                                    i = 2131297135;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297135);
                                                                    if (textView6 != null) {
                                                                        i = 2131297136;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297136);
                                                                        if (textView7 != null) {
                                                                            i = 2131297137;
                                                                            // The last two text views are required but, like the
                                                                            // two images above, are not kept.
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131297137)) != null) {
                                                                                i = 2131297138;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131297138)) != null) {
                                                                                    // Arguments go in the constructor's parameter order:
                                                                                    // root, the two buttons, the two layouts, the image
                                                                                    // button, the animation view, the image, the list,
                                                                                    // then the seven text views.
                                                                                    return new FragmentTransferDataBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, constraintLayout, constraintLayout2, imageButton, lottieAnimationView, imageView, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Any null lookup falls through all the nested branches to this point, so no partial
        // binding is ever returned. getResourceName turns the stored ID into its readable name for
        // the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
