/*
 * Inflates the activity_test layout into an ActivityTestBinding, offered as a one-argument
 * function through the shared INSTANCE. invoke takes a LayoutInflater, inflates the layout without
 * a parent, looks up the required WebView child by id and wraps both views in the binding. The
 * constructor only hands its arity, owner class, name, signature and flags to g_2.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.databinding.ActivityTestBinding;

import com.motorola.lmsaappclient.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import v3.g_2;

public final class ActivityTestInflater extends g_2 implements Function1 {
    /**
     * Arity 1 matches invoke's single LayoutInflater argument, and the name and signature strings
     * describe ActivityTestBinding's inflate method.
     */
    public static final ActivityTestInflater INSTANCE = new ActivityTestInflater(1, ActivityTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/lmsaappclient/databinding/ActivityTestBinding;", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // A null inflater fails here with an exception naming parameter p0, before inflate is
        // reached.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing no parent and false leaves the root unattached, so the caller decides where the
        // binding's root goes.
        View inflate = layoutInflater.inflate(R.layout.activity_test, null, false);
        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, 2131297170);
        if (webView != null) {
            // The root is cast to LinearLayout, so a layout whose root is another view type fails
            // with ClassCastException.
            return new ActivityTestBinding((LinearLayout) inflate, webView);
        }
        // A missing WebView is reported by its resource name instead of yielding a binding without
        // it.
        String resourceName = inflate.getResources().getResourceName(2131297170);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ActivityTestInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
