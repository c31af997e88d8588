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
 * View binding of the old-phone/new-phone choice screen (ChooseFunctionFragment).
 * Layout R.layout.fragment_choose_function; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class ChooseFunctionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout btnFirst;

    @NonNull
    public final LinearLayout btnSecond;

    public ChooseFunctionBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ibBack, @NonNull LinearLayout btnFirst, @NonNull LinearLayout btnSecond) {
        this.root = root;
        this.ibBack = ibBack;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseFunctionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_choose_function, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChooseFunctionBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.ll_old_phone;
            LinearLayout btnFirst = ViewBindings.findChildViewById(rootView, id);
            if (btnFirst == null) {
                break missing;
            }
            id = R.id.ll_new_phone;
            LinearLayout btnSecond = ViewBindings.findChildViewById(rootView, id);
            if (btnSecond == null) {
                break missing;
            }
            id = R.id.tv_function_tip;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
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
            return new ChooseFunctionBinding((ConstraintLayout) rootView, ibBack, btnFirst, btnSecond);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
