package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of PadSetSMSHelpActivity (layout activity_pad_set_sms_help), built by
 * app.ui2.PadSetSmsHelpInflater: the root and the back button.
 */
public final class PadSetSmsHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;

    public PadSetSmsHelpBinding(ConstraintLayout root, ImageView back) {
        this.root = root;
        this.back = back;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
