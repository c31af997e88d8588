/*
 * Inflates the old-phone transfer-data layout into a TransferDataBinding after confirming that all
 * eleven views the binding requires are present. The shared INFLATER instance is a one-argument
 * function over LayoutInflater. The nested checks run in a fixed order, so a failure reports the
 * first missing view rather than failing later inside bind.
 */
package app.transfer;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.TransferDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OldPhoneTransferDataInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A single instance is enough because invoke keeps nothing between calls; the signature string
     * is only metadata for the function reference.
     */
    public static final OldPhoneTransferDataInflater INFLATER = new OldPhoneTransferDataInflater(1, TransferDataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/TransferDataBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated without a parent or attachment, so the root's layout params come from whoever
        // adds it later.
        View inflate = p0.inflate(2131492962, (ViewGroup) null, false);
        // Before each lookup, i is set to the id about to be checked, so at the throw it holds the
        // id of the first child that returned null.
        int i = 2131296365;
        // The checks cover two image buttons, a button, two constraint layouts, an image view, a
        // Lottie animation view, a recycler view and three text views; each cast throws
        // ClassCastException if the view with that id has another type.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296365);
        if (imageButton != null) {
            i = 2131296376;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296376);
            if (appCompatButton != null) {
                i = 2131296420;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296420);
                if (constraintLayout != null) {
                    i = 2131296439;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296439);
                    if (constraintLayout2 != null) {
                        i = 2131296570;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296570);
                        if (imageButton2 != null) {
                            i = 2131296580;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296580);
                            if (imageView != null) {
                                i = 2131296662;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131296662);
                                if (lottieAnimationView != null) {
                                    i = 2131296854;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296854);
                                    if (recyclerView != null) {
                                        i = 2131296991;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296991);
                                        if (textView != null) {
                                            i = 2131297063;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297063);
                                            if (textView2 != null) {
                                                i = 2131297064;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297064);
                                                if (textView3 != null) {
                                                    // Reached only when every lookup has succeeded; bind
                                                    // receives the same inflated root.
                                                    return TransferDataBinding.bind(inflate);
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
        String resourceName = inflate.getResources().getResourceName(i);
        // Reports the missing view by its resource name, which getResourceName resolves from the
        // id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The arguments pass unchanged to FunctionReferenceImpl: arity, owning class, function name,
     * JVM signature and flags.
     */
    public OldPhoneTransferDataInflater(int i, Class cls, String str, String str2, int i5) {
        super(i, cls, str, str2, i5);
    }
}
