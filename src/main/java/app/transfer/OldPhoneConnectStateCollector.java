/*
 * Reacts to the old-phone transfer's connection state and to one dialog button. emit receives a
 * Boolean from a flow. On false, it cancels any of the fragment's four dialogs that is still
 * showing, then pops the navigation back stack to a screen chosen by the device brand. onClick1
 * launches a battery-level check in the fragment's lifecycle scope, and onClick2 does nothing.
 */
package app.transfer;

import android.app.Dialog;
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.contact.Logger2;
import androidx.navigation.Navigation;
import com.motorola.app.lmsalibrary.dialog.AlertDialog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;


import com.motorola.lmsaappclient.R;
import databinding.TransferDataBinding;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OldPhoneConnectStateCollector implements AlertDialog.Callback, FlowCollector {
	public final OldPhoneTransferDataFragment fragment;

	public OldPhoneConnectStateCollector(OldPhoneTransferDataFragment oldPhoneTransferDataFragment) {
		this.fragment = oldPhoneTransferDataFragment;
	}

	// Receives the connection state; on disconnect closes open dialogs and pops back to the start screen.
	@Override
	public Object emit(Object obj, Continuation continuation) {
		// Each emitted value must be a non-null Boolean: a null fails on unboxing, and any other
		// type fails the cast.
		boolean booleanValue = ((Boolean) obj).booleanValue();
        OldPhoneTransferDataFragment oldPhoneTransferDataFragment = this.fragment;
		String str = oldPhoneTransferDataFragment.logTag;
        BackupUtils.logFlagged("isConnectStateFlow: ", str, booleanValue);
		// Every value is logged, but only false tears down the dialogs and leaves the screen.
		if (!booleanValue) {
            // Each dialog is cancelled only if it exists and is still showing, so a null or
            // already closed dialog is skipped.
            Dialog dialog = oldPhoneTransferDataFragment.unusedDialog;
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
			}
            Dialog dialog2 = oldPhoneTransferDataFragment.storageDialog;
			if (dialog2 != null && dialog2.isShowing()) {
				dialog2.cancel();
			}
            Dialog dialog3 = oldPhoneTransferDataFragment.pendingLoader;
			if (dialog3 != null && dialog3.isShowing()) {
				dialog3.cancel();
			}
            Dialog dialog4 = oldPhoneTransferDataFragment.popupDialog;
			if (dialog4 != null && dialog4.isShowing()) {
				dialog4.cancel();
			}
            String PHONE_BRAND = Build.BRAND;
			Intrinsics.checkNotNullExpressionValue(PHONE_BRAND, "getPhoneBrand()");
			// Locale.ROOT keeps the upper-casing independent of the device language, so the brand
			// comparison gives the same result everywhere.
			String upperCase = PHONE_BRAND.toUpperCase(Locale.ROOT);
			Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
			// The three listed brands return to the function-choice screen; any other brand
			// returns to the connection-type screen.
			if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                TransferDataBinding transferDataBinding = (TransferDataBinding) oldPhoneTransferDataFragment.mBinding;
				Intrinsics.checkNotNull(transferDataBinding);
				ConstraintLayout constraintLayout = transferDataBinding.getRoot();
				Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
				// Passing false keeps the target destination on the stack and removes only the
				// screens above it.
				Navigation.findNavController(constraintLayout).popBackStack(R.id.chooseFunctionFragment, false);
			} else {
                TransferDataBinding transferDataBinding2 = (TransferDataBinding) oldPhoneTransferDataFragment.mBinding;
				Intrinsics.checkNotNull(transferDataBinding2);
				ConstraintLayout constraintLayout2 = transferDataBinding2.getRoot();
				Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding!!.root");
				// popBackStack returns false when the destination isn't on the stack, so the log
				// records whether the pop actually happened.
				Logger2.debug(oldPhoneTransferDataFragment.logTag, "pop back " + Navigation.findNavController(constraintLayout2).popBackStack(R.id.connectTypeFragment, false));
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * The second dialog button needs no action here.
	 */
	@Override // AlertDialog.Callback
	public void onClick2() {
	}

	@Override // AlertDialog.Callback
	public void onClick1() {
        OldPhoneTransferDataFragment oldPhoneTransferDataFragment = this.fragment;
		// getClass() only forces a NullPointerException if the fragment is null.
		oldPhoneTransferDataFragment.getClass();
		// Launched in the fragment's lifecycle scope, so the battery check is cancelled if that
		// lifecycle is destroyed. CoroutineStart.DEFAULT schedules it right away on the scope's
		// dispatcher.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(oldPhoneTransferDataFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> BatteryCheckCollectorKt.checkBatteryLevel(oldPhoneTransferDataFragment, cont));
	}
}
