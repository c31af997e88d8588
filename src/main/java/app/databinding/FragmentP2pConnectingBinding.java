package app.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the connecting screen (fragment_p2p_connecting): the Wi-Fi or cable icon.
 * P2pConnectingBindingInflater inflates the layout and checks its views.
 */
public final class FragmentP2pConnectingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivConnectType;

    public FragmentP2pConnectingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConnectType) {
        this.rootView = rootView;
        this.ivConnectType = ivConnectType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
