package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.motorola.lmsaappclient.R;

/**
 * View binding of the transfer-progress screen (TransferDataFragment), layout
 * R.layout.fragment_transfer_data. app.transfer.TransferDataBindingInflater builds it after checking
 * every view of the layout.
 */
public final class FragmentTransferDataBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    /** "Done": shown once the transfer has ended. */
    @NonNull public final AppCompatButton primaryButton;
    /** "Stop": shown while the transfer runs. */
    @NonNull public final AppCompatButton secondaryButton;
    @NonNull public final ConstraintLayout progressLayout;
    @NonNull public final ConstraintLayout resultLayout;
    @NonNull public final ImageButton ibBack;
    @NonNull public final LottieAnimationView lottieView;
    @NonNull public final ImageView resultIcon;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView percentText;
    @NonNull public final TextView tipText;
    @NonNull public final TextView resultText;
    @NonNull public final TextView resultTipText;
    @NonNull public final TextView sizeText;
    @NonNull public final TextView timeText;

    public FragmentTransferDataBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton, @NonNull ConstraintLayout progressLayout, @NonNull ConstraintLayout resultLayout, @NonNull ImageButton ibBack, @NonNull LottieAnimationView lottieView, @NonNull ImageView resultIcon, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView percentText, @NonNull TextView tipText, @NonNull TextView resultText, @NonNull TextView resultTipText, @NonNull TextView sizeText, @NonNull TextView timeText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressLayout = progressLayout;
        this.resultLayout = resultLayout;
        this.ibBack = ibBack;
        this.lottieView = lottieView;
        this.resultIcon = resultIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.percentText = percentText;
        this.tipText = tipText;
        this.resultText = resultText;
        this.resultTipText = resultTipText;
        this.sizeText = sizeText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTransferDataBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentTransferDataBinding) app.transfer.TransferDataBindingInflater.inflater.invoke(inflater);
    }
}
