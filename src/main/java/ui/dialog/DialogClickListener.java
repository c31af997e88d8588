/*
 * Routes clicks for several screens through one listener. The constructor stores an owner object
 * and an integer kind, and onClick switches on kind to cast the owner to the matching dialog,
 * activity or fragment and run that screen's action. Each kind expects one owner type, so pairing
 * a kind with the wrong owner fails with a ClassCastException only when the click happens. The
 * actions are: cancelling dialogs and running their callbacks, hashing an entered PIN into a
 * shared key, going back, toggling an agree button, popping navigation to a brand-dependent page,
 * and starting a touch-screen test.
 */
package ui.dialog;

import databinding.OldPhonePinBinding;
import databinding.PrivacyBinding;

import app.ui2.PinDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.Navigation;

import app.util.CommonUtils;

import kotlin.jvm.functions.Function0;

import app.ui.transfer.MessageDialog;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.ui.PadSetSMSHelpActivity;
import com.motorola.lmsaappclient.ui.PhoneSetSMSHelpActivity;
import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.USBTutorialsActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment;

import app.connection2.TransferViewModel;

import java.util.Locale;

import com.motorola.app.lmsalibrary.databinding.ActivityTouchScreenTestBinding;

import app.contact.DeviceTypeUtil;
import app.contact.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 8 each have their own case, and any other value
     * falls to the touch-screen test branch.
     */
    public final int kind;
    /**
     * Its real type depends on kind. It is cast only in onClick, so a mismatch stays hidden until
     * the first click.
     */
    public final Object owner;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 pairs with the QrCodeDialog built from a Function0 callback, which that
                // dialog keeps in label. The dialog is cancelled first, and the callback runs
                // after that.
                QrCodeDialog qrCodeDialog = (QrCodeDialog) this.owner;
                Intrinsics.checkNotNullParameter(qrCodeDialog, "this$0");
                qrCodeDialog.cancel();
                ((Function0) qrCodeDialog.label).invoke();
                return;
            case 1:
                PinDialog pinDialog = (PinDialog) this.owner;
                // The PIN is trimmed and upper-cased with Locale.ROOT so the result does not
                // depend on the device locale. It is then hashed, and the hash is upper-cased
                // again before it is stored in the shared CommonUtils.defaultKey.
                String trim = pinDialog.pinInput.getText().toString().trim();
                CommonUtils.defaultKey = PinDialog.hashPin(trim.toUpperCase(Locale.ROOT)).toUpperCase(Locale.ROOT);
                // The field is cleared once the key is derived. The callback runs only when one is
                // set, and the dialog is dismissed in both cases.
                pinDialog.pinInput.setText("");
                if (pinDialog.callback != null) {
                    Logger2.log("hd", "mOnButtonClick->onConnect");
                    pinDialog.callback.onConnect();
                }
                pinDialog.dismiss();
                return;
            case 2:
                int padDefault = PadSetSMSHelpActivity.DEFAULT_VALUE;
                // Kinds 2 and 3 only forward a back press to the owning help activity.
                PadSetSMSHelpActivity padSetSMSHelpActivity = (PadSetSMSHelpActivity) this.owner;
                Intrinsics.checkNotNullParameter(padSetSMSHelpActivity, "this$0");
                padSetSMSHelpActivity.onBackPressed();
                return;
            case 3:
                int phoneDefault = PhoneSetSMSHelpActivity.DEFAULT_VALUE;
                PhoneSetSMSHelpActivity phoneSetSMSHelpActivity = (PhoneSetSMSHelpActivity) this.owner;
                Intrinsics.checkNotNullParameter(phoneSetSMSHelpActivity, "this$0");
                phoneSetSMSHelpActivity.onBackPressed();
                return;
            case 4:
                int privacyDefault = PrivacyPolicyActivity.DEFAULT_VALUE;
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.owner;
                Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");
                ((PrivacyBinding) privacyPolicyActivity.getBinding()).agreeButton.setActivated(((PrivacyBinding) privacyPolicyActivity.getBinding()).checkBox.isChecked());
                if (((PrivacyBinding) privacyPolicyActivity.getBinding()).checkBox.isChecked()) {
                    ((PrivacyBinding) privacyPolicyActivity.getBinding()).agreeButton.setTextColor(Color.parseColor("#FF272727"));
                    return;
                } else {
                    ((PrivacyBinding) privacyPolicyActivity.getBinding()).agreeButton.setTextColor(Color.parseColor("#FF9FAEBF"));
                    return;
                }
            case 5:
                int tutorialDefault = USBTutorialsActivity.defaultValue;
                USBTutorialsActivity uSBTutorialsActivity = (USBTutorialsActivity) this.owner;
                Intrinsics.checkNotNullParameter(uSBTutorialsActivity, "this$0");
                // Going through the OnBackPressedDispatcher lets any registered back callbacks
                // handle the event before the default back behavior.
                uSBTutorialsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                MessageDialog messageDialog = (MessageDialog) this.owner;
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");
                // Kind 6 runs the MessageDialog listener before cancelling, the reverse of the
                // order used by kind 0.
                messageDialog.listener.invoke();
                messageDialog.cancel();
                return;
            case 7:
                // Kind 7 is wired to the close button of the tag-only QrCodeDialog (kind 1). It
                // only cancels the dialog and calls no callback.
                Dialog dialog = (QrCodeDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            case 8:
                OldPhonePinCodeFragment oldPhonePinCodeFragment = (OldPhonePinCodeFragment) this.owner;
                Intrinsics.checkNotNullParameter(oldPhonePinCodeFragment, "this$0");
                ((TransferViewModel) oldPhonePinCodeFragment.lazyViewModel.getValue()).stopConnect();
                int brandDefault = DeviceTypeUtil.defaultValue;
                String str = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(str, "getPhoneBrand()");
                // Upper-casing with Locale.ROOT keeps the comparison with the three upper-case
                // brand names independent of locale.
                String upperCase = str.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // For the three listed brands the stack pops to the connect type page. Passing
                // inclusive false to popBackStack leaves that page on top instead of removing it.
                if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                    OldPhonePinBinding bindingHolder = (OldPhonePinBinding) oldPhonePinCodeFragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder);
                    ConstraintLayout constraintLayout = (bindingHolder).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                    // 2131296433 is the connect type page (connectTypeFragment).
                    Navigation.findNavController(constraintLayout).popBackStack(2131296433, false);
                    return;
                } else {
                    OldPhonePinBinding bindingHolder2 = (OldPhonePinBinding) oldPhonePinCodeFragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder2);
                    ConstraintLayout constraintLayout2 = (bindingHolder2).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding!!.root");
                    // Any other brand pops to the folder page instead. The boolean result is false
                    // when nothing was popped, and it is only logged, not acted on.
                    boolean popped = // 2131296405 is the folder page (chooseFolderFragment).
                    Navigation.findNavController(constraintLayout2).popBackStack(2131296405, false);
                    Logger2.log(oldPhonePinCodeFragment.tag, "pop back " + popped);
                    return;
                }
            default:
                // Any other kind is for the touch-screen test activity. It hides ll (8 is
                // View.GONE), switches the test view into test mode and starts the exit timer.
                HwTouchScreenTestActivity hwTouchScreenTestActivity = (HwTouchScreenTestActivity) this.owner;
                Intrinsics.checkNotNullParameter(hwTouchScreenTestActivity, "this$0");
                hwTouchScreenTestActivity.getResources().getColor(R.color.touch_test_test_bg_color, null);
                hwTouchScreenTestActivity.getResources().getColor(R.color.touch_test_test_bg_color, null);
                hwTouchScreenTestActivity.getResources();
                ((ActivityTouchScreenTestBinding) hwTouchScreenTestActivity.getBinding()).ll.setVisibility(8);
                ((ActivityTouchScreenTestBinding) hwTouchScreenTestActivity.getBinding()).screenTestView.setStartTest(true);
                hwTouchScreenTestActivity.exitTimer.start();
                return;
        }
    }
}
