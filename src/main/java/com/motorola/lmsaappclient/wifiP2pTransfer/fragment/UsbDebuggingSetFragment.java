/*
 * A screen with two buttons whose clicks both go to `UsbDebuggingClickListener`, which is told
 * which button fired by index 0 or 1.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import android.os.Bundle;
import android.view.View;

import base.BaseFragment;
import databinding.UsbDebuggingBinding;
import app.transfer.UsbDebuggingClickListener;
import app.transfer.UsbDebuggingSetBindingInflater;

public final class UsbDebuggingSetFragment extends BaseFragment<UsbDebuggingBinding> {
    public UsbDebuggingSetFragment() {
        super(UsbDebuggingSetBindingInflater.INFLATER);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The binding is read and null-checked separately for each button, so a missing binding or
        // a missing button view just skips that listener instead of throwing.
        UsbDebuggingBinding usbDebuggingBinding = (UsbDebuggingBinding) this.mBinding;
        if (usbDebuggingBinding != null) {
            View primaryButton = usbDebuggingBinding.primaryButton;
            if (primaryButton != null) {
                // Index 0 marks the primary button to the shared listener class.
                primaryButton.setOnClickListener(new UsbDebuggingClickListener(this, 0));
            }
        }
        UsbDebuggingBinding usbDebuggingBinding2 = (UsbDebuggingBinding) this.mBinding;
        if (usbDebuggingBinding2 != null) {
            View secondaryButton = usbDebuggingBinding2.secondaryButton;
            if (secondaryButton != null) {
                // Index 1 marks the secondary button.
                secondaryButton.setOnClickListener(new UsbDebuggingClickListener(this, 1));
            }
        }
    }
}
