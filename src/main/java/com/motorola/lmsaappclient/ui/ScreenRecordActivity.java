/*
 * Runs the screen-recording screen: a settings panel for resolution, orientation and sound, and a
 * recording panel with record and pause/resume controls, all acting on the shared
 * ScreenRecorder.instance. Choices are written to shared preferences under the keys RESOLUTION,
 * DIRECTION and SOUND, read back in onCreate to highlight the controls, and read again in
 * onActivityResult to build a RecordParams that is sent to ScreenRecordService with the
 * screen-capture permission result. While registered as a RecordListener, the activity turns
 * recorder status changes into posted LayoutUpdater and ScreenRecordViewUpdater runnables, and
 * elapsed-time ticks into handler messages. The serviceBound and serviceUnbinding flags keep
 * binding to ScreenRecordService paired across onCreate, onResume, onStop and onDestroy. A
 * "CommandType" intent extra lets a launching intent ask this screen to go home, toggle pause,
 * stop, or show a low-space notice.
 */
package com.motorola.lmsaappclient.ui;

import binding.ScreenRecordLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.viewbinding.ViewBindings;

import app.contact.Logger2;
import app.contact.SystemUtil;

import app.screenrecord.ElapsedTimeTracker;
import app.screenrecord.RecordListener;
import app.screenrecord.RecordParams;
import app.screenrecord.ScreenRecorder;
import app.screenrecord.StorageCheckTask;
import app.screenrecord.StorageMonitor;

import app.ui.UiMessageHandler;

import app.ui2.BaseActivity2;
import app.ui2.LayoutUpdater;
import app.ui2.ScreenRecordBackHandler;
import app.ui2.ScreenRecordServiceConnection;
import app.ui2.ScreenRecordSwitchListener;
import app.ui2.ScreenRecordViewUpdater;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.screenRecord.ScreenRecordService;
import com.motorola.lmsaappclient.view.SlipButton;

import androidx.core.app.ActivityCompat;

import java.util.Timer;

import state.StateCategory;

import intents.Checks;

/**
 * Recorder callbacks never touch views directly. onElapsedChanged goes through the handler, and
 * onStatusChanged posts runnables to views or runs them with runOnUiThread.
 */
public class ScreenRecordActivity extends BaseActivity2 implements View.OnClickListener, RecordListener {

    /**
     * Built by newInstance in onCreate and null before that, so every method that reads it depends
     * on onCreate having run first.
     */
    public ScreenRecordLayout layout;

    /**
     * Set in onCreate. The record click uses it to create the capture-permission intent, whose
     * answer comes back to onActivityResult under request code 101.
     */
    public MediaProjectionManager mediaProjectionManager;

    /**
     * Bound to the looper of the thread that constructs the activity. onElapsedChanged sends the
     * elapsed value as the message's what code, so the handler receives the tick count with no
     * payload object.
     */
    public final UiMessageHandler handler = new UiMessageHandler(this, Looper.myLooper());

    /**
     * Set to true before bindService is called, so a second onCreate/onResume pass does not bind
     * again. onStop clears it after unbinding, which lets onResume bind once more. volatile makes
     * each write visible to other threads.
     */
    public volatile boolean serviceBound = false;
    /**
     * Guards unbindService so it runs at most once per binding. onStop and onDestroy both check it
     * before unbinding, and onResume resets it when it binds again.
     */
    public volatile boolean serviceUnbinding = false;

    /**
     * The same connection instance is passed to every bindService and unbindService call;
     * unbindService must receive the object that was used to bind.
     */
    public final ScreenRecordServiceConnection serviceConnection = new ScreenRecordServiceConnection();

    /**
     * Saves nothing, not even the framework's view state, because super is not called. The open
     * panel is instead kept in ScreenRecorder.instance.extras and restored in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Dispatches by view id. Direction codes are 1 (horizontal highlight) and 2 (vertical
     * highlight); resolution codes are 1 low, 2 mid and 3 high, matching the highlights chosen in
     * applyResolution. Passing true makes each choice persist to preferences.
     */
    @Override
    public void onClick(View view) {
        new Bundle();
        int id = view.getId();
        switch (id) {
            case R.id.img_resolution_mid:
                showRecordingView();
                break;
            // Both ids select direction 1 and store it under DIRECTION, so the next capture gets
            // orientationHint 90.
            case R.id.img_right_dir:
            case R.id.img_right_dir_horizontal:
                applyDirection(1, true);
                break;
            case R.id.img_right_dir_vertical:
                showSettingsView();
                break;
            case R.id.img_to_setting:
            // Direction 2 is also the default that onCreate and onActivityResult use when
            // DIRECTION was never stored.
            case R.id.img_top_dir:
                applyDirection(2, true);
                break;
            // Resolution 2 later maps to a 4 MiB bit rate in onActivityResult; 1 maps to 3 MiB and
            // 3 maps to 6 MiB.
            case R.id.img_top_dir_horizontal:
                applyResolution(2, true);
                break;
            case R.id.img_top_dir_vertical:
                applyResolution(1, true);
                break;
            case R.id.img_top_resolution_high:
                applyResolution(3, true);
                break;
            case R.id.img_record:
                String externalDir = StorageMonitor.externalStoragePath;
                long available = 0;
                // When Build.VERSION.SDK_INT >= 18 returns false, available stays 0, so the 50 MiB check below
                // always shows the low-space message and recording is not started.
                if(Build.VERSION.SDK_INT >= 18) {
                    // Free bytes are available blocks times block size. For example, 12,800 free
                    // blocks of 4,096 bytes give 52,428,800 bytes, exactly 50 MiB, which passes
                    // the strict less-than check below; one block fewer fails it.
                    StatFs stat = new StatFs(StorageMonitor.externalStoragePath);
                    available = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
                }
                // 50 * 1024 * 1024 is 52,428,800, which fits in an int before it is widened for
                // the comparison with the long. On failure the break skips every recorder action.
                if(available < 50 * 1024 * 1024) {
                    Snackbar.make(layout.container, "Not enough free space on device for screen recording.", Snackbar.LENGTH_SHORT).show();
                    break;
                }
                // With no recorder instance the click does nothing. Status 1, logged as "Free" in
                // onStatusChanged, first asks the system for capture permission; any other status
                // tries to start directly and stops again if startRecording returns false.
                // Exceptions from either call are printed and swallowed, and pendingReconnect has
                // already been set by then.
                ScreenRecorder recorder = ScreenRecorder.instance;
                if (recorder != null) {
                    if (recorder.status == 1) {
                        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 101);
                    } else {
                        try {
                            HomepageActivity.pendingReconnect = true;
                            if(!recorder.startRecording()){
                                recorder.stopRecording();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.img_top_resolution_mid:
                // Reads the status after toggling. Only a change from paused (6) to recording (4)
                // leaves the screen for home, while pausing keeps it open. ScreenRecorder.instance
                // is dereferenced without a null check here.
                togglePauseResume();
                if(ScreenRecorder.instance.status == 4){
                    returnToHome();
                }
                break;
            // These three text views select resolutions 2, 1 and 3 in that order and persist the
            // choice, just like the image cases above.
            case R.id.txt_is_audio:
                applyResolution(2, true);
                break;
            case R.id.txt_recording_end:
                applyResolution(1, true);
                break;
            case R.id.txt_recording_start:
                applyResolution(3, true);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the binding must exist before any panel, listener or highlight code touches
     * layout, and the recorder listener is added before the command extras run, so status changes
     * they cause reach this activity.
     */
    @Override
    public final void onCreate( Bundle bundle) {
        Logger2.debug("fileService", "Screen activity created");
        super.onCreate(bundle);
        // bind throws NullPointerException naming the first view id it cannot find, so a layout
        // missing any expected view fails here, before setContentView.
        layout = newInstance(getLayoutInflater());
        setContentView(layout.root);
        Logger2.verbose("ScreenRecordActivity", "FlashActivity");
        Intent intent = getIntent();
        ScreenRecorder.instance.addListener(this);

        // The "screenRecordSettingViewVisibility" entry lives in the recorder singleton, so the
        // panel choice outlives this activity instance. On the first open, the layout's initial
        // visibility is stored unchanged and neither panel is switched. The cast unboxes the
        // stored Integer; only int visibilities are ever put under this key in this class.
        if(ScreenRecorder.instance.extras.containsKey("screenRecordSettingViewVisibility")){
            if(((int)ScreenRecorder.instance.extras.get("screenRecordSettingViewVisibility")) == View.VISIBLE){
                showSettingsView();
            } else {
                showRecordingView();
            }
        } else {
            ScreenRecorder.instance.extras.put("screenRecordSettingViewVisibility", layout.settingsPanel.getVisibility());
        }

        // A null intent, a missing extra or a blank one such as "  " skips all command handling;
        // unknown commands fall to the default and do nothing.
        if (intent != null) {
            String CommandType = intent.getStringExtra("CommandType");
            if (CommandType != null && !CommandType.trim().isEmpty()) {
                switch (CommandType) {
                    case "desktop":
                        // Leaves for the home screen without sending "desktop" again (returnToHome would, to this screen, in a loop).
                        finish(); startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // Toggles first, then returnToHome finishes this activity. Unlike the click
                    // handler, it leaves the screen whether the toggle paused or resumed.
                    case "pauseOrResume":
                        togglePauseResume();
                        returnToHome();
                        break;
                    // Stop errors are printed and the activity stays open; nothing here finishes
                    // it.
                    case "stop":
                        try {
                            ScreenRecorder.instance.stopRecording();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Only a Snackbar is shown here; no recording state is changed.
                    case "home&StorageNotEnough":
                        Snackbar.make(layout.container, "Not enough free space on device for screen recording.", Snackbar.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        }

        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        // Request code 103 is answered in onRequestPermissionsResult, which finishes the activity
        // when the grant is refused or the result array is empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 103);
        }
        // onResume repeats this check, so on a first launch only this bind happens and onResume's
        // is skipped because serviceBound is already true.
        if (!serviceBound) {
            serviceBound = true;
            bindService(new Intent(this, ScreenRecordService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        // post defers each runnable to the main thread until the view is attached, so they run
        // after the current onCreate pass has finished. The number is a selector passed to
        // ScreenRecordViewUpdater; numbers 0 to 3 are used instead from onStatusChanged.
        layout.resolutionTitle.post(new ScreenRecordViewUpdater(this, 4));
        layout.lowResolutionRow.post(new ScreenRecordViewUpdater(this, 5));

        layout.lowResolutionButton.post(new ScreenRecordViewUpdater(this, 6));
        layout.lowResolutionText.post(new ScreenRecordViewUpdater(this, 7));
        layout.midResolutionRow.post(new ScreenRecordViewUpdater(this, 8));
        layout.midResolutionButton.post(new ScreenRecordViewUpdater(this, 9));

        // LayoutUpdater selectors 0 to 21 are used here, and 22 to 29 from onStatusChanged.
        layout.midResolutionText.post(new LayoutUpdater(this, 0));
        layout.highResolutionRow.post(new LayoutUpdater(this, 1));
        layout.highResolutionButton.post(new LayoutUpdater(this, 2));
        layout.highResolutionText.post(new LayoutUpdater(this, 3));
        layout.directionTitle.post(new LayoutUpdater(this, 4));
        layout.horizontalDirRow.post(new LayoutUpdater(this, 5));
        layout.horizontalDirButton.post(new LayoutUpdater(this, 6));
        layout.horizontalDirIcon.post(new LayoutUpdater(this, 7));
        layout.horizontalDirText.post(new LayoutUpdater(this, 8));
        layout.lowerPanel.post(new LayoutUpdater(this, 9));
        layout.verticalDirButton.post(new LayoutUpdater(this, 10));
        layout.verticalDirIcon.post(new LayoutUpdater(this, 11));
        layout.verticalDirText.post(new LayoutUpdater(this, 12));
        layout.soundTitle.post(new LayoutUpdater(this, 13));

        layout.soundOnText.post(new LayoutUpdater(this, 14));
        layout.soundOffText.post(new LayoutUpdater(this, 15));

        layout.soundSwitch.post(new LayoutUpdater(this, 16));
        // The switch listener is attached before setSwitchState is called below, so the switch
        // state restored from SOUND is set with the listener already in place.
        layout.soundSwitch.setOnSwitchListener(new ScreenRecordSwitchListener(this));

        layout.recordingIcon.post(new LayoutUpdater(this, 17));
        layout.recordingLabel.post(new LayoutUpdater(this, 18));
        layout.pauseResumeButton.post(new LayoutUpdater(this, 19));
        layout.recordButton.post(new LayoutUpdater(this, 20));
        layout.recordingImage.post(new LayoutUpdater(this, 21));

        // Defaults when a key is absent are resolution 3 (high), direction 2 (vertical) and sound
        // 1 (on). The false flag restores the highlights without writing the values back.
        int selectResolution = getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("RESOLUTION", 3);
        int selectDirection = getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("DIRECTION", 2);
        int selectSound = getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("SOUND", 1);
        applyResolution(selectResolution, false);
        applyDirection(selectDirection, false);

        // Both labels are reset to the neutral color first, so a SOUND value other than 1 or 2
        // leaves both grey and the switch state as it was.
        layout.soundOnText.setTextColor(getResources().getColor(R.color.font_device_detail));
        layout.soundOffText.setTextColor(getResources().getColor(R.color.font_device_detail));
        switch (selectSound) {
            case 1:
                // SOUND 1 pairs with switch state false and the "on" label highlighted;
                // onActivityResult treats SOUND 1 as audio enabled, so false on the switch means
                // sound on.
                layout.soundSwitch.setSwitchState(false);
                layout.soundOnText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                layout.soundOffText.setTextColor(getResources().getColor(R.color.font_device_detail));
                break;
            case 2:
                layout.soundSwitch.setSwitchState(true);
                layout.soundOffText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                layout.soundOnText.setTextColor(getResources().getColor(R.color.font_device_detail));
                break;
        }
        // Passes the loaded sound choice, default 1 included, to SystemUtil.saveRecordSound on
        // every create.
        SystemUtil.saveRecordSound(this, selectSound);
        Logger2.expandTouchArea(layout.lowResolutionButton, 30);
        Logger2.expandTouchArea(layout.midResolutionButton, 30);
        Logger2.expandTouchArea(layout.highResolutionButton, 30);

        Logger2.expandTouchArea(layout.openSettingsButton, 100);
        Logger2.expandTouchArea(layout.closeSettingsButton, 100);

        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ScreenRecordBackHandler(this, am));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.info("lmsa", "screenrecord activity onDestroy");
        if(!HomepageActivity.captureSupported && !serviceUnbinding) {
            serviceUnbinding = true;
            unbindService(serviceConnection);
        }
        ScreenRecorder.instance.removeListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] result) {
        super.onRequestPermissionsResult(requestCode, permission, result);
        switch (requestCode) {
            case 102:
            case 103:
                if(result.length == 0 || result[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.info("lmsa", "onResume");
        if (!serviceBound) {
            serviceBound = true;
            serviceUnbinding = false;
            bindService(new Intent(this, ScreenRecordService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        ScreenRecorder.instance.addListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unbinds once per binding; onResume clears serviceUnbinding when it binds again.
        if(!serviceUnbinding) {
            serviceUnbinding = true;
            unbindService(serviceConnection);
            serviceBound = false;
        }
        ScreenRecorder.instance.removeListener(this);
    }

    /**
     * Both direction buttons are reset to the grey frame first, then only code 1 or 2 is
     * highlighted. Any other value leaves both grey, yet is still stored when flag is true. commit
     * writes synchronously and its boolean result is ignored.
     */
    public final void applyDirection(int selectDirection, boolean flag) {
        Logger2.info("lmsa", "direction :" + selectDirection + "isSet:" + flag);
        layout.horizontalDirButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_frame_circular));
        layout.verticalDirButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_frame_circular));
        layout.horizontalDirText.setTextColor(getResources().getColor(R.color.font_device_detail));
        layout.verticalDirText.setTextColor(getResources().getColor(R.color.font_device_detail));
        switch (selectDirection) {
            case 1:
                layout.horizontalDirButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_frame_circular));
                layout.horizontalDirText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                break;

            case 2:
                layout.verticalDirButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_frame_circular));
                layout.verticalDirText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                break;
        }
        if (flag) {
            // The same preference file holds RESOLUTION, DIRECTION and SOUND, and onActivityResult
            // reads DIRECTION from it with default 2.
            SharedPreferences.Editor editor = getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).edit();
            editor.putInt("DIRECTION", selectDirection);
            editor.commit();
        }
    }

    /**
     * Resets all three buttons to grey, then highlights 1 low, 2 mid or 3 high. Values outside 1
     * to 3 hit the default case and leave all grey, and are still persisted when flag is true.
     */
    public final void applyResolution(int selectResolution, boolean flag) {
        Logger2.info("lmsa", "selectResolution:" + selectResolution);
        layout.lowResolutionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_frame_circular));
        layout.midResolutionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_frame_circular));
        layout.highResolutionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_frame_circular));
        layout.lowResolutionText.setTextColor(getResources().getColor(R.color.font_device_detail));
        layout.midResolutionText.setTextColor(getResources().getColor(R.color.font_device_detail));
        layout.highResolutionText.setTextColor(getResources().getColor(R.color.font_device_detail));
        switch (selectResolution) {
            default:
                break;
            case 1:
                layout.lowResolutionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_frame_circular));
                layout.lowResolutionText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                break;

            case 2:
                layout.midResolutionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_frame_circular));
                layout.midResolutionText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                break;

            case 3:
                layout.highResolutionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_frame_circular));
                layout.highResolutionText.setTextColor(getResources().getColor(R.color.hw_display_blue));
                break;

        }
        if (flag) {
            // onActivityResult reads RESOLUTION with default 3 and maps 3, 2 and anything else to
            // 6, 4 and 3 MiB bit rates.
            SharedPreferences.Editor editor = getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).edit();
            editor.putInt("RESOLUTION", selectResolution);
            editor.commit();
        }
    }

    /**
     * Stores the settings panel's visibility after hiding it (GONE), so the next onCreate takes
     * the branch that shows the recording view.
     */
    public final void showRecordingView() {
        layout.settingsPanel.setVisibility(View.GONE);
        layout.recordingPanel.setVisibility(View.VISIBLE);
        ScreenRecorder.instance.extras.put("screenRecordSettingViewVisibility", layout.settingsPanel.getVisibility());
        layout.closeSettingsButton.setVisibility(View.GONE);
        layout.openSettingsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stores VISIBLE for the settings panel, which onCreate compares against to reopen this view.
     */
    public final void showSettingsView() {
        layout.settingsPanel.setVisibility(View.VISIBLE);
        layout.recordingPanel.setVisibility(View.GONE);
        ScreenRecorder.instance.extras.put("screenRecordSettingViewVisibility", layout.settingsPanel.getVisibility());
        layout.closeSettingsButton.setVisibility(View.VISIBLE);
        layout.openSettingsButton.setVisibility(View.GONE);
    }

    @Override
    public final void onElapsedChanged(int elapsed) {
        Logger2.info("ScreenRecordActivity", "onRecordTimeChanged: " + elapsed);
        handler.sendEmptyMessage(elapsed);
    }

    @Override
    public final void onStatusChanged(int status) {
        String statusString = null;
        switch (status){
            case 1:
                statusString = "Free";
                break;
            case 2:
                statusString = "RecordPrepare";
                break;
            case 3:
                statusString = "RecordPrepared";
                break;
            case 4:
                statusString = "Recording";
                break;
            case 5:
                statusString = "PreparePause";
                break;
            case 6:
                statusString = "Paused";
                break;
            case 7:
                statusString = "PrepareResume";
                break;
            case 8:
                statusString = "PrepareStop";
                break;
            case 9:
                statusString = "Stopped";
                break;
            default:
                statusString = "null";
                break;
        }

        Logger2.info("ScreenRecordActivity", "onStatusChanged: " + statusString);
        switch (StateCategory.indexOf(status)){
            case 5:
                this.layout.openSettingsButton.post(new LayoutUpdater(this, 27));
                // Pause/resume updates are gated on API 24, the same level togglePauseResume needs
                // before it does anything.
                if(Build.VERSION.SDK_INT >= 24) {
                    this.layout.pauseResumeButton.post(new LayoutUpdater(this, 28));
                }
                this.layout.recordButton.post(new LayoutUpdater(this, 29));
                break;
            case 3:
                this.layout.openSettingsButton.post(new LayoutUpdater(this, 22));
                // Below API 24 the pause button and record button get selectors 25 and 26 instead
                // of 23 and 24.
                if(Build.VERSION.SDK_INT >= 24) {
                    this.layout.pauseResumeButton.post(new LayoutUpdater(this, 23));
                    this.layout.recordButton.post(new LayoutUpdater(this, 24));
                } else {
                    this.layout.pauseResumeButton.post(new LayoutUpdater(this, 25));
                    this.layout.recordButton.post(new LayoutUpdater(this, 26));
                }
                break;
            case 8:
                this.layout.openSettingsButton.post(new ScreenRecordViewUpdater(this, 0));
                this.layout.pauseResumeButton.post(new ScreenRecordViewUpdater(this, 1));
                this.layout.recordButton.post(new ScreenRecordViewUpdater(this, 2));
                // runOnUiThread runs the runnable at once when already on the main thread and
                // posts it otherwise, unlike the view posts above, which always queue.
                runOnUiThread(new ScreenRecordViewUpdater(this, 3));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onLowStorage() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && RESULT_OK == resultCode) {
            int sdk_int = android.os.Build.VERSION.SDK_INT;
                try {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    RecordParams params = new RecordParams();

                    //Default config at first start
                    params.orientationHint = 0;
                    params.audioEnabled = false;
                    params.audioSource = 1;
                    params.videoSource = 2;
                    params.outputFormat = 1;
                    params.outputPath = null;
                    params.width = 720;
                    params.height = 1280;
                    params.densityDpi = 0;
                    params.videoEncoder = 2;
                    params.audioEncoder = 1;
                    params.bitRate = 1500000;
                    params.frameRate = 30;

                    // DIRECTION 1 (the horizontal choice) sets a 90 degree orientation hint; the
                    // default 2 keeps 0.
                    if (getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("DIRECTION", 2) == 1) {
                        params.orientationHint = 90;
                    }
                    params.videoSource = 2;
                    params.outputFormat = 1;
                    // getRealMetrics reports the full display size, system bars included, and
                    // replaces the 720 by 1280 starting values. For example, a 1080 by 2400 panel
                    // records at 1080 by 2400 with the display's density.
                    params.width = displayMetrics.widthPixels;
                    params.height = displayMetrics.heightPixels;
                    params.densityDpi = displayMetrics.densityDpi;
                    params.videoEncoder = 2;
                    // Bit rate by RESOLUTION: 3 gives 6,291,456; 2 gives 4,194,304; any other
                    // value, 1 included, gives 3,145,728. The preferences are reread for each
                    // comparison, so all reads see the same stored value.
                    if (getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("RESOLUTION", 3) == 3) {
                        params.bitRate = 6 * 1024 * 1024;
                    } else if (getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("RESOLUTION", 3) == 2) {
                        params.bitRate = 4 * 1024 * 1024;
                    } else {
                        params.bitRate = 3 * 1024 * 1024;
                    }

                    params.frameRate = 30;

                    // SOUND 1, also the default, turns audio on with source 1 and encoder 1; any
                    // other value turns it off and keeps the audio defaults set above.
                    if (getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", Context.MODE_PRIVATE).getInt("SOUND", 1) == 1){
                        params.audioEnabled = true;
                        params.audioEncoder = 1;
                        params.audioSource = 1;
                    } else {
                        params.audioEnabled = false;
                    }

                    // The result code, the permission data intent and the params travel together
                    // in one intent, so the service receives the capture grant along with its
                    // configuration.
                    Intent serviceIntent = new Intent(this, ScreenRecordService.class);
                    serviceIntent.putExtra("Activity.Result.Code", resultCode);
                    serviceIntent.putExtra("Activity.Result.Data", data);
                    serviceIntent.putExtra("Record.Config", params);
                    Logger2.info("ScreenRecordActivity", "privateStartService: ");
                    // API levels above Q (29), so 30 and up, use startForegroundService, which
                    // obliges the service to call startForeground within the system's time limit;
                    // 29 and below use startService.
                    if(sdk_int > Build.VERSION_CODES.Q){
                        startForegroundService(serviceIntent);
                    } else{
                        startService(serviceIntent);
                    }
                    // Leaving for home right after starting the service means this activity stays
                    // open only until the recording has been handed off; any exception above skips
                    // this and is printed instead.
                    returnToHome();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public final void returnToHome() {
        if (ScreenRecorder.instance != null) {
            try {
                // Sent only while a recorder instance exists; a cancelled PendingIntent is printed
                // and ignored, and the activity still finishes and goes home below.
                Checks.pendingIntent(Checks.commandIntent(this, "desktop"), 3).send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        // finish comes before the home launch; NEW_TASK lets the home intent start outside this
        // task.
        finish();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Does nothing unless Build.VERSION.SDK_INT >= 24 returns true. It only switches between 6 ("Paused") and 4
     * ("Recording"); any other status is left unchanged.
     */
    public static void togglePauseResume() {
        if (Build.VERSION.SDK_INT >= 24) {
            ScreenRecorder recorder = ScreenRecorder.instance;
            // The storage check runs every 1,000 ms starting at once. lowStorage is set true when
            // the timer is created and cleared on pause, so each resume after a pause creates at
            // most one new timer.
            if (recorder.status == 6) {
                recorder.mediaRecorder.resume();
                recorder.setStatus(4);
                recorder.elapsedTracker.start();
                StorageMonitor monitor = recorder.storageMonitor;
                if (!monitor.lowStorage) {
                    monitor.lowStorage = true;
                    monitor.storageTimer = new Timer();
                    monitor.storageTimer.schedule(new StorageCheckTask(monitor), 0, 1000);
                }
            } else if (recorder.status == 4) {
                // Pausing stops the elapsed ticker and clears its field. The null check covers a
                // tracker whose ticker was never started or was already cleared.
                recorder.mediaRecorder.pause();
                recorder.setStatus(6);
                ElapsedTimeTracker tracker = recorder.elapsedTracker;
                tracker.running = false;
                Timer timer = tracker.ticker;
                if(timer!=null) {
                    timer.cancel();
                    tracker.ticker = null;
                }
                recorder.storageMonitor.lowStorage = false;
            }
        }
    }
    // region boilerplate
    private static ScreenRecordLayout newInstance(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the view joins the window only when onCreate
        // passes it to setContentView.
        View root = inflater.inflate(R.layout.activity_screen_record, null, false);
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order. viewId always holds the id of the lookup just
     * made, so when one returns null the exception names that first missing view. The root is cast
     * to LinearLayout, which throws ClassCastException if the layout's root is another type.
     */
    private static ScreenRecordLayout bind(View root) {
        int viewId = R.id.img_resolution_mid;
        ImageView img_resolution_mid = (ImageView) ViewBindings.findChildViewById(root, R.id.img_resolution_mid);
        if (img_resolution_mid != null) {
            viewId = R.id.img_right_dir;
            ImageView img_right_dir = (ImageView) ViewBindings.findChildViewById(root, R.id.img_right_dir);
            if (img_right_dir != null) {
                viewId = R.id.img_right_dir_horizontal;
                ImageView img_right_dir_horizontal = (ImageView) ViewBindings.findChildViewById(root, R.id.img_right_dir_horizontal);
                if (img_right_dir_horizontal != null) {
                    viewId = R.id.img_right_dir_vertical;
                    ImageView img_right_dir_vertical = (ImageView) ViewBindings.findChildViewById(root, R.id.img_right_dir_vertical);
                    if (img_right_dir_vertical != null) {
                        viewId = R.id.img_to_setting;
                        ImageView img_to_setting = (ImageView) ViewBindings.findChildViewById(root, R.id.img_to_setting);
                        if (img_to_setting != null) {
                            viewId = R.id.img_top_dir;
                            ImageView img_top_dir = (ImageView) ViewBindings.findChildViewById(root, R.id.img_top_dir);
                            if (img_top_dir != null) {
                                viewId = R.id.img_top_dir_horizontal;
                                ImageView img_top_dir_horizontal = (ImageView) ViewBindings.findChildViewById(root, R.id.img_top_dir_horizontal);
                                if (img_top_dir_horizontal != null) {
                                    viewId = R.id.img_top_dir_vertical;
                                    ImageView img_top_dir_vertical = (ImageView) ViewBindings.findChildViewById(root, R.id.img_top_dir_vertical);
                                    if (img_top_dir_vertical != null) {
                                        viewId = R.id.img_top_resolution_high;
                                        ImageView img_top_resolution_high = (ImageView) ViewBindings.findChildViewById(root, R.id.img_top_resolution_high);
                                        if (img_top_resolution_high != null) {
                                            viewId = R.id.img_top_resolution_low;
                                            ImageView img_top_resolution_low = (ImageView) ViewBindings.findChildViewById(root, R.id.img_top_resolution_low);
                                            if (img_top_resolution_low != null) {
                                                viewId = R.id.img_top_resolution_mid;
                                                ImageView img_top_resolution_mid = (ImageView) ViewBindings.findChildViewById(root, R.id.img_top_resolution_mid);
                                                if (img_top_resolution_mid != null) {
                                                    viewId = R.id.img_record;
                                                    ImageView img_record = (ImageView) ViewBindings.findChildViewById(root, R.id.img_record);
                                                    if (img_record != null) {
                                                        viewId = R.id.img_stop;
                                                        ImageView img_stop = (ImageView) ViewBindings.findChildViewById(root, R.id.img_stop);
                                                        if (img_stop != null) {
                                                            LinearLayout rlt_container = (LinearLayout) root;
                                                            viewId = R.id.rlt_dir_horizontal;
                                                            LinearLayout rlt_dir_horizontal = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rlt_dir_horizontal);
                                                            if (rlt_dir_horizontal != null) {
                                                                viewId = R.id.rlt_dir_portial;
                                                                LinearLayout rlt_dir_portial = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rlt_dir_portial);
                                                                if (rlt_dir_portial != null) {
                                                                    viewId = R.id.rlt_dir_vertical;
                                                                    LinearLayout rlt_dir_vertical = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rlt_dir_vertical);
                                                                    if (rlt_dir_vertical != null) {
                                                                        viewId = R.id.rlt_recording_msg;
                                                                        RelativeLayout rlt_recording_msg = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlt_recording_msg);
                                                                        if (rlt_recording_msg != null) {
                                                                            viewId = R.id.rlt_resolution_high;
                                                                            RelativeLayout rlt_resolution_high = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlt_resolution_high);
                                                                            if (rlt_resolution_high != null) {
                                                                                viewId = R.id.rlt_resolution_low;
                                                                                RelativeLayout rlt_resolution_low = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlt_resolution_low);
                                                                                if (rlt_resolution_low != null) {
                                                                                    viewId = R.id.rlt_resolution_mid;
                                                                                    RelativeLayout rlt_resolution_mid = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlt_resolution_mid);
                                                                                    if (rlt_resolution_mid != null) {
                                                                                        viewId = R.id.sb_broadcast;
                                                                                        SlipButton sb_broadcast = (SlipButton) ViewBindings.findChildViewById(root, R.id.sb_broadcast);
                                                                                        if (sb_broadcast != null) {
                                                                                            viewId = R.id.txt_broadcast_availableTime;
                                                                                            TextView txt_broadcast_availableTime = (TextView) ViewBindings.findChildViewById(root, R.id.txt_broadcast_availableTime);
                                                                                            if (txt_broadcast_availableTime != null) {
                                                                                                viewId = R.id.txt_broadcast_sound;
                                                                                                TextView txt_broadcast_sound = (TextView) ViewBindings.findChildViewById(root, R.id.txt_broadcast_sound);
                                                                                                if (txt_broadcast_sound != null) {
                                                                                                    viewId = R.id.txt_dir_mode;
                                                                                                    TextView txt_dir_mode = (TextView) ViewBindings.findChildViewById(root, R.id.txt_dir_mode);
                                                                                                    if (txt_dir_mode != null) {
                                                                                                        viewId = R.id.txt_is_audio;
                                                                                                        TextView txt_is_audio = (TextView) ViewBindings.findChildViewById(root, R.id.txt_is_audio);
                                                                                                        if (txt_is_audio != null) {
                                                                                                            viewId = R.id.txt_recording_end;
                                                                                                            TextView txt_recording_end = (TextView) ViewBindings.findChildViewById(root, R.id.txt_recording_end);
                                                                                                            if (txt_recording_end != null) {
                                                                                                                viewId = R.id.txt_recording_start;
                                                                                                                TextView txt_recording_start = (TextView) ViewBindings.findChildViewById(root, R.id.txt_recording_start);
                                                                                                                if (txt_recording_start != null) {
                                                                                                                    viewId = R.id.txt_recording_time;
                                                                                                                    TextView txt_recording_time = (TextView) ViewBindings.findChildViewById(root, R.id.txt_recording_time);
                                                                                                                    if (txt_recording_time != null) {
                                                                                                                        viewId = R.id.txt_reslution_video;
                                                                                                                        TextView txt_reslution_video = (TextView) ViewBindings.findChildViewById(root, R.id.txt_reslution_video);
                                                                                                                        if (txt_reslution_video != null) {
                                                                                                                            viewId = R.id.txt_resolution_bandwidth;
                                                                                                                            TextView txt_resolution_bandwidth = (TextView) ViewBindings.findChildViewById(root, R.id.txt_resolution_bandwidth);
                                                                                                                            if (txt_resolution_bandwidth != null) {
                                                                                                                                viewId = R.id.txt_savedPath;
                                                                                                                                TextView txt_savedPath = (TextView) ViewBindings.findChildViewById(root, R.id.txt_savedPath);
                                                                                                                                if (txt_savedPath != null) {
                                                                                                                                    viewId = R.id.txt_title;
                                                                                                                                    TextView txt_title = (TextView) ViewBindings.findChildViewById(root, R.id.txt_title);
                                                                                                                                    if (txt_title != null) {

                                                                                                                                        // Arguments are passed by position, so their order
                                                                                                                                        // must match the ScreenRecordLayout constructor. The
                                                                                                                                        // root LinearLayout is passed twice, first and again
                                                                                                                                        // after img_stop.
                                                                                                                                        return new ScreenRecordLayout(rlt_container, img_resolution_mid, img_right_dir,
                                                                                                                                                img_right_dir_horizontal, img_right_dir_vertical, img_to_setting, img_top_dir, img_top_dir_horizontal, img_top_dir_vertical, img_top_resolution_high,
                                                                                                                                                img_top_resolution_low, img_top_resolution_mid, img_record, img_stop, rlt_container,
                                                                                                                                                rlt_dir_horizontal, rlt_dir_portial, rlt_dir_vertical, rlt_recording_msg, rlt_resolution_high, rlt_resolution_low,
                                                                                                                                                rlt_resolution_mid, sb_broadcast, txt_broadcast_availableTime, txt_broadcast_sound, txt_dir_mode, txt_is_audio, txt_recording_end,
                                                                                                                                                txt_recording_start, txt_recording_time, txt_reslution_video, txt_resolution_bandwidth, txt_savedPath, txt_title);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the numeric id
        // into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
// endregion
}
