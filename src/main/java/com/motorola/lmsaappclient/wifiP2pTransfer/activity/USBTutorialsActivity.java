/*
 * Shows the USB tutorial screen. onCreate installs an insets listener on the binding root, and
 * each onResume sets a new DialogClickListener on the button, replacing the one from the previous
 * resume.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.activity;

import databinding.UsbTutorialsBinding;

import insets.InsetsListener;

import app.ui2.BaseActivity;

import app.transfer.device.UsbTutorialsBindingInflater;

import ui.dialog.DialogClickListener;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;


public final class USBTutorialsActivity extends BaseActivity {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public USBTutorialsActivity() {
        super(UsbTutorialsBindingInflater.INSTANCE, null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConstraintLayout constraintLayout = ((UsbTutorialsBinding) getBinding()).root;
        InsetsListener insetsListener = new InsetsListener(6);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getResources().getColor(2131099887, null);
        getResources().getColor(2131099887, null);
        getResources();
        ((UsbTutorialsBinding) getBinding()).button.setOnClickListener(new DialogClickListener(this, 5));
    }
}
