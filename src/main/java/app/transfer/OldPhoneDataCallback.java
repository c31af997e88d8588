/*
 * Installer callback for the old-phone transfer screen. onReady hands the fragment to the
 * companion's checkStorageAndStart, while onDismiss does nothing.
 */
package app.transfer;

import app.installer.pm.InstallerListener;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

public final class OldPhoneDataCallback implements InstallerListener {
	public final OldPhoneTransferDataFragment fragment;

	public OldPhoneDataCallback(OldPhoneTransferDataFragment oldPhoneTransferDataFragment) {
		this.fragment = oldPhoneTransferDataFragment;
	}

	@Override // app.installer.pm.InstallerListener
	public void onDismiss() {
	}

	@Override // app.installer.pm.InstallerListener
	public void onReady() {
		OldPhoneTransferDataFragment.Companion.checkStorageAndStart(this.fragment);
	}
}
