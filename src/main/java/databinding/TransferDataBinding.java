package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the old phone's item-type choice screen (OldPhoneTransferDataFragment).
 * Layout R.layout.fragment_old_phone_transfer_data; bind() fails, naming the view, when a view of the layout is missing.
 */
public final class TransferDataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton btnAllSelected;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final RecyclerView rvTransferList;

    @NonNull
    public final TextView selectedCountText;

    @NonNull
    public final TextView sizeText;

    public TransferDataBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnAllSelected, @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout loadingView, @NonNull ImageButton ibBack, @NonNull RecyclerView rvTransferList, @NonNull TextView selectedCountText, @NonNull TextView sizeText) {
        this.root = root;
        this.btnAllSelected = btnAllSelected;
        this.btnNext = btnNext;
        this.loadingView = loadingView;
        this.ibBack = ibBack;
        this.rvTransferList = rvTransferList;
        this.selectedCountText = selectedCountText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TransferDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_old_phone_transfer_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TransferDataBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.ib_all_selected;
            ImageButton btnAllSelected = ViewBindings.findChildViewById(rootView, id);
            if (btnAllSelected == null) {
                break missing;
            }
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missing;
            }
            id = R.id.cl_loading;
            ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missing;
            }
            id = R.id.cl_bottom;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missing;
            }
            id = R.id.iv_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.lottie_loading;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.rv_transfer_list;
            RecyclerView rvTransferList = ViewBindings.findChildViewById(rootView, id);
            if (rvTransferList == null) {
                break missing;
            }
            id = R.id.tv_pin_tip2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missing;
            }
            id = R.id.tv_selected_count;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missing;
            }
            id = R.id.tv_selected_size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missing;
            }
            return new TransferDataBinding((ConstraintLayout) rootView, btnAllSelected, btnNext, loadingView, ibBack, rvTransferList, selectedCountText, sizeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
