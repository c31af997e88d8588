/*
 * Handles clicks on the connect-type screen, one listener class serving three buttons through an
 * action code fixed at construction. Action 0 performs the activity's back press. Action 1 records
 * connect type 1 in the shared TransferViewModel and navigates to one of two destinations
 * depending on the view model's deviceRole, while any other action records connect type 2 and
 * navigates to a third destination. Navigation goes through the controller found from the
 * binding's root view, so the fragment's view binding must still exist when a click arrives.
 */
package app.transfer;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.connection2.TransferViewModel;
import databinding.ConnectTypeBinding;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectTypeFragment;

public final class ConnectTypeClickListener implements View.OnClickListener {
    /**
     * 0 goes back; 1 and every other value pick a connect type, see onClick.
     */
    public final int action;
    public final ConnectTypeFragment fragment;

    public ConnectTypeClickListener(ConnectTypeFragment connectTypeFragment, int action) {
        this.action = action;
        this.fragment = connectTypeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConnectTypeFragment connectTypeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(connectTypeFragment, "this$0");
                connectTypeFragment.requireActivity().onBackPressed();
                return;
            case 1:
                ConnectTypeFragment connectTypeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(connectTypeFragment2, "this$0");
                TransferViewModel transferViewModel = (TransferViewModel) connectTypeFragment2.lazyBinding.getValue();
                // getClass() here only forces a NullPointerException if lazyBinding produced null,
                // before the field is written.
                transferViewModel.getClass();
                // Must be set before navigating: P2pConnectingLazy and P2pConnectingStateCallback
                // branch on connectType == 2 on the screens that follow.
                transferViewModel.connectType = 1;
                // Re-reads the view model through lazyBinding; deviceRole 1 takes the first
                // destination, every other role takes the second.
                if (((TransferViewModel) connectTypeFragment2.lazyBinding.getValue()).deviceRole == 1) {
                    ConnectTypeBinding binding = (ConnectTypeBinding) connectTypeFragment2.mBinding;
                    // checkNotNull throws if the fragment's binding has already been cleared when
                    // the click is handled.
                    Intrinsics.checkNotNull(binding);
                    ConstraintLayout constraintLayout = binding.getRoot();
                    Navigation.findNavController(constraintLayout).navigate(2131297149);
                    return;
                }
                ConnectTypeBinding binding2 = (ConnectTypeBinding) connectTypeFragment2.mBinding;
                Intrinsics.checkNotNull(binding2);
                ConstraintLayout constraintLayout2 = binding2.getRoot();
                Navigation.findNavController(constraintLayout2).navigate(2131296388);
                return;
            default:
                ConnectTypeFragment connectTypeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(connectTypeFragment3, "this$0");
                TransferViewModel transferViewModel2 = (TransferViewModel) connectTypeFragment3.lazyBinding.getValue();
                transferViewModel2.getClass();
                // Type 2 does not look at deviceRole; it always navigates to the same destination.
                transferViewModel2.connectType = 2;
                ConnectTypeBinding binding3 = (ConnectTypeBinding) connectTypeFragment3.mBinding;
                Intrinsics.checkNotNull(binding3);
                ConstraintLayout constraintLayout3 = binding3.getRoot();
                Navigation.findNavController(constraintLayout3).navigate(2131296537);
                return;
        }
    }
}
