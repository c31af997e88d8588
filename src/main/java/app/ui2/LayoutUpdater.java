/*
 * Runnable that applies one change to a ScreenRecordActivity layout, picked by the action code
 * passed at construction. Most codes size or place a single child view as fractions of the screen
 * width or height from SystemUtil. Each product is truncated to int pixels, and the params are
 * assigned back so the view lays out again. Codes 22 to 28 and the default instead show or hide
 * the pause/resume or settings button, or change the record button's background and move it
 * sideways. Because run touches views, it has to run on the Android UI thread.
 */
package app.ui2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.contact.SystemUtil;
import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

public final class LayoutUpdater implements Runnable {
    /**
     * Selects the branch in run. Codes 0 to 28 each have their own case, and any other value falls
     * through to the default branch.
     */
    public final int action;
    public final ScreenRecordActivity activity;

    public LayoutUpdater(ScreenRecordActivity screenRecordActivity, int i) {
        this.action = i;
        this.activity = screenRecordActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ScreenRecordActivity screenRecordActivity = this.activity;
                // The cast assumes this text view sits inside a LinearLayout. Any other parent
                // makes getLayoutParams return a different type, and the cast throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) screenRecordActivity.layout.midResolutionText.getLayoutParams();
                // Example: on a screen 1080 wide, 1080 * 0.015 = 16.2, which truncates to a 16 px
                // left margin.
                layoutParams.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity) * 0.015d);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is raw pixels: 1080 * 0.035 =
                // 37.8, which is cut to 37 before being passed as a float.
                screenRecordActivity.layout.midResolutionText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity) * 0.035d));
                // Reassigning the mutated params is what makes the view request a new layout;
                // editing the fields alone does not re-layout it.
                screenRecordActivity.layout.midResolutionText.setLayoutParams(layoutParams);
                return;
            case 1:
                ScreenRecordActivity screenRecordActivity2 = this.activity;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) screenRecordActivity2.layout.highResolutionRow.getLayoutParams();
                // Vertical offsets use screen height and horizontal offsets use width. On 2400 by
                // 1080 this gives top 240 and left 86.
                layoutParams2.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity2) * 0.1d);
                layoutParams2.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity2) * 0.08d);
                screenRecordActivity2.layout.highResolutionRow.setLayoutParams(layoutParams2);
                return;
            case 2:
                ScreenRecordActivity screenRecordActivity3 = this.activity;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) screenRecordActivity3.layout.highResolutionButton.getLayoutParams();
                // Width and height both come from screen width, so the button stays square
                // whatever the aspect ratio: 37 by 37 px on a 1080 wide screen.
                layoutParams3.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity3) * 0.035d);
                layoutParams3.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity3) * 0.035d);
                screenRecordActivity3.layout.highResolutionButton.setLayoutParams(layoutParams3);
                return;
            case 3:
                ScreenRecordActivity screenRecordActivity4 = this.activity;
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) screenRecordActivity4.layout.highResolutionText.getLayoutParams();
                // Same sizing as case 0, applied to the high-resolution label so both labels
                // match.
                layoutParams4.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity4) * 0.015d);
                screenRecordActivity4.layout.highResolutionText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity4) * 0.035d));
                screenRecordActivity4.layout.highResolutionText.setLayoutParams(layoutParams4);
                return;
            case 4:
                ScreenRecordActivity screenRecordActivity5 = this.activity;
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) screenRecordActivity5.layout.directionTitle.getLayoutParams();
                // Several views in the left column share the 0.08 left margin, which lines them up
                // under one another.
                layoutParams5.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity5) * 0.15d);
                layoutParams5.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity5) * 0.08d);
                screenRecordActivity5.layout.directionTitle.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity5) * 0.035d));
                screenRecordActivity5.layout.directionTitle.setLayoutParams(layoutParams5);
                return;
            case 5:
                ScreenRecordActivity screenRecordActivity6 = this.activity;
                RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) screenRecordActivity6.layout.horizontalDirRow.getLayoutParams();
                // At 0.17 of the height this row sits just below the title placed at 0.15 in case
                // 4.
                layoutParams6.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity6) * 0.17d);
                layoutParams6.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity6) * 0.08d);
                screenRecordActivity6.layout.horizontalDirRow.setLayoutParams(layoutParams6);
                return;
            case 6:
                ScreenRecordActivity screenRecordActivity7 = this.activity;
                RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) screenRecordActivity7.layout.horizontalDirButton.getLayoutParams();
                layoutParams7.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity7) * 0.035d);
                layoutParams7.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity7) * 0.035d);
                // Besides the square size from case 2, this button gets a top margin of 0.05 of
                // the height, which is 120 px on a 2400 tall screen.
                layoutParams7.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity7) * 0.05d);
                screenRecordActivity7.layout.horizontalDirButton.setLayoutParams(layoutParams7);
                return;
            case 7:
                ScreenRecordActivity screenRecordActivity8 = this.activity;
                RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) screenRecordActivity8.layout.horizontalDirIcon.getLayoutParams();
                // Both dimensions come from width, which fixes the ratio at about 1.78 to 1: 1080
                // wide gives 205 by 115 px.
                layoutParams8.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity8) * 0.19d);
                layoutParams8.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity8) * 0.107d);
                layoutParams8.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity8) * 0.09d);
                layoutParams8.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity8) * 0.028d);
                screenRecordActivity8.layout.horizontalDirIcon.setLayoutParams(layoutParams8);
                return;
            case 8:
                ScreenRecordActivity screenRecordActivity9 = this.activity;
                RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) screenRecordActivity9.layout.horizontalDirText.getLayoutParams();
                // The 0.14 top margin is shared with verticalDirText in case 12, so the two
                // direction labels sit on one line.
                layoutParams9.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity9) * 0.14d);
                layoutParams9.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity9) * 0.09d);
                screenRecordActivity9.layout.horizontalDirText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity9) * 0.035d));
                screenRecordActivity9.layout.horizontalDirText.setLayoutParams(layoutParams9);
                return;
            case 9:
                ScreenRecordActivity screenRecordActivity10 = this.activity;
                RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) screenRecordActivity10.layout.lowerPanel.getLayoutParams();
                // The panel starts at 57 percent of the height. It is half the screen wide and 0.2
                // of the width tall, so 540 by 216 px on a 1080 wide screen.
                layoutParams10.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity10) * 0.57d);
                layoutParams10.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity10) * 0.08d);
                layoutParams10.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity10) * 0.5d);
                layoutParams10.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity10) * 0.2d);
                screenRecordActivity10.layout.lowerPanel.setLayoutParams(layoutParams10);
                return;
            case 10:
                ScreenRecordActivity screenRecordActivity11 = this.activity;
                RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) screenRecordActivity11.layout.verticalDirButton.getLayoutParams();
                layoutParams11.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity11) * 0.035d);
                layoutParams11.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity11) * 0.035d);
                layoutParams11.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity11) * 0.05d);
                // The same square and top margin as case 6, but moved to the middle of the width:
                // 540 px on a 1080 wide screen.
                layoutParams11.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity11) * 0.5d);
                screenRecordActivity11.layout.verticalDirButton.setLayoutParams(layoutParams11);
                return;
            case 11:
                ScreenRecordActivity screenRecordActivity12 = this.activity;
                RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) screenRecordActivity12.layout.verticalDirIcon.getLayoutParams();
                // The width and height factors are those of case 7 swapped, giving the same
                // proportions turned upright: 115 by 205 px at 1080 wide.
                layoutParams12.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity12) * 0.107d);
                layoutParams12.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity12) * 0.19d);
                layoutParams12.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity12) * 0.59d);
                layoutParams12.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity12) * 0.008d);
                screenRecordActivity12.layout.verticalDirIcon.setLayoutParams(layoutParams12);
                return;
            case 12:
                ScreenRecordActivity screenRecordActivity13 = this.activity;
                RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) screenRecordActivity13.layout.verticalDirText.getLayoutParams();
                layoutParams13.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity13) * 0.14d);
                // The left margin of 0.57 of the width puts this label under the right-hand
                // direction option, level with horizontalDirText.
                layoutParams13.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity13) * 0.57d);
                screenRecordActivity13.layout.verticalDirText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity13) * 0.035d));
                screenRecordActivity13.layout.verticalDirText.setLayoutParams(layoutParams13);
                return;
            case 13:
                ScreenRecordActivity screenRecordActivity14 = this.activity;
                RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) screenRecordActivity14.layout.soundTitle.getLayoutParams();
                // Cases 13 to 15 share the 0.38 top margin and differ only in left margin (0.08,
                // 0.53, 0.82), which places the three labels on one row.
                layoutParams14.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity14) * 0.38d);
                layoutParams14.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity14) * 0.08d);
                screenRecordActivity14.layout.soundTitle.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity14) * 0.035d));
                screenRecordActivity14.layout.soundTitle.setLayoutParams(layoutParams14);
                return;
            case 14:
                ScreenRecordActivity screenRecordActivity15 = this.activity;
                RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) screenRecordActivity15.layout.soundOnText.getLayoutParams();
                layoutParams15.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity15) * 0.38d);
                layoutParams15.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity15) * 0.53d);
                screenRecordActivity15.layout.soundOnText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity15) * 0.035d));
                screenRecordActivity15.layout.soundOnText.setLayoutParams(layoutParams15);
                return;
            case 15:
                ScreenRecordActivity screenRecordActivity16 = this.activity;
                RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) screenRecordActivity16.layout.soundOffText.getLayoutParams();
                layoutParams16.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity16) * 0.38d);
                layoutParams16.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity16) * 0.82d);
                screenRecordActivity16.layout.soundOffText.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity16) * 0.035d));
                screenRecordActivity16.layout.soundOffText.setLayoutParams(layoutParams16);
                return;
            case 16:
                ScreenRecordActivity screenRecordActivity17 = this.activity;
                RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) screenRecordActivity17.layout.soundSwitch.getLayoutParams();
                // The top margin of 0.366 is slightly above the 0.38 label row, and the left
                // margin of 0.625 falls between the on label at 0.53 and the off label at 0.82.
                // The 0.09 by 0.044 size is taken from width: 97 by 47 px at 1080.
                layoutParams17.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity17) * 0.366d);
                layoutParams17.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity17) * 0.625d);
                layoutParams17.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity17) * 0.09d);
                layoutParams17.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity17) * 0.044d);
                screenRecordActivity17.layout.soundSwitch.setLayoutParams(layoutParams17);
                return;
            case 17:
                ScreenRecordActivity screenRecordActivity18 = this.activity;
                RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) screenRecordActivity18.layout.recordingIcon.getLayoutParams();
                // Icon size comes from width and its top from height: 245 by 136 px and top 216 on
                // a 2400 by 1080 screen.
                layoutParams18.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity18) * 0.227d);
                layoutParams18.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity18) * 0.126d);
                layoutParams18.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity18) * 0.09d);
                screenRecordActivity18.layout.recordingIcon.setLayoutParams(layoutParams18);
                return;
            case 18:
                ScreenRecordActivity screenRecordActivity19 = this.activity;
                RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) screenRecordActivity19.layout.recordingLabel.getLayoutParams();
                layoutParams19.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity19) * 0.244d);
                // Text here is 0.04 of the width, slightly larger than the 0.035 used for the
                // other labels: 43 px at 1080 wide.
                screenRecordActivity19.layout.recordingLabel.setTextSize(0, (int) (SystemUtil.getScreenWidth(screenRecordActivity19) * 0.04d));
                screenRecordActivity19.layout.recordingLabel.setLayoutParams(layoutParams19);
                return;
            case 19:
                ScreenRecordActivity screenRecordActivity20 = this.activity;
                RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) screenRecordActivity20.layout.pauseResumeButton.getLayoutParams();
                // Cases 19 and 20 give the two round buttons the same 0.17 square and the same
                // 0.432 top margin. Only the left margin differs, 0.227 against 0.415, so they sit
                // side by side.
                layoutParams20.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity20) * 0.17d);
                layoutParams20.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity20) * 0.17d);
                layoutParams20.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity20) * 0.227d);
                layoutParams20.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity20) * 0.432d);
                screenRecordActivity20.layout.pauseResumeButton.setLayoutParams(layoutParams20);
                return;
            case 20:
                ScreenRecordActivity screenRecordActivity21 = this.activity;
                RelativeLayout.LayoutParams layoutParams21 = (RelativeLayout.LayoutParams) screenRecordActivity21.layout.recordButton.getLayoutParams();
                layoutParams21.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity21) * 0.17d);
                layoutParams21.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity21) * 0.17d);
                layoutParams21.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity21) * 0.415d);
                layoutParams21.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity21) * 0.432d);
                screenRecordActivity21.layout.recordButton.setLayoutParams(layoutParams21);
                return;
            case 21:
                ScreenRecordActivity screenRecordActivity22 = this.activity;
                RelativeLayout.LayoutParams layoutParams22 = (RelativeLayout.LayoutParams) screenRecordActivity22.layout.recordingImage.getLayoutParams();
                // Square image of 0.255 of the width, 275 px at 1080 wide, with its top at 0.091
                // of the height.
                layoutParams22.width = (int) (SystemUtil.getScreenWidth(screenRecordActivity22) * 0.255d);
                layoutParams22.height = (int) (SystemUtil.getScreenWidth(screenRecordActivity22) * 0.255d);
                layoutParams22.topMargin = (int) (SystemUtil.getScreenHeight(screenRecordActivity22) * 0.091d);
                layoutParams22.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity22) * 0.063d);
                screenRecordActivity22.layout.recordingImage.setLayoutParams(layoutParams22);
                return;
            case 22:
                // Visibility 8 is View.GONE, which removes the button from layout entirely instead
                // of only hiding it. Case 27 does the same.
                this.activity.layout.openSettingsButton.setVisibility(8);
                return;
            case 23:
                ScreenRecordActivity screenRecordActivity23 = this.activity;
                // Visibility 0 is View.VISIBLE. The background drawable is loaded through the
                // activity resources; case 28 does the same with a different drawable.
                screenRecordActivity23.layout.pauseResumeButton.setVisibility(0);
                screenRecordActivity23.layout.pauseResumeButton.setBackgroundDrawable(screenRecordActivity23.getResources().getDrawable(2131231302));
                return;
            case 24:
                ScreenRecordActivity screenRecordActivity24 = this.activity;
                screenRecordActivity24.layout.recordButton.setBackgroundDrawable(screenRecordActivity24.getResources().getDrawable(2131231306));
                RelativeLayout.LayoutParams layoutParams23 = (RelativeLayout.LayoutParams) screenRecordActivity24.layout.recordButton.getLayoutParams();
                // A left margin of 0.616 moves the record button right, to 665 px on a 1080 wide
                // screen. Case 26 returns it to 0.415, the 448 px position set in case 20.
                layoutParams23.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity24) * 0.616d);
                screenRecordActivity24.layout.recordButton.setLayoutParams(layoutParams23);
                return;
            case 25:
                ScreenRecordActivity screenRecordActivity25 = this.activity;
                // The button is hidden and its background is reset in the same step, so it already
                // carries that drawable when another case shows it again.
                screenRecordActivity25.layout.pauseResumeButton.setVisibility(8);
                screenRecordActivity25.layout.pauseResumeButton.setBackgroundDrawable(screenRecordActivity25.getResources().getDrawable(2131231302));
                return;
            case 26:
                ScreenRecordActivity screenRecordActivity26 = this.activity;
                screenRecordActivity26.layout.recordButton.setBackgroundDrawable(screenRecordActivity26.getResources().getDrawable(2131231306));
                RelativeLayout.LayoutParams layoutParams24 = (RelativeLayout.LayoutParams) screenRecordActivity26.layout.recordButton.getLayoutParams();
                layoutParams24.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity26) * 0.415d);
                screenRecordActivity26.layout.recordButton.setLayoutParams(layoutParams24);
                return;
            case 27:
                this.activity.layout.openSettingsButton.setVisibility(8);
                return;
            case 28:
                ScreenRecordActivity screenRecordActivity27 = this.activity;
                screenRecordActivity27.layout.pauseResumeButton.setVisibility(0);
                screenRecordActivity27.layout.pauseResumeButton.setBackgroundDrawable(screenRecordActivity27.getResources().getDrawable(2131231305));
                return;
            default:
                // Reached for any code other than 0 to 28. It applies the same background and
                // 0.616 left margin as case 24.
                ScreenRecordActivity screenRecordActivity28 = this.activity;
                screenRecordActivity28.layout.recordButton.setBackgroundDrawable(screenRecordActivity28.getResources().getDrawable(2131231306));
                RelativeLayout.LayoutParams layoutParams25 = (RelativeLayout.LayoutParams) screenRecordActivity28.layout.recordButton.getLayoutParams();
                layoutParams25.leftMargin = (int) (SystemUtil.getScreenWidth(screenRecordActivity28) * 0.616d);
                screenRecordActivity28.layout.recordButton.setLayoutParams(layoutParams25);
                return;
        }
    }
}
