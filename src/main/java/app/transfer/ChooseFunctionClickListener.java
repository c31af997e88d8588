/*
 * One click listener serves three buttons of ChooseFunctionFragment, told apart by the integer
 * given at construction. Cases 0 and 1 first record the device's role on the shared
 * TransferViewModel. Case 0 sets role 1 and generates a pairing code, case 1 sets role 2 and picks
 * the next screen by platform version, and any other value opens HomepageActivity. Navigation uses
 * the NavController found from the binding's root view, so the binding must exist when the click
 * arrives.
 */
package app.transfer;

import androidx.navigation.Navigation;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.connection2.TransferViewModel;
import app.contact.DeviceTypeUtil;
import databinding.ChooseFunctionBinding;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFunctionFragment;

public final class ChooseFunctionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and any other value falls
     * through to the home-screen branch.
     */
    public final int classId;
    public final ChooseFunctionFragment fragment;

    public ChooseFunctionClickListener(ChooseFunctionFragment chooseFunctionFragment, int i) {
        this.classId = i;
        this.fragment = chooseFunctionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                ChooseFunctionFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TransferViewModel viewModel = fragment.getViewModel();
                // The role is written before generatePairingCode runs, so the model already holds
                // role 1 at that point.
                viewModel.deviceRole = 1;
                TransferViewModel.generatePairingCode(fragment.getViewModel());
                ViewBinding binding = fragment.mBinding;
                // checkNotNull throws if mBinding is null, so navigation never runs without a
                // binding.
                Intrinsics.checkNotNull(binding);
                ConstraintLayout root = ((ChooseFunctionBinding) binding).getRoot();
                Navigation.findNavController(root).navigate(2131296534);
                return;
            }
            case 1: {
                ChooseFunctionFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TransferViewModel viewModel = fragment.getViewModel();
                viewModel.deviceRole = 2;
                ConstraintLayout root;
                // Both paths set root and destination, so a single navigate call below serves
                // either outcome.
                int destination;
                // On SDK above 30, unless the device is a Lenovo tablet, the connect-type screen is
                // next (as in ChooseBrandClickListener) and connectType is left untouched. It is
                // set to 2 only on the other path.
                if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    ViewBinding binding = fragment.mBinding;
                    Intrinsics.checkNotNull(binding);
                    root = ((ChooseFunctionBinding) binding).getRoot();
                    destination = 2131296433;
                } else {
                    TransferViewModel viewModel1 = fragment.getViewModel();
                    viewModel1.connectType = 2;
                    ViewBinding binding = fragment.mBinding;
                    Intrinsics.checkNotNull(binding);
                    root = ((ChooseFunctionBinding) binding).getRoot();
                    destination = 2131296537;
                }
                Navigation.findNavController(root).navigate(destination);
                return;
            }
            default: {
                // Any classId other than 0 or 1 lands here. The hosting activity serves as the
                // Context that builds and starts the Intent.
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                context.startActivity(new Intent(context, HomepageActivity.class));
                return;
            }
        }
    }
}
