package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of PhoneSetSMSHelpActivity (layout activity_phone_set_sms_help), built by
 * app.ui2.PhoneSetSmsHelpInflater: the root and the back button.
 */
public final class PhoneSetSmsHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;

    public PhoneSetSmsHelpBinding(ConstraintLayout root, ImageView back) {
        this.root = root;
        this.back = back;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
