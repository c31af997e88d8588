/*
 * Coroutine step that moves the old-phone transfer screen on to the backup-done screen; despite
 * its name, it does no scrolling. invoke builds a fresh instance through a for the given
 * continuation and runs l immediately with Unit. l rethrows a failed result, then passes the
 * binding root and the navigation action to Interpolator2.navigate.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.version.FrameStrategy;
import app.support.Interpolator2;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.databinding.TransferDataBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OldPhoneLayoutScroller extends o3.h_2 implements Function2 {
	// Only used here to reach the binding that supplies the root view.
	public final OldPhoneTransferDataFragment fragment;

	public OldPhoneLayoutScroller(OldPhoneTransferDataFragment oldPhoneTransferDataFragment, Continuation continuation) {
		super(continuation);
		this.fragment = oldPhoneTransferDataFragment;
	}

	@Override
	public final Continuation a(Object obj, Continuation continuation) {
		return new OldPhoneLayoutScroller(this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		OldPhoneLayoutScroller layoutScroller = (OldPhoneLayoutScroller) a((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		layoutScroller.l(unit);
		return unit;
	}

	@Override
	public final Object l(Object obj) {
		// A failed resume result is rethrown here, so navigation is skipped.
		FrameStrategy.throwOnFailure(obj);
        // This reads the fragment's binding field; checkNotNull throws if it is null when the step
        // runs.
        TransferDataBinding transferDataBinding = (TransferDataBinding) this.fragment.binding;
		Intrinsics.checkNotNull(transferDataBinding);
		ConstraintLayout constraintLayout = transferDataBinding.root;
		// The root is passed twice, together with a label string. The action id leads from the
		// old-phone data screen to the backup-done screen.
		Interpolator2.navigate(constraintLayout, "mBinding!!.root", constraintLayout, R.id.action_old_phone_data_fragment_to_backup_done_fragment);
		return Unit.INSTANCE;
	}
}
