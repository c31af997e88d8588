package com.motorola.lmsaappclient.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import app.clicklisteners.MultiActionClickListener;
import app.ui2.BaseActivity;
import app.ui2.HeightAccumulator;
import app.ui2.PrivacyLinkSpan;
import app.ui2.PrivacyPolicyInflater;
import app.ui2.SupportLinkSpan;

import com.motorola.lmsaappclient.R;

import databinding.PrivacyBinding;

import kotlin.jvm.internal.Ref;

import ui.dialog.DialogClickListener;

/**
 * First-run privacy policy screen: the policy text with links to the privacy and support pages,
 * a check box that enables "agree", and "agree", which stores privacyAgreement and opens the home
 * screen (until the box is ticked it shows a reminder toast above the text).
 */
public final class PrivacyPolicyActivity extends BaseActivity {
    public static final int staticFlag = 0;
    public static final int DEFAULT_VALUE = 0;

    public Toast toast;

    public PrivacyPolicyActivity() {
        super(PrivacyPolicyInflater.INFLATER, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrivacyBinding binding = (PrivacyBinding) getBinding();
        String content = getString(R.string.home_privacy_content);
        String privacy = getString(R.string.home_privacy_title);
        SpannableString text = new SpannableString(content + "\n" + privacy + "\n" + getString(R.string.home_help_tips));
        int privacyStart = content.length() + 1;
        int supportStart = privacyStart + privacy.length() + 1;
        text.setSpan(new PrivacyLinkSpan(this), privacyStart, privacyStart + privacy.length(), 33);
        text.setSpan(new SupportLinkSpan(this), supportStart, text.length(), 33);
        binding.contentText.setText(text);
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.checkBox.setOnClickListener(new DialogClickListener(this, 4));
        this.toast = Toast.makeText(this, R.string.home_privacy_toast, Toast.LENGTH_SHORT);
        // The reminder toast sits above the label and the text, whose heights are known after layout.
        Ref.IntRef height = new Ref.IntRef();
        binding.checkBoxLabel.post(new HeightAccumulator(height, this, 0));
        binding.contentText.post(new HeightAccumulator(height, this, 1));
        binding.agreeButton.setOnClickListener(new MultiActionClickListener(this, 1, height));
    }
}
