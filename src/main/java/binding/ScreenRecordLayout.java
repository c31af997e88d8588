package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.motorola.lmsaappclient.view.SlipButton;

/**
 * View binding of R.layout.activity_screen_record; ScreenRecordActivity.bind finds the views and
 * passes them in this order. Settings panel: resolution rows (low/mid/high), direction choice
 * (horizontal/vertical), sound switch. Recording panel: icon, elapsed-time label, pause/resume and
 * record buttons.
 */
public final class ScreenRecordLayout implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeSettingsButton;
    public final ImageView horizontalDirButton;
    public final ImageView horizontalDirIcon;
    public final ImageView openSettingsButton;
    public final ImageView verticalDirButton;
    public final ImageView verticalDirIcon;
    public final ImageView midResolutionButton;
    public final ImageView lowResolutionButton;
    public final ImageView highResolutionButton;
    public final ImageView recordingIcon;
    public final ImageView pauseResumeButton;
    public final ImageView recordButton;
    public final ImageView recordingImage;
    public final LinearLayout container;
    public final LinearLayout lowResolutionRow;
    public final LinearLayout midResolutionRow;
    public final LinearLayout highResolutionRow;
    public final RelativeLayout recordingPanel;
    public final RelativeLayout settingsPanel;
    public final RelativeLayout horizontalDirRow;
    public final RelativeLayout lowerPanel;
    public final SlipButton soundSwitch;
    public final TextView soundOnText;
    public final TextView soundTitle;
    public final TextView directionTitle;
    public final TextView midResolutionText;
    public final TextView lowResolutionText;
    public final TextView highResolutionText;
    /** Shows "Recording" and then the elapsed time (UiMessageHandler mode 4). */
    public final TextView recordingLabel;
    public final TextView resolutionTitle;
    public final TextView horizontalDirText;
    public final TextView verticalDirText;
    public final TextView soundOffText;

    public ScreenRecordLayout(LinearLayout root, ImageView closeSettingsButton, ImageView horizontalDirButton,
            ImageView horizontalDirIcon, ImageView openSettingsButton, ImageView verticalDirButton,
            ImageView verticalDirIcon, ImageView midResolutionButton, ImageView lowResolutionButton,
            ImageView highResolutionButton, ImageView recordingIcon, ImageView pauseResumeButton,
            ImageView recordButton, ImageView recordingImage, LinearLayout container,
            LinearLayout lowResolutionRow, LinearLayout midResolutionRow, LinearLayout highResolutionRow,
            RelativeLayout recordingPanel, RelativeLayout settingsPanel, RelativeLayout horizontalDirRow,
            RelativeLayout lowerPanel, SlipButton soundSwitch, TextView soundOnText, TextView soundTitle,
            TextView directionTitle, TextView midResolutionText, TextView lowResolutionText,
            TextView highResolutionText, TextView recordingLabel, TextView resolutionTitle,
            TextView horizontalDirText, TextView verticalDirText, TextView soundOffText) {
        this.root = root;
        this.closeSettingsButton = closeSettingsButton;
        this.horizontalDirButton = horizontalDirButton;
        this.horizontalDirIcon = horizontalDirIcon;
        this.openSettingsButton = openSettingsButton;
        this.verticalDirButton = verticalDirButton;
        this.verticalDirIcon = verticalDirIcon;
        this.midResolutionButton = midResolutionButton;
        this.lowResolutionButton = lowResolutionButton;
        this.highResolutionButton = highResolutionButton;
        this.recordingIcon = recordingIcon;
        this.pauseResumeButton = pauseResumeButton;
        this.recordButton = recordButton;
        this.recordingImage = recordingImage;
        this.container = container;
        this.lowResolutionRow = lowResolutionRow;
        this.midResolutionRow = midResolutionRow;
        this.highResolutionRow = highResolutionRow;
        this.recordingPanel = recordingPanel;
        this.settingsPanel = settingsPanel;
        this.horizontalDirRow = horizontalDirRow;
        this.lowerPanel = lowerPanel;
        this.soundSwitch = soundSwitch;
        this.soundOnText = soundOnText;
        this.soundTitle = soundTitle;
        this.directionTitle = directionTitle;
        this.midResolutionText = midResolutionText;
        this.lowResolutionText = lowResolutionText;
        this.highResolutionText = highResolutionText;
        this.recordingLabel = recordingLabel;
        this.resolutionTitle = resolutionTitle;
        this.horizontalDirText = horizontalDirText;
        this.verticalDirText = verticalDirText;
        this.soundOffText = soundOffText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
