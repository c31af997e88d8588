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
 * View binding of dialog.ConfirmDialog: title, content, one single button or a negative/positive pair.
 * Layout R.layout.dialog_confirm; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class DialogConfirmBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    @NonNull
    public final AppCompatButton btnSingle;

    @NonNull
    public final AppCompatButton btnNegative;

    @NonNull
    public final View buttonDivider;

    @NonNull
    public final AppCompatButton btnPositive;

    public DialogConfirmBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull TextView content, @NonNull AppCompatButton btnSingle, @NonNull AppCompatButton btnNegative, @NonNull View buttonDivider, @NonNull AppCompatButton btnPositive) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.btnSingle = btnSingle;
        this.btnNegative = btnNegative;
        this.buttonDivider = buttonDivider;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.confirm_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing;
            }
            id = R.id.confirm_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missing;
            }
            id = R.id.confirm_btn_single;
            AppCompatButton btnSingle = ViewBindings.findChildViewById(rootView, id);
            if (btnSingle == null) {
                break missing;
            }
            id = R.id.confirm_btn_negative;
            AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missing;
            }
            id = R.id.confirm_button_divider;
            View buttonDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivider == null) {
                break missing;
            }
            id = R.id.confirm_btn_positive;
            AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missing;
            }
            return new DialogConfirmBinding((ConstraintLayout) rootView, title, content, btnSingle, btnNegative, buttonDivider, btnPositive);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
