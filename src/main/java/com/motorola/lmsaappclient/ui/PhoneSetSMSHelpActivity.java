package com.motorola.lmsaappclient.ui;

import android.os.Bundle;

import app.databinding.PhoneSetSmsHelpBinding;
import app.ui2.BaseActivity;
import app.ui2.PhoneSetSmsHelpInflater;
import ui.dialog.DialogClickListener;

/**
 * The phone help page "set this app as the default SMS app": its steps and a back button
 * (DialogClickListener 3). Nothing in the app opens it yet.
 */
public final class PhoneSetSMSHelpActivity extends BaseActivity<PhoneSetSmsHelpBinding> {
    public static final int DEFAULT_VALUE = 0;

    public PhoneSetSMSHelpActivity() {
        super(PhoneSetSmsHelpInflater.INFLATER, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBinding().back.setOnClickListener(new DialogClickListener(this, 3));
    }
}
