/*
 * Handles the back and settings buttons of CableConnectDialog, reaching the CableConnectFragment
 * through the dialog's host. Kind 0 closes the dialog and pops the fragment's navigation back
 * stack to one of two destinations picked by device brand. Any other kind closes the dialog and
 * tries to open the system's connected-devices settings screen.
 */
package app.ui.transfer;

import databinding.CableConnectBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment;

import java.util.Locale;
import java.util.Objects;

import app.contact.DeviceTypeUtil;

import app.contact.Logger2;

import app.lottie.Dispatcher;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class CableConnectListener implements View.OnClickListener {
    public final CableConnectDialog dialog;

    public final int kind;

    public CableConnectListener(CableConnectDialog cableConnectDialog, int kind) {
        this.kind = kind;
        this.dialog = cableConnectDialog;
    }

    @Override
    public final void onClick(View view) {
        CableConnectDialog cableConnectDialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cableConnectDialog, "this$0");
                cableConnectDialog.cancel();
                Dispatcher fragmentHost = cableConnectDialog.host;
                Objects.requireNonNull(fragmentHost);

                int defaultValue = DeviceTypeUtil.defaultValue;
                String phoneBrand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(phoneBrand, "getPhoneBrand()");
                // Locale.ROOT keeps the uppercasing independent of the device locale, so the match
                // against the listed names works the same everywhere.
                String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                CableConnectFragment fragment = (CableConnectFragment) fragmentHost.fragment;
                // Brands in this list pop back to one destination id and all others to another;
                // inclusive false leaves that destination on top of the stack.
                if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                    CableConnectBinding cableConnectBinding = (CableConnectBinding) fragment.mBinding;
                    // If mBinding is null, checkNotNull throws NullPointerException with the
                    // dialog already cancelled.
                    Intrinsics.checkNotNull(cableConnectBinding);
                    ConstraintLayout mbinding3 = cableConnectBinding.root;
                    Intrinsics.checkNotNullExpressionValue(mbinding3, "mBinding!!.root");
                    Navigation.findNavController(mbinding3).popBackStack(2131296535, false);
                } else {
                    String logTag = fragment.tag;
                    CableConnectBinding cableConnectBinding2 = (CableConnectBinding) fragment.mBinding;
                    Intrinsics.checkNotNull(cableConnectBinding2);
                    ConstraintLayout mbinding = cableConnectBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(mbinding, "mBinding!!.root");
                    // Only this branch logs; the message ends in true if popBackStack found the
                    // destination and popped, false otherwise.
                    Logger2.log(logTag, "pop back " + Navigation.findNavController(mbinding).popBackStack(2131296433, false));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(cableConnectDialog, "this$0");
                cableConnectDialog.cancel();
                Dispatcher fragmentHost2 = cableConnectDialog.host;
                Objects.requireNonNull(fragmentHost2);

                try {
                    Intent intent = new Intent();
                    // The settings activity is addressed by explicit package and class name;
                    // FLAG_ACTIVITY_NEW_TASK is set so the launch works from any Context.
                    intent.setClassName("com.android.settings", "com.android.settings.Settings$ConnectedDeviceDashboardActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CableConnectFragment fragment2 = (CableConnectFragment) fragmentHost2.fragment;
                    Context context = fragment2.requireContext();
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
