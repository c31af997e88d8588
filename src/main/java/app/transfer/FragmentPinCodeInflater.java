/*
 * Inflates the PIN-code layout and collects its required child views into a
 * FragmentPinCodeBinding: the root, a button, a text field, an image button and one text view.
 * INSTANCE is the shared function object, and g, given a LayoutInflater, performs the inflate.
 */
package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentPinCodeBinding;

public final class FragmentPinCodeInflater extends v3.g_2 implements u3.l_2 {
    public static final FragmentPinCodeInflater INSTANCE = new FragmentPinCodeInflater(1, FragmentPinCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentPinCodeBinding;", 0);

    public FragmentPinCodeInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // u3.l_2
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        v3.h_2.e(layoutInflater, "p0");
        // Inflated with no parent, so the returned view is not attached anywhere.
        View inflate = layoutInflater.inflate(2131492964, null, false);
        // The checks run in order and i2 tracks the id under test, so a failure reports the first
        // missing view.
        int i2 = 2131296369;
        AppCompatButton appCompatButton = (AppCompatButton) A.e_2.g(inflate, 2131296369);
        if (appCompatButton != null) {
            i2 = 2131296512;
            EditText editText = (EditText) A.e_2.g(inflate, 2131296512);
            if (editText != null) {
                i2 = 2131296570;
                ImageButton imageButton = (ImageButton) A.e_2.g(inflate, 2131296570);
                if (imageButton != null) {
                    i2 = 2131296990;
                    // These two TextViews must exist, but they are not stored in the binding.
                    if (((TextView) A.e_2.g(inflate, 2131296990)) != null) {
                        i2 = 2131296991;
                        if (((TextView) A.e_2.g(inflate, 2131296991)) != null) {
                            i2 = 2131297061;
                            TextView textView = (TextView) A.e_2.g(inflate, 2131297061);
                            if (textView != null) {
                                // The root is cast to ConstraintLayout, so the layout's top view
                                // must be one.
                                return new FragmentPinCodeBinding((ConstraintLayout) inflate, appCompatButton, editText, imageButton, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
