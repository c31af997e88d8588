package app.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentConnectTypeBinding;

/**
 * Single shared instance that inflates the connect-type layout. It requires eleven child views and
 * passes only the root, the back button and the two linear layouts to the binding.
 */
public final class ConnectTypeBindingInflater extends v3.g_2 implements u3.l_2 {
    public static final ConnectTypeBindingInflater INFLATER = new ConnectTypeBindingInflater(1, FragmentConnectTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/FragmentConnectTypeBinding;", 0);

    public ConnectTypeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // u3.l_2
    public final Object g(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        v3.h_2.e(layoutInflater, "p0");
        // No parent and attachToRoot false, so the root is returned detached.
        View inflate = layoutInflater.inflate(2131492958, (ViewGroup) null, false);
        // Each lookup first stores its id in missingId. A null result drops straight to the throw
        // with that id. Check order decides which view is reported when several are missing.
        int missingId = 2131296570;
        ImageButton imageButton = (ImageButton) A.e_2.g(inflate, 2131296570);
        if (imageButton != null) {
            missingId = 2131296591;
            ImageView imageView = (ImageView) A.e_2.g(inflate, 2131296591);
            if (imageView != null) {
                missingId = 2131296596;
                ImageView imageView2 = (ImageView) A.e_2.g(inflate, 2131296596);
                if (imageView2 != null) {
                    missingId = 2131296598;
                    ImageView imageView3 = (ImageView) A.e_2.g(inflate, 2131296598);
                    if (imageView3 != null) {
                        missingId = 2131296676;
                        LinearLayout linearLayout = (LinearLayout) A.e_2.g(inflate, 2131296676);
                        if (linearLayout != null) {
                            missingId = 2131296688;
                            LinearLayout linearLayout2 = (LinearLayout) A.e_2.g(inflate, 2131296688);
                            if (linearLayout2 != null) {
                                missingId = 2131296959;
                                TextView textView = (TextView) A.e_2.g(inflate, 2131296959);
                                if (textView != null) {
                                    missingId = 2131296964;
                                    TextView textView2 = (TextView) A.e_2.g(inflate, 2131296964);
                                    if (textView2 != null) {
                                        missingId = 2131296966;
                                        TextView textView3 = (TextView) A.e_2.g(inflate, 2131296966);
                                        if (textView3 != null) {
                                            missingId = 2131296967;
                                            TextView textView4 = (TextView) A.e_2.g(inflate, 2131296967);
                                            if (textView4 != null) {
                                                missingId = 2131296968;
                                                TextView textView5 = (TextView) A.e_2.g(inflate, 2131296968);
                                                if (textView5 != null) {
                                                    // The image and text views are checked and then
                                                    // dropped. Removing one of them from the layout
                                                    // still fails here, even though the binding never
                                                    // uses it.
                                                    return new FragmentConnectTypeBinding((ConstraintLayout) inflate, imageButton, linearLayout, linearLayout2);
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
        // Only reached when a required view is missing.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
