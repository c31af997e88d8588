package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TransferDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared function reference that inflates the data-transfer layout and builds TransferDataBinding
 * from a LayoutInflater.
 */
public final class OldPhoneTransferDataInflater extends FunctionReferenceImpl implements Function1 {
    public static final OldPhoneTransferDataInflater INFLATER = new OldPhoneTransferDataInflater(1, TransferDataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentOldPhoneTransferDataBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(2131492962, (ViewGroup) null, false);
        // i tracks the id of the current lookup. When a lookup returns null, the chain stops and i
        // names that view in the exception.
        int i = 2131296365;
        ImageButton imageButton = (ImageButton) A.e_2.g(inflate, 2131296365);
        if (imageButton != null) {
            i = 2131296376;
            AppCompatButton appCompatButton = (AppCompatButton) A.e_2.g(inflate, 2131296376);
            if (appCompatButton != null) {
                i = 2131296420;
                ConstraintLayout constraintLayout = (ConstraintLayout) A.e_2.g(inflate, 2131296420);
                if (constraintLayout != null) {
                    i = 2131296439;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) A.e_2.g(inflate, 2131296439);
                    if (constraintLayout2 != null) {
                        i = 2131296570;
                        ImageButton imageButton2 = (ImageButton) A.e_2.g(inflate, 2131296570);
                        if (imageButton2 != null) {
                            i = 2131296580;
                            // This image, the animation view and the TextView that follows the
                            // recycler are required to exist, but they are not passed into the
                            // binding.
                            ImageView imageView = (ImageView) A.e_2.g(inflate, 2131296580);
                            if (imageView != null) {
                                i = 2131296662;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) A.e_2.g(inflate, 2131296662);
                                if (lottieAnimationView != null) {
                                    i = 2131296854;
                                    RecyclerView recyclerView = (RecyclerView) A.e_2.g(inflate, 2131296854);
                                    if (recyclerView != null) {
                                        i = 2131296991;
                                        TextView textView = (TextView) A.e_2.g(inflate, 2131296991);
                                        if (textView != null) {
                                            i = 2131297063;
                                            TextView textView2 = (TextView) A.e_2.g(inflate, 2131297063);
                                            if (textView2 != null) {
                                                i = 2131297064;
                                                TextView textView3 = (TextView) A.e_2.g(inflate, 2131297064);
                                                if (textView3 != null) {
                                                    // The inflated root must be a ConstraintLayout, or
                                                    // the cast throws ClassCastException.
                                                    return new TransferDataBinding((ConstraintLayout) inflate, imageButton, appCompatButton, constraintLayout, imageButton2, recyclerView, textView2, textView3);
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
        // Thrown as NullPointerException naming the first missing id. Later ids are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public OldPhoneTransferDataInflater(int i, Class cls, String str, String str2, int i5) {
        super(i, cls, str, str2, i5);
    }
}
