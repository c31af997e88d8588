package databinding;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the USB-debugging hint screen (UsbDebuggingSetFragment): next and back.
 * UsbDebuggingSetBindingInflater inflates fragment_usb_debugging_set and checks its views.
 */
public final class UsbDebuggingBinding implements ViewBinding {

    @NonNull
    public final ImageButton secondaryButton;

    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final ConstraintLayout root;

    public UsbDebuggingBinding(@NonNull ImageButton secondaryButton, @NonNull TextView primaryButton, @NonNull ConstraintLayout root) {
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
