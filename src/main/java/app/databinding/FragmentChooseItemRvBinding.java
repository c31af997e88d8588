package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.motorola.lmsaappclient.R;

/** Binding of one item page of the choose-folder pager (layout fragment_choose_item_rv). */
public final class FragmentChooseItemRvBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;

    private FragmentChooseItemRvBinding(ConstraintLayout root, ConstraintLayout layout, RecyclerView recyclerView) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentChooseItemRvBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_choose_item_rv, null, false));
    }

    public static FragmentChooseItemRvBinding bind(View rootView) {
        int id = R.id.cl_loading;
        ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = R.id.rv_choose_item;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentChooseItemRvBinding((ConstraintLayout) rootView, layout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
