package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentChooseFunctionBinding;

public final class FragmentChooseFunctionInflater extends v3.g_2 implements u3.l_2 {
    public static final FragmentChooseFunctionInflater INSTANCE = new FragmentChooseFunctionInflater(1, FragmentChooseFunctionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentChooseFunctionBinding;", 0);

    public FragmentChooseFunctionInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // u3.l_2
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        v3.h_2.e(layoutInflater, "p0");
        // Inflated without a parent, so no container's layout params apply. The root must be a
        // ConstraintLayout, or the cast that builds the binding throws.
        View inflate = layoutInflater.inflate(2131492954, null, false);
        // i2 moves to each id before its lookup, so the exception names the first missing view.
        // The three TextViews are checked for presence only and are not kept in the binding.
        int i2 = 2131296570;
        ImageButton imageButton = (ImageButton) A.e_2.g(inflate, 2131296570);
        if (imageButton != null) {
            i2 = 2131296829;
            LinearLayout linearLayout = (LinearLayout) A.e_2.g(inflate, 2131296829);
            if (linearLayout != null) {
                i2 = 2131296887;
                LinearLayout linearLayout2 = (LinearLayout) A.e_2.g(inflate, 2131296887);
                if (linearLayout2 != null) {
                    i2 = 2131296961;
                    if (((TextView) A.e_2.g(inflate, 2131296961)) != null) {
                        i2 = 2131297052;
                        if (((TextView) A.e_2.g(inflate, 2131297052)) != null) {
                            i2 = 2131297127;
                            if (((TextView) A.e_2.g(inflate, 2131297127)) != null) {
                                return new FragmentChooseFunctionBinding((ConstraintLayout) inflate, imageButton, linearLayout, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
