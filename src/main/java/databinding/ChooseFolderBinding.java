package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the folder/item picker (ChooseFolderFragment).
 * Layout R.layout.fragment_choose_item; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class ChooseFolderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final ImageButton btnSelectAll;

    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 pager;

    public ChooseFolderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnOk, @NonNull ImageButton btnSelectAll, @NonNull ConstraintLayout loadingView, @NonNull ImageButton ibBack, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager2 pager) {
        this.root = root;
        this.btnOk = btnOk;
        this.btnSelectAll = btnSelectAll;
        this.loadingView = loadingView;
        this.ibBack = ibBack;
        this.tabLayout = tabLayout;
        this.title = title;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChooseFolderBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.btn_ok;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missing;
            }
            id = R.id.btn_select_all;
            ImageButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missing;
            }
            id = R.id.cl_loading;
            ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missing;
            }
            id = R.id.cl_content;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.lottie_loading;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missing;
            }
            id = R.id.tv_folder_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing;
            }
            id = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missing;
            }
            return new ChooseFolderBinding((ConstraintLayout) rootView, btnOk, btnSelectAll, loadingView, ibBack, tabLayout, title, pager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
