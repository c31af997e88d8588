package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the connect-success screen (ConnectSuccessFragment).
 * Layout R.layout.fragment_connect_success; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class ConnectSuccessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final ImageButton secondaryButton;

    public ConnectSuccessBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton primaryButton, @NonNull ImageButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectSuccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_connect_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConnectSuccessBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.btn_disconnect;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missing;
            }
            id = R.id.ib_back;
            ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missing;
            }
            id = R.id.tv_success_tip1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_success_tip2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            return new ConnectSuccessBinding((ConstraintLayout) rootView, primaryButton, secondaryButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
