/*
 * Inflates the choose-item list layout and places its required children in a
 * FragmentChooseItemRvBinding, failing at once if any of them is absent. INSTANCE is the shared
 * function object, and g takes a LayoutInflater and performs the whole inflate.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.FragmentChooseItemRvBinding;

public final class ChooseItemRvInflater extends v3.g_2 implements u3.l_2 {
    public static final ChooseItemRvInflater INSTANCE = new ChooseItemRvInflater(1, FragmentChooseItemRvBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentChooseItemRvBinding;", 0);

    public ChooseItemRvInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // u3.l_2
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        v3.h_2.e(layoutInflater, "p0");
        // The layout is inflated with no parent and is not attached, so no parent layout params
        // apply here.
        View inflate = layoutInflater.inflate(2131492956, null, false);
        // i2 always holds the id being checked. The checks run in order and stop at the first
        // null, so the exception names exactly the first missing view.
        int i2 = 2131296420;
        ConstraintLayout constraintLayout = (ConstraintLayout) A.e_2.g(inflate, 2131296420);
        if (constraintLayout != null) {
            i2 = 2131296662;
            // The animation view is only checked for presence; it is not stored in the binding.
            if (((LottieAnimationView) A.e_2.g(inflate, 2131296662)) != null) {
                i2 = 2131296831;
                RecyclerView recyclerView = (RecyclerView) A.e_2.g(inflate, 2131296831);
                if (recyclerView != null) {
                    return new FragmentChooseItemRvBinding((ConstraintLayout) inflate, constraintLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
