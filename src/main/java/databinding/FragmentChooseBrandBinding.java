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
 * View binding of MessageDialog (a message and one button); the class keeps the name its callers use.
 * Layout R.layout.dialog_message; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class FragmentChooseBrandBinding implements ViewBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout root;

    public FragmentChooseBrandBinding(@NonNull TextView messageText, @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout root) {
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseBrandBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentChooseBrandBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.tv_dialog_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_content;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missing;
            }
            id = R.id.tv_dialog_ok;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missing;
            }
            return new FragmentChooseBrandBinding(messageText, actionButton, (ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
