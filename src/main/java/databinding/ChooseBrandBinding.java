package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the brand-choice screen (ChooseBrandFragment).
 * Layout R.layout.fragment_choose_brand; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class ChooseBrandBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout btnOne;

    @NonNull
    public final ConstraintLayout btnTwo;

    @NonNull
    public final ConstraintLayout btnThree;

    @NonNull
    public final ImageButton ibBack;

    public ChooseBrandBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout btnOne, @NonNull ConstraintLayout btnTwo, @NonNull ConstraintLayout btnThree, @NonNull ImageButton ibBack) {
        this.root = root;
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.ibBack = ibBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseBrandBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_choose_brand, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChooseBrandBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.cl_brand_one;
            ConstraintLayout btnOne = ViewBindings.findChildViewById(rootView, id);
            if (btnOne == null) {
                break missing;
            }
            id = R.id.cl_brand_two;
            ConstraintLayout btnTwo = ViewBindings.findChildViewById(rootView, id);
            if (btnTwo == null) {
                break missing;
            }
            id = R.id.cl_brand_three;
            ConstraintLayout btnThree = ViewBindings.findChildViewById(rootView, id);
            if (btnThree == null) {
                break missing;
            }
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.ll_brand;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_brand_tip;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_brand_one;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_brand_two;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_brand_three;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            return new ChooseBrandBinding((ConstraintLayout) rootView, btnOne, btnTwo, btnThree, ibBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
