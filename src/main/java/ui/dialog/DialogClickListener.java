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

import binding.BindingHolder;

import app.util.CommonUtils;

import kotlin.jvm.functions.Function0;

import helpers.LazyFactory;

import app.ui.transfer.MessageDialog;

import textfield.ExpandController;
import textfield.PasswordField;
import textfield.SearchField;

import com.google.android.material.datepicker.m_2;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.ui.PadSetSMSHelpActivity;
import com.motorola.lmsaappclient.ui.PhoneSetSMSHelpActivity;
import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.USBTutorialsActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment;

import app.connection2.TransferViewModel;

import java.util.Locale;

import hwbinding.TouchScreenTestActivityBinding;

import app.contact.DeviceTypeUtil;
import app.contact.Logger2;

import checks.NullChecks;

/**
 * One click handler for many screens. kind picks the branch, and owner must be the type that
 * branch casts to.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchField searchField;
        switch (this.kind) {
            case 0:
                QrCodeDialog qrCodeDialog = (QrCodeDialog) this.owner;
                NullChecks.checkParameter(qrCodeDialog, "this$0");
                // The dialog must be built with the Callback0 constructor, since label is cast to
                // Callback0. The dialog is cancelled before the callback runs.
                qrCodeDialog.cancel();
                ((Function0) qrCodeDialog.label).invoke();
                return;
            case 1:
                PinDialog pinDialog = (PinDialog) this.owner;
                // Input is trimmed and upper-cased before hashing, and the hash is upper-cased
                // too, so case and surrounding spaces do not change the stored key. The field is
                // cleared before onConnect runs.
                String trim = pinDialog.pinInput.getText().toString().trim();
                CommonUtils.defaultKey = PinDialog.hashPin(trim.toUpperCase()).toUpperCase();
                pinDialog.pinInput.setText("");
                if (pinDialog.callback != null) {
                    Logger2.log("hd", "mOnButtonClick->onConnect");
                    pinDialog.callback.onConnect();
                }
                pinDialog.dismiss();
                return;
            case 2:
                int padDefault = PadSetSMSHelpActivity.DEFAULT_VALUE;
                PadSetSMSHelpActivity padSetSMSHelpActivity = (PadSetSMSHelpActivity) this.owner;
                NullChecks.checkParameter(padSetSMSHelpActivity, "this$0");
                padSetSMSHelpActivity.onBackPressed();
                return;
            case 3:
                int phoneDefault = PhoneSetSMSHelpActivity.DEFAULT_VALUE;
                PhoneSetSMSHelpActivity phoneSetSMSHelpActivity = (PhoneSetSMSHelpActivity) this.owner;
                NullChecks.checkParameter(phoneSetSMSHelpActivity, "this$0");
                phoneSetSMSHelpActivity.onBackPressed();
                return;
            case 4:
                int privacyDefault = PrivacyPolicyActivity.DEFAULT_VALUE;
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.owner;
                NullChecks.checkParameter(privacyPolicyActivity, "this$0");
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
                NullChecks.checkParameter(uSBTutorialsActivity, "this$0");
                uSBTutorialsActivity.getBackDispatcher().dispatchBack();
                return;
            case 6:
                MessageDialog messageDialog = (MessageDialog) this.owner;
                NullChecks.checkParameter(messageDialog, "this$0");
                // The listener runs before the dialog is cancelled.
                messageDialog.listener.invoke();
                messageDialog.cancel();
                return;
            case 7:
                Dialog dialog = (QrCodeDialog) this.owner;
                NullChecks.checkParameter(dialog, "this$0");
                dialog.cancel();
                return;
            case 8:
                OldPhonePinCodeFragment oldPhonePinCodeFragment = (OldPhonePinCodeFragment) this.owner;
                NullChecks.checkParameter(oldPhonePinCodeFragment, "this$0");
                ((TransferViewModel) oldPhonePinCodeFragment.viewModelLazy.getValue()).stopConnect();
                int brandDefault = DeviceTypeUtil.defaultValue;
                String str = Build.BRAND;
                NullChecks.checkExpression(str, "getPhoneBrand()");
                // Locale.ROOT keeps the brand comparison independent of the device language.
                String upperCase = str.toUpperCase(Locale.ROOT);
                NullChecks.checkExpression(upperCase, "toUpperCase(...)");
                // Three listed brands return to the connect type page. Any other brand returns to
                // the folder page and logs whether the pop happened.
                if (upperCase.equals("ACME") || upperCase.equals("GLOBEX") || upperCase.equals("INITECH")) {
                    BindingHolder bindingHolder = oldPhonePinCodeFragment.mBinding;
                    NullChecks.checkNotNull(bindingHolder);
                    ConstraintLayout constraintLayout = ((OldPhonePinBinding) bindingHolder).root;
                    NullChecks.checkExpression(constraintLayout, "mBinding!!.root");
                    LazyFactory.findNavigator(constraintLayout).popBackTo(R.id.select_connect_type_page, false);
                    return;
                } else {
                    BindingHolder bindingHolder2 = oldPhonePinCodeFragment.mBinding;
                    NullChecks.checkNotNull(bindingHolder2);
                    ConstraintLayout constraintLayout2 = ((OldPhonePinBinding) bindingHolder2).root;
                    NullChecks.checkExpression(constraintLayout2, "mBinding!!.root");
                    boolean popped = LazyFactory.findNavigator(constraintLayout2).popBackTo(R.id.select_folder_page, false);
                    Logger2.log(oldPhonePinCodeFragment.tag, "pop back " + popped);
                    return;
                }
            case 9:
                // Without an edit text nothing happens. Otherwise the text is cleared and the icon
                // refreshed.
                EditText editText = ((SearchField) this.owner).editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchField = (SearchField) this.owner;
                    searchField.refreshIcon();
                    return;
                }
                return;
            case 10:
                ((ExpandController) this.owner).toggle();
                return;
            case 11:
                PasswordField passwordField = (PasswordField) this.owner;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // Changing the transformation method moves the cursor, so the selection end is
                    // read first and restored afterwards. A value of -1 means no selection, and
                    // then nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    // Toggles between masked and plain text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordField.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    passwordField.refreshIcon();
                    return;
                }
                return;
            case 12:
                m_2 picker = (m_2) this.owner;
                picker.j();
                throw null;
            default:
                int touchDefault = HwTouchScreenTestActivity.DEFAULT_VALUE;
                HwTouchScreenTestActivity hwTouchScreenTestActivity = (HwTouchScreenTestActivity) this.owner;
                NullChecks.checkParameter(hwTouchScreenTestActivity, "this$0");
                hwTouchScreenTestActivity.getResources().getColor(R.color.touch_test_test_bg_color, null);
                hwTouchScreenTestActivity.getResources().getColor(R.color.touch_test_test_bg_color, null);
                hwTouchScreenTestActivity.getResources();
                ((TouchScreenTestActivityBinding) hwTouchScreenTestActivity.getBinding()).startLayout.setVisibility(8);
                ((TouchScreenTestActivityBinding) hwTouchScreenTestActivity.getBinding()).touchView.setStartTest(true);
                // The timer starts only after the start layout is hidden (8 is View.GONE) and the
                // touch view is started.
                hwTouchScreenTestActivity.exitTimer.start();
                return;
        }
    }
}
