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
 * View binding of the cable-connect screen (CableConnectFragment).
 * Layout R.layout.fragment_cable_connect; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class CableConnectBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final TextView linkView;

    public CableConnectBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton, @NonNull TextView titleView, @NonNull TextView secondaryButton, @NonNull TextView linkView) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
        this.linkView = linkView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CableConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CableConnectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_cable_connect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CableConnectBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.ib_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing;
            }
            id = R.id.iv_cable_anim;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.iv_cable;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_hint_1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_hint_2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_cable_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missing;
            }
            id = R.id.tv_cable_tutorial;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missing;
            }
            id = R.id.tv_link;
            TextView linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missing;
            }
            return new CableConnectBinding((ConstraintLayout) rootView, backButton, titleView, secondaryButton, linkView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
