package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of QrCodeDialog kind 3 (old-phone error: a scrolling message, back and retry buttons).
 * Layout R.layout.dialog_old_phone_error; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class ErrorBinding implements ViewBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatButton backButton;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final ConstraintLayout root;

    public ErrorBinding(@NonNull TextView messageText, @NonNull AppCompatButton backButton, @NonNull AppCompatButton retryButton, @NonNull ConstraintLayout root) {
        this.messageText = messageText;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_old_phone_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ErrorBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.tv_error_tip;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_error_back;
            AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing;
            }
            id = R.id.tv_title;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missing;
            }
            id = R.id.tv_retry;
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missing;
            }
            return new ErrorBinding(messageText, backButton, retryButton, (ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
