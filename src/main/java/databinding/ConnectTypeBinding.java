package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the connect-type screen (ConnectTypeFragment): back, cable, Wi-Fi.
 * Layout R.layout.fragment_connect_type; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class ConnectTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton firstOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    public ConnectTypeBinding(@NonNull ConstraintLayout root, @NonNull ImageButton firstOption, @NonNull LinearLayout secondOption, @NonNull LinearLayout thirdOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConnectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_connect_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConnectTypeBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.ib_back;
            ImageButton firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missing;
            }
            id = R.id.iv_cable;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.iv_wifi;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.iv_arrow;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.ll_cable;
            LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missing;
            }
            id = R.id.ll_wifi;
            LinearLayout thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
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
            id = R.id.tv_hint_3;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_hint_4;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_hint_5;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            return new ConnectTypeBinding((ConstraintLayout) rootView, firstOption, secondOption, thirdOption);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
