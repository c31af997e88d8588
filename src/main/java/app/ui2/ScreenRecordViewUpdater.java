/*
 * Runnable that performs one UI change on a ScreenRecordActivity, picked by its action code. Codes
 * 0 and 1 show the settings button or hide the pause/resume button. Code 2 sets the record
 * button's background and places it at its 0.415 centre position, as LayoutUpdater case 26 does.
 * Code 3 shows a completion message. Codes 4 to 8 and the default size the resolution views from
 * screen width and height, truncated to int pixels. It has to run on the UI thread because it
 * touches views.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.contact.SystemUtil;
import com.google.android.material.snackbar.Snackbar;
import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

public final class ScreenRecordViewUpdater implements Runnable {
    /**
     * Codes 0 to 8 have their own case; any other value takes the default branch, which sizes
     * midResolutionButton.
     */
    public final int action;
    public final ScreenRecordActivity activity;

    public ScreenRecordViewUpdater(ScreenRecordActivity screenRecordActivity, int i) {
        this.action = i;
        this.activity = screenRecordActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.layout.openSettingsButton.setVisibility(0);
                return;
            case 1:
                this.activity.layout.pauseResumeButton.setVisibility(8);
                return;
            case 2:
                ScreenRecordActivity screenRecordActivity = this.activity;
                // The leftMargin of 0.415 of the width, 448 px on a 1080 wide screen, matches the
                // position in LayoutUpdater case 20.
                screenRecordActivity.layout.recordButton.setBackgroundDrawable(screenRecordActivity.getResources().getDrawable(2131231309));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screenRecordActivity.layout.recordButton.getLayoutParams();
                layoutParams.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity) * 0.415d);
                screenRecordActivity.layout.recordButton.setLayoutParams(layoutParams);
                return;
            case 3:
                // The message is anchored to the layout container and shown briefly; Snackbar
                // finds a suitable parent for it starting from that view.
                Snackbar.make(this.activity.layout.container, "Recording completed, please check the video on client.", Snackbar.LENGTH_SHORT).show();
                return;
            case 4:
                ScreenRecordActivity screenRecordActivity2 = this.activity;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) screenRecordActivity2.layout.resolutionTitle.getLayoutParams();
                // The title sits near the top, 40 px down on a 2400 tall screen, with the column's
                // common 0.08 left margin and 0.035 pixel text size.
                layoutParams2.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity2) * 0.017d);
                layoutParams2.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity2) * 0.08d);
                screenRecordActivity2.layout.resolutionTitle.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity2) * 0.035d));
                screenRecordActivity2.layout.resolutionTitle.setLayoutParams(layoutParams2);
                return;
            case 5:
                ScreenRecordActivity screenRecordActivity3 = this.activity;
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) screenRecordActivity3.layout.lowResolutionRow.getLayoutParams();
                // The low and mid rows share the 0.06 top margin (144 px at 2400 tall) and differ
                // in left margin, 0.08 against 0.56, which puts them side by side.
                layoutParams3.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity3) * 0.06d);
                layoutParams3.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity3) * 0.08d);
                screenRecordActivity3.layout.lowResolutionRow.setLayoutParams(layoutParams3);
                return;
            case 6:
                ScreenRecordActivity screenRecordActivity4 = this.activity;
                // This cast requires the button's parent to be a LinearLayout; any other parent
                // type makes the cast throw.
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) screenRecordActivity4.layout.lowResolutionButton.getLayoutParams();
                layoutParams4.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity4) * 0.035d);
                layoutParams4.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity4) * 0.035d);
                screenRecordActivity4.layout.lowResolutionButton.setLayoutParams(layoutParams4);
                return;
            case 7:
                ScreenRecordActivity screenRecordActivity5 = this.activity;
                LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) screenRecordActivity5.layout.lowResolutionText.getLayoutParams();
                // The gap between the button and its label is 0.015 of the width, as in the mid
                // and high resolution labels sized by LayoutUpdater.
                layoutParams5.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity5) * 0.015d);
                screenRecordActivity5.layout.lowResolutionText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity5) * 0.035d));
                screenRecordActivity5.layout.lowResolutionText.setLayoutParams(layoutParams5);
                return;
            case 8:
                ScreenRecordActivity screenRecordActivity6 = this.activity;
                RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) screenRecordActivity6.layout.midResolutionRow.getLayoutParams();
                layoutParams6.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity6) * 0.06d);
                layoutParams6.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity6) * 0.56d);
                screenRecordActivity6.layout.midResolutionRow.setLayoutParams(layoutParams6);
                return;
            default:
                ScreenRecordActivity screenRecordActivity7 = this.activity;
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) screenRecordActivity7.layout.midResolutionButton.getLayoutParams();
                // Both sides come from width, so the button stays square: 37 by 37 px on a 1080
                // wide screen.
                layoutParams7.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity7) * 0.035d);
                layoutParams7.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity7) * 0.035d);
                screenRecordActivity7.layout.midResolutionButton.setLayoutParams(layoutParams7);
                return;
        }
    }
}
