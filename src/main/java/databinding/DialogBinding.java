package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of QrCodeDialog kind 0 (a message with an icon and one confirm button).
 * Layout R.layout.dialog_tip; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class DialogBinding implements ViewBinding {

    @NonNull
    public final TextView message;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final ConstraintLayout root;

    public DialogBinding(@NonNull TextView message, @NonNull AppCompatButton confirmButton, @NonNull ConstraintLayout root) {
        this.message = message;
        this.confirmButton = confirmButton;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.iv_tip;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missing;
            }
            id = R.id.tv_content;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missing;
            }
            return new DialogBinding(message, confirmButton, (ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
