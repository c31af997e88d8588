/*
 * A Kotlin function-reference object that turns a LayoutInflater into a CustomScanBinding. It
 * inflates one layout resource, confirms that a required DecoratedBarcodeView child exists, and
 * wraps the root LinearLayout. The single INFLATER instance can be passed wherever a one-argument
 * function is expected.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import databinding.CustomScanBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScanInflater extends FunctionReferenceImpl implements Function1 {
    public static final CustomScanInflater INFLATER = new CustomScanInflater(1, CustomScanBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ldatabinding/CustomScanBinding;", 0);

    public CustomScanInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the layout's own root, detached, so the
        // caller decides where to attach it.
        View inflate = layoutInflater.inflate(2131492892, (ViewGroup) null, false);
        if (((DecoratedBarcodeView) ViewBindings.findChildViewById(inflate, 2131296456)) != null) {
            return new CustomScanBinding((LinearLayout) inflate);
        }
        // Reached only when the barcode view is absent; the message carries that ID's resource
        // name.
        String resourceName = inflate.getResources().getResourceName(2131296456);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
