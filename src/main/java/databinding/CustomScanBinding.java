package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of the QR scanner screen (layout act_customscan), built by app.ui2.CustomScanInflater. */
public final class CustomScanBinding implements ViewBinding {
    public final LinearLayout root;

    public CustomScanBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CustomScanBinding inflate(LayoutInflater inflater) {
        return (CustomScanBinding) app.ui2.CustomScanInflater.INFLATER.invoke(inflater);
    }
}
