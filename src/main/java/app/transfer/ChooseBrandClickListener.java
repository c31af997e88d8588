/*
 * Click handler for the brand-choice screen, with the action picked by an index fixed at
 * construction. Indexes 0, 1 and 2 run identical steps. On API level 31 or later, unless
 * DeviceTypeUtil's tablet check is true, they navigate to the connection-type screen. Otherwise
 * they set the shared view model's connectType to 2 and go straight to discovery. Any other index
 * acts as Back. Navigation is found through the fragment's binding root, so a click needs mBinding
 * to be set.
 */
package app.transfer;

import androidx.navigation.Navigation;

import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import app.connection2.TransferViewModel;
import app.contact.DeviceTypeUtil;

import com.motorola.lmsaappclient.R;
import databinding.ChooseBrandBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseBrandFragment;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class ChooseBrandClickListener implements View.OnClickListener {
	/**
	 * Chooses the branch in onClick; indexes above 2 all fall to default.
	 */
	public final int index;
	public final ChooseBrandFragment fragment;

	public ChooseBrandClickListener(ChooseBrandFragment chooseBrandFragment, int i) {
		this.index = i;
		this.fragment = chooseBrandFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
                ChooseBrandFragment fragment0 = this.fragment;
				Intrinsics.checkNotNullParameter(fragment0, "this$0");
				TransferViewModel transferViewModel = fragment0.getViewModel();
				// getClass() is called only so that a null view model fails here with a
				// NullPointerException.
				transferViewModel.getClass();
				// SDK_INT > 30 means API 31 or newer. Both conditions must hold to reach the
				// connection-type screen, and on that path the view model is left unchanged.
				if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    ViewBinding bindingHolder = fragment0.mBinding;
                    // Throws NullPointerException if mBinding is null when the click arrives.
                    Intrinsics.checkNotNull(bindingHolder);
                    ConstraintLayout constraintLayout = ((ChooseBrandBinding) bindingHolder).getRoot();
                    Navigation.findNavController(constraintLayout).navigate(R.id.connectTypeFragment);
					return;
				}
				TransferViewModel transferViewModel2 = fragment0.getViewModel();
				transferViewModel2.getClass();
				// On this path the connection-type screen is skipped, so connectType is written
				// here, before moving on to discovery.
				transferViewModel2.connectType = 2;
                ViewBinding bindingHolder2 = fragment0.mBinding;
                Intrinsics.checkNotNull(bindingHolder2);
                ConstraintLayout constraintLayout2 = ((ChooseBrandBinding) bindingHolder2).getRoot();
				Navigation.findNavController(constraintLayout2).navigate(R.id.discoveryFragment);
				return;
			// Same steps as index 0, taken for a second button.
			case 1:
                ChooseBrandFragment fragment1 = this.fragment;
				Intrinsics.checkNotNullParameter(fragment1, "this$0");
				TransferViewModel transferViewModel3 = fragment1.getViewModel();
				transferViewModel3.getClass();
				if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    ViewBinding bindingHolder3 = fragment1.mBinding;
                    Intrinsics.checkNotNull(bindingHolder3);
                    ConstraintLayout constraintLayout3 = ((ChooseBrandBinding) bindingHolder3).getRoot();
                    Navigation.findNavController(constraintLayout3).navigate(R.id.connectTypeFragment);
					return;
				}
				TransferViewModel transferViewModel4 = fragment1.getViewModel();
				transferViewModel4.getClass();
				transferViewModel4.connectType = 2;
                ViewBinding bindingHolder4 = fragment1.mBinding;
                Intrinsics.checkNotNull(bindingHolder4);
                ConstraintLayout constraintLayout4 = ((ChooseBrandBinding) bindingHolder4).getRoot();
				Navigation.findNavController(constraintLayout4).navigate(R.id.discoveryFragment);
				return;
			// Same steps as index 0, taken for a third button.
			case 2:
                ChooseBrandFragment fragment2 = this.fragment;
				Intrinsics.checkNotNullParameter(fragment2, "this$0");
				TransferViewModel transferViewModel5 = fragment2.getViewModel();
				transferViewModel5.getClass();
				if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    ViewBinding bindingHolder5 = fragment2.mBinding;
                    Intrinsics.checkNotNull(bindingHolder5);
                    ConstraintLayout constraintLayout5 = ((ChooseBrandBinding) bindingHolder5).getRoot();
                    Navigation.findNavController(constraintLayout5).navigate(R.id.connectTypeFragment);
					return;
				}
				TransferViewModel transferViewModel6 = fragment2.getViewModel();
				transferViewModel6.getClass();
				transferViewModel6.connectType = 2;
                ViewBinding bindingHolder6 = fragment2.mBinding;
                Intrinsics.checkNotNull(bindingHolder6);
                ConstraintLayout constraintLayout6 = ((ChooseBrandBinding) bindingHolder6).getRoot();
				Navigation.findNavController(constraintLayout6).navigate(R.id.discoveryFragment);
				return;
			default:
                Fragment Fragment = this.fragment;
				Intrinsics.checkNotNullParameter(Fragment, "this$0");
                // Hands the click to the activity's back handling instead of navigating directly,
                // so whatever back behaviour the activity defines applies.
                Fragment.requireActivity().onBackPressed();
				return;
		}
	}
}
