package com.motorola.lmsaappclient.ui;

import android.os.Bundle;

import app.databinding.PadSetSmsHelpBinding;
import app.ui2.BaseActivity;
import app.ui2.PadSetSmsHelpInflater;
import ui.dialog.DialogClickListener;

/**
 * The tablet help page "set this app as the default SMS app": its steps and a back button
 * (DialogClickListener 2). Nothing in the app opens it yet.
 */
public final class PadSetSMSHelpActivity extends BaseActivity<PadSetSmsHelpBinding> {
    public static final int DEFAULT_VALUE = 0;

    public PadSetSMSHelpActivity() {
        super(PadSetSmsHelpInflater.INFLATER, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBinding().back.setOnClickListener(new DialogClickListener(this, 2));
    }
}
