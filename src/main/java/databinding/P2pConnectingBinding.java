package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the connecting screen (fragment_p2p_connecting): the Wi-Fi or cable icon.
 * Layout R.layout.fragment_p2p_connecting; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class P2pConnectingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivConnectType;

    public P2pConnectingBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivConnectType) {
        this.root = root;
        this.ivConnectType = ivConnectType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static P2pConnectingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P2pConnectingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_p2p_connecting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static P2pConnectingBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.iv_logo;
            ImageView ivConnectType = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectType == null) {
                break missing;
            }
            id = R.id.tv_content;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            return new P2pConnectingBinding((ConstraintLayout) rootView, ivConnectType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
