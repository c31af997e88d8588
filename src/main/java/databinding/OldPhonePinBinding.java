package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the old phone's pairing-code screen (OldPhonePinCodeFragment).
 * Layout R.layout.fragment_old_phone_pin_code; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class OldPhonePinBinding implements ViewBinding {

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView tvPinCode;

    @NonNull
    public final ConstraintLayout root;

    public OldPhonePinBinding(@NonNull ImageButton ibBack, @NonNull TextView tvPinCode, @NonNull ConstraintLayout root) {
        this.ibBack = ibBack;
        this.tvPinCode = tvPinCode;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OldPhonePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldPhonePinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_old_phone_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OldPhonePinBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.tv_pin_tip1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_pin_tip2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_pin_code;
            TextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPinCode == null) {
                break missing;
            }
            return new OldPhonePinBinding(ibBack, tvPinCode, (ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
