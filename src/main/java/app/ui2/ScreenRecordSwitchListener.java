/*
 * Listener for the sound switch in ScreenRecordActivity: it logs the new state, swaps the text
 * colours of the on and off labels, and saves the sound choice through SystemUtil.
 */
package app.ui2;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.ui.ScreenRecordActivity;
import com.motorola.lmsaappclient.view.SlipButton;

import app.contact.SystemUtil;

public final class ScreenRecordSwitchListener implements SlipButton.OnSwitchListener {
    public final ScreenRecordActivity activity;

    public ScreenRecordSwitchListener(ScreenRecordActivity screenRecordActivity) {
        this.activity = screenRecordActivity;
    }

    @Override
    public final void onSwitched(boolean z) {
        BackupUtils.logFlagged("screen record switch:", "lmsa", z);
        ScreenRecordActivity screenRecordActivity = this.activity;
        // Off stores 1 and on stores 2. In each branch the two colour resources trade places
        // between the labels, so exactly one label carries each colour.
        if (!z) {
            screenRecordActivity.layout.soundOnText.setTextColor(screenRecordActivity.getResources().getColor(2131099906));
            screenRecordActivity.layout.soundOffText.setTextColor(screenRecordActivity.getResources().getColor(2131099863));
            SystemUtil.saveRecordSound(screenRecordActivity, 1);
            return;
        }
        screenRecordActivity.layout.soundOnText.setTextColor(screenRecordActivity.getResources().getColor(2131099863));
        screenRecordActivity.layout.soundOffText.setTextColor(screenRecordActivity.getResources().getColor(2131099906));
        SystemUtil.saveRecordSound(screenRecordActivity, 2);
    }
}
