package app.transfer;

import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.BindingHolder;
import app.connection2.TransferViewModel;
import app.contact.DeviceTypeUtil;
import app.support.Interpolator2;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.databinding.ChooseBrandBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseBrandFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler selected by index. Indices 0, 1 and 2 run the same connect steps, and any other
 * index acts as back.
 */
@SuppressWarnings("unchecked")
public final class ChooseBrandClickListener implements View.OnClickListener {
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
				transferViewModel.getClass();
				// SDK_INT > 30 means API 31 and up. On those versions, unless the device is a
				// Lenovo tablet, the click goes straight to screen mirroring.
				if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    BindingHolder bindingHolder = fragment0.binding;
                    // Throws if the click arrives after the fragment's binding was cleared.
                    Intrinsics.checkNotNull(bindingHolder);
                    ConstraintLayout constraintLayout = ((ChooseBrandBinding) bindingHolder).root;
                    Interpolator2.navigate(constraintLayout, "mBinding!!.root", constraintLayout, R.id.screenMirrorFragment);
					return;
				}
				// Below API 31, or on a Lenovo tablet, the hotspot route is taken instead.
				TransferViewModel transferViewModel2 = fragment0.getViewModel();
				transferViewModel2.getClass();
				// connectType is set only on the hotspot path; the mirror path leaves it
				// unchanged.
				transferViewModel2.connectType = 2;
                BindingHolder bindingHolder2 = fragment0.binding;
                Intrinsics.checkNotNull(bindingHolder2);
                ConstraintLayout constraintLayout2 = ((ChooseBrandBinding) bindingHolder2).root;
				Interpolator2.navigate(constraintLayout2, "mBinding!!.root", constraintLayout2, R.id.action_chooseBrandFragment_to_connectHotspotFragment);
				return;
			// Same steps as index 0. A change to one case does not reach the others.
			case 1:
                ChooseBrandFragment fragment1 = this.fragment;
				Intrinsics.checkNotNullParameter(fragment1, "this$0");
				TransferViewModel transferViewModel3 = fragment1.getViewModel();
				transferViewModel3.getClass();
				if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    BindingHolder bindingHolder3 = fragment1.binding;
                    Intrinsics.checkNotNull(bindingHolder3);
                    ConstraintLayout constraintLayout3 = ((ChooseBrandBinding) bindingHolder3).root;
                    Interpolator2.navigate(constraintLayout3, "mBinding!!.root", constraintLayout3, R.id.screenMirrorFragment);
					return;
				}
				TransferViewModel transferViewModel4 = fragment1.getViewModel();
				transferViewModel4.getClass();
				transferViewModel4.connectType = 2;
                BindingHolder bindingHolder4 = fragment1.binding;
                Intrinsics.checkNotNull(bindingHolder4);
                ConstraintLayout constraintLayout4 = ((ChooseBrandBinding) bindingHolder4).root;
				Interpolator2.navigate(constraintLayout4, "mBinding!!.root", constraintLayout4, R.id.action_chooseBrandFragment_to_connectHotspotFragment);
				return;
			case 2:
                ChooseBrandFragment fragment2 = this.fragment;
				Intrinsics.checkNotNullParameter(fragment2, "this$0");
				TransferViewModel transferViewModel5 = fragment2.getViewModel();
				transferViewModel5.getClass();
				if (Build.VERSION.SDK_INT > 30 && !DeviceTypeUtil.isLenovoTablet()) {
                    BindingHolder bindingHolder5 = fragment2.binding;
                    Intrinsics.checkNotNull(bindingHolder5);
                    ConstraintLayout constraintLayout5 = ((ChooseBrandBinding) bindingHolder5).root;
                    Interpolator2.navigate(constraintLayout5, "mBinding!!.root", constraintLayout5, R.id.screenMirrorFragment);
					return;
				}
				TransferViewModel transferViewModel6 = fragment2.getViewModel();
				transferViewModel6.getClass();
				transferViewModel6.connectType = 2;
                BindingHolder bindingHolder6 = fragment2.binding;
                Intrinsics.checkNotNull(bindingHolder6);
                ConstraintLayout constraintLayout6 = ((ChooseBrandBinding) bindingHolder6).root;
				Interpolator2.navigate(constraintLayout6, "mBinding!!.root", constraintLayout6, R.id.action_chooseBrandFragment_to_connectHotspotFragment);
				return;
			// Any index above 2 lands here. requireActivity throws if the fragment is detached.
			default:
                Fragment Fragment = this.fragment;
				Intrinsics.checkNotNullParameter(Fragment, "this$0");
                Fragment.requireActivity().onBackPressed();
				return;
		}
	}
}
