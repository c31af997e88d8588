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
 * View binding of QrCodeDialog kind 1 (QR code for installing the app, with a close button).
 * Layout R.layout.dialog_install_qr_code; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class FragmentChooseFolderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final AppCompatButton closeButton;

    public FragmentChooseFolderBinding(@NonNull ConstraintLayout root, @NonNull ImageView qrImage, @NonNull AppCompatButton closeButton) {
        this.root = root;
        this.qrImage = qrImage;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_install_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentChooseFolderBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.iv_qr_code;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missing;
            }
            id = R.id.iv_qr_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_dialog_ok;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing;
            }
            id = R.id.tv_qr_hint;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            return new FragmentChooseFolderBinding((ConstraintLayout) rootView, qrImage, closeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
