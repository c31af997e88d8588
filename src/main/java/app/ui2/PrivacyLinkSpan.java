/*
 * A ClickableSpan for the privacy policy screen. A click opens a fixed web address in whatever app
 * handles ACTION_VIEW, and the span draws its text underlined in a dark holo blue.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity;

public final class PrivacyLinkSpan extends ClickableSpan {

    public final PrivacyPolicyActivity activity;

    public PrivacyLinkSpan(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        int staticFlag = PrivacyPolicyActivity.staticFlag;
        PrivacyPolicyActivity privacyPolicyActivity = this.activity;
        // Throws NullPointerException at this point if the span was built with a null activity.
        privacyPolicyActivity.getClass();
        // startActivity throws ActivityNotFoundException when no installed app can handle the view
        // intent, and nothing here catches it.
        privacyPolicyActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/privacy/")));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setUnderlineText(true);
        textPaint.setColor(this.activity.getResources().getColor(android.R.color.holo_blue_dark));
    }
}
