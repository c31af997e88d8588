package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of CableConnectDialog (back / open settings); the class keeps the name its callers use.
 * Layout R.layout.dialog_cable_connect; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class FragmentOldPhoneTransferDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton backButton;

    @NonNull
    public final AppCompatButton settingsButton;

    public FragmentOldPhoneTransferDataBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton backButton, @NonNull AppCompatButton settingsButton) {
        this.root = root;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOldPhoneTransferDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOldPhoneTransferDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_cable_connect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentOldPhoneTransferDataBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.iv_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_cable_dialog_tip1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_cable_dialog_tip2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_notice;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_dialog_back;
            AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing;
            }
            id = R.id.tv_dialog_settings;
            AppCompatButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missing;
            }
            id = R.id.tv_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            return new FragmentOldPhoneTransferDataBinding((ConstraintLayout) rootView, backButton, settingsButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
