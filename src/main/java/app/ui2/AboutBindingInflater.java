/*
 * Inflates the about screen layout and binds its views into a NewAboutBinding, exposed as a
 * one-argument function object through the shared INFLATOR instance. Each required view is looked
 * up by id in a fixed order. The first one missing stops the binding, and its resource name goes
 * into the thrown exception.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.lmsaappclient.R;

import A.e_2;

import app.databinding.NewAboutBinding;

import u3.l_2;

import v3.g_2;

import v3.h_2;

public final class AboutBindingInflater extends g_2 implements l_2 {

    /**
     * The arity of 1, the owner class and the signature string describe the
     * inflate(LayoutInflater) target and are passed unchanged to the superclass.
     */
    public static final AboutBindingInflater INFLATOR = new AboutBindingInflater(1, NewAboutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityNewAboutBinding;", 0);
    public AboutBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        h_2.e(layoutInflater, "p0");
        // Inflated with no parent and not attached, so the returned root can serve as the
        // binding's ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.activity_new_about, null, false);
        int i = R.id.btn_back;
        ImageButton imageButton = (ImageButton) e_2.g(inflate, R.id.btn_back);
        if (imageButton != null) {
            i = R.id.btn_next;
            // btn_next and surver_link must exist for the binding to succeed, yet neither is
            // passed to the NewAboutBinding constructor.
            if (((TextView) e_2.g(inflate, R.id.btn_next)) != null) {
                i = R.id.eula_link;
                TextView textView = (TextView) e_2.g(inflate, R.id.eula_link);
                if (textView != null) {
                    i = R.id.eula_text;
                    TextView textView2 = (TextView) e_2.g(inflate, R.id.eula_text);
                    if (textView2 != null) {
                        i = R.id.surver_link;
                        if (((TextView) e_2.g(inflate, R.id.surver_link)) != null) {
                            i = R.id.surver_text;
                            TextView textView3 = (TextView) e_2.g(inflate, R.id.surver_text);
                            if (textView3 != null) {
                                return new NewAboutBinding((ConstraintLayout) inflate, imageButton, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the last lookup attempted; for example, if eula_text is absent, the
        // message names eula_text.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
