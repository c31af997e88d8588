package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the new phone's pairing-code entry screen (PinCodeFragment).
 * Layout R.layout.fragment_pin_code; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class PinCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView tipText;

    public PinCodeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton confirmButton, @NonNull EditText pinInput, @NonNull ImageButton ibBack, @NonNull TextView tipText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.pinInput = pinInput;
        this.ibBack = ibBack;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PinCodeBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.btn_pin_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missing;
            }
            id = R.id.et_pin_code;
            EditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missing;
            }
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.tv_pin_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missing;
            }
            return new PinCodeBinding((ConstraintLayout) rootView, confirmButton, pinInput, ibBack, tipText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
