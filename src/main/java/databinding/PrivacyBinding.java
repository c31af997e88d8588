package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.motorola.lmsaappclient.R;

/**
 * View binding of the privacy policy screen (layout activity_privacy_policy), built by
 * app.ui2.PrivacyPolicyInflater. agreeButton is "activated" while the check box is ticked.
 */
public final class PrivacyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkBox;
    public final TextView checkBoxLabel;
    public final LinearLayout linearLayout;
    public final TextView contentText;
    public final TextView agreeButton;

    public PrivacyBinding(ConstraintLayout root, CheckBox checkBox, TextView checkBoxLabel,
            LinearLayout linearLayout, TextView contentText) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkBoxLabel = checkBoxLabel;
        this.linearLayout = linearLayout;
        this.contentText = contentText;
        View agree = root.findViewById(R.id.privacy_agree_button);
        if (agree == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.privacy_agree_button));
        }
        this.agreeButton = (TextView) agree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
