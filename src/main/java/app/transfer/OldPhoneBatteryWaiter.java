/*
 * Coroutine step that waits until the old-phone transfer's connection latch is released, with
 * debug log lines before and after the wait. invoke builds a fresh instance through a for the
 * given continuation and runs l straight away with Unit. l rethrows a failed result before
 * waiting, and any exception raised in the body leaves unchanged through sneakyThrow.
 */
package app.transfer;

import app.version.FrameStrategy;
import app.contact.Logger2;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OldPhoneBatteryWaiter extends o3.h_2 implements Function2 {
	// Gives access to both the log tag and the view model that owns connectLatch.
	public final OldPhoneTransferDataFragment fragment;

	public OldPhoneBatteryWaiter(OldPhoneTransferDataFragment oldPhoneTransferDataFragment, Continuation continuation) {
		super(continuation);
		this.fragment = oldPhoneTransferDataFragment;
	}

	@Override
	public final Continuation a(Object obj, Continuation continuation) {
		return new OldPhoneBatteryWaiter(this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		OldPhoneBatteryWaiter batteryWaiter = (OldPhoneBatteryWaiter) a((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		batteryWaiter.l(unit);
		return unit;
	}

	@Override
	public final Object l(Object obj) {
		try {
			FrameStrategy.throwOnFailure(obj);
			OldPhoneTransferDataFragment oldPhoneTransferDataFragment = this.fragment;
			Logger2.debug(oldPhoneTransferDataFragment.tag, "wait for battery info ....");
			// Nothing after this line runs until connectLatch's await returns; an exception from
			// it, such as an interrupt, passes out through the catch below.
			oldPhoneTransferDataFragment.getViewModel().connectLatch.await();
			Logger2.debug(oldPhoneTransferDataFragment.tag, "battery info get success");
			return Unit.INSTANCE;
		} catch (Throwable throwable) {
			// Every Throwable, checked or not, leaves unchanged. sneakyThrow never returns, so the
			// outer throw is never reached.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows checked exceptions (such as an interrupted await) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
