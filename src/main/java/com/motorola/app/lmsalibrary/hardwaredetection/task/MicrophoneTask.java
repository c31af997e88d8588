/*
 * Runs a microphone check: it asks for the record-audio permission and refuses to start while
 * music is playing. It then asks the user to confirm, records about three seconds from the
 * microphone into a 3GP file and plays the file back through the music stream. executeTask leads
 * to requestToDetect, whose confirm button calls detecting. detecting starts the recorder, shows a
 * countdown dialog and schedules a RECORD_FINISH message; mHandler handles it by calling
 * stopRecording, which hands off to playRecording. The audio manager, saved volume and mode,
 * dialogs, recorder and player are fields shared by these steps, so detecting must run before the
 * handler and playback code touch them.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import app.runtime.MainThreadDispatcher;
import app.runtime.PeriodicTask;
import app.runtime.TaskRunnable;
import app.runtime.ValueConsumer;
import app.runtime.ValueHolder;

import app.contact.Logger2;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.resources.StringResources;

import dialog.HwDialog;

import permission.PermissionCallback;

import toast.ToastHelper;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogListener;

public class MicrophoneTask extends HwBaseTask implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "Microphone";

    /**
     * Built in detecting and stopped and released in stopRecording; the recording dialog's cancel
     * listener also releases it.
     */
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;

    /**
     * Output of the last recording; playRecording returns without playing when it is null or
     * missing, and stopRecording only stops the recorder when it is set.
     */
    private File recordFile;

    /**
     * Countdown dialog shown while recording; cleared on RECORD_FINISH, and the timer only
     * rewrites its text while it is showing.
     */
    private HwDialog mHwRecordingDialog;

    /**
     * Dialog shown during playback, dismissed and cleared in the completion listener.
     */
    private HwDialog mHwSpeakerPlayingDialog;

    /**
     * The only message code mHandler acts on; sent by the finish runnable that detecting
     * schedules.
     */
    private final int RECORD_FINISH = 1;

    /**
     * Host screen, set in executeTask and cleared in finishTask; used for fail status, the retry
     * button and back navigation.
     */
    private BaseHwTestActivity activity;

    /**
     * Music-stream volume read in detecting before playback raises it to the maximum; written back
     * when playback completes and when focus is lost.
     */
    private int currentVolume;

    private int currentAudioMode;

    /**
     * Audio mode read in detecting before it switches to MODE_NORMAL; restored when playback
     * completes.
     */
    private int currentMode;

    /**
     * Fixed name, so every run writes to the same file under the app's external files directory.
     */
    private final String fileName = "micro_audio.3gp";

    AudioManager audioManager;

    /**
     * Kept from the prepared step so the completion listener can abandon it and then clear it.
     */
    private AudioFocusRequest playbackFocusRequest;

    /**
     * On RECORD_FINISH it closes the countdown dialog, stops the recorder and starts playback via
     * stopRecording, and shows fail status if that throws.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == RECORD_FINISH) {
                if (mHwRecordingDialog != null && mHwRecordingDialog.isShowing()) {
                    mHwRecordingDialog.dismiss();
                    mHwRecordingDialog = null;
                }
                try {
                    // msg.obj carries the activity that detecting put into the message.
                    stopRecording((FragmentActivity) msg.obj);
                } catch (Exception e) {
                    // Null check because finishTask may already have cleared the host.
                    if (activity != null) {
                        activity.showFailStatus("");
                    }
                }
                try {
                    // Removes the recording after stopRecording has handed it to the player; any
                    // exception from the delete is swallowed.
                    recordFile.delete();
                } catch (Exception e) {

                }
            }

        }
    };

    public MicrophoneTask() {
        super(TAG);
    }

    /**
     * Plays recordFile once at maximum music volume under transient audio focus, with a
     * non-cancelable dialog up until completion.
     */
    private void playRecording(FragmentActivity context) {
        if (recordFile == null || !recordFile.exists()) {
            return;
        }
        MediaPlayer bgMediaPlayer = new MediaPlayer();
        bgMediaPlayer.setVolume(100, 100);
        bgMediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(recordFile));
        mediaPlayer.setLooping(false);
        // MediaPlayer.create has prepared the player already: the prepared step runs at once.
        new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Forces normal mode and full music volume before taking focus; the request is
                // kept in playbackFocusRequest for the completion listener.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                AudioFocusRequest audioFocusRequest = new AudioFocusRequest.
                        Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();

                audioManager.requestAudioFocus(audioFocusRequest);
                playbackFocusRequest = audioFocusRequest;
                mHwSpeakerPlayingDialog = new HwDialog(context);
                mHwSpeakerPlayingDialog.setMessage(context.getString(StringResources.ht_microphone_playing));
                // The dialog is made non-cancelable below, so this only runs if cancel() is called
                // on it; it then releases a playing player and gives up the focus.
                mHwSpeakerPlayingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.release();
                            audioManager.abandonAudioFocusRequest(audioFocusRequest);
                        }
                    }
                });
                mHwSpeakerPlayingDialog.setCancelable(false);
                mHwSpeakerPlayingDialog.show();
            }
        }.onPrepared(mediaPlayer);
        // Undoes what the prepared step did: restores the volume and mode saved in detecting,
        // abandons the focus and lets the host offer a retry.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mHwSpeakerPlayingDialog != null && mHwSpeakerPlayingDialog.isShowing()) {
                    mHwSpeakerPlayingDialog.dismiss();
                    mHwSpeakerPlayingDialog = null;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                audioManager.setMode(currentMode);
                if (playbackFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(playbackFocusRequest);
                    playbackFocusRequest = null;
                }

                activity.showRetryButton();
            }
        });
        // Started only after the completion listener is set, so the end of playback always reaches
        // it.
        mediaPlayer.start();
    }


    /**
     * Saves the current music volume and audio mode and switches to normal mode. It records up to
     * MAX_DURATION ms of AMR-NB audio at 11025 Hz and schedules the stop. It also shows a
     * countdown: countdown holds 3000 and each timer tick lowers it by 1000 (3000, 2000, 1000, 0),
     * and the dialog shows value/1000 seconds.
     */
    private void detecting(FragmentActivity context) {

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        currentMode = audioManager.getMode();
        audioManager.setMode(AudioManager.MODE_NORMAL);

        mediaRecorder = new MediaRecorder();

        // Serves both as the recorder's cap and as the delay before RECORD_FINISH, so the stop is
        // requested when the recorder reaches its limit.
        final int MAX_DURATION = 3000;

        // App-specific external directory; it is created here if it does not exist yet.
        final File rootFile = context.getExternalFilesDir(null);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        File file = new File(rootFile, fileName);
        try {
            // A failed create is only logged; the recorder is still given the path.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        recordFile = file;
        // MediaRecorder requires this order: source before output format, and output format before
        // encoder. Calling them in another order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.setMaxDuration(MAX_DURATION);
        mediaRecorder.setAudioSamplingRate(11025);

        // A failed prepare or start is only logged and the finish message is still scheduled.
        // stop() on a recorder that never started then throws in stopRecording, and the handler's
        // catch shows fail status.
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            Logger2.info("lmsa", "Media recorder start has called");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug("lmsa", "Start media recorder throw exception:" + e.toString());
        }

        // Wraps the activity in the message so the handler can pass it to stopRecording.
        Runnable mFinishRecordRunnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = context;
                msg.what = RECORD_FINISH;
                mHandler.sendMessage(msg);
            }
        };

        final ValueHolder countdown = new ValueHolder();
        countdown.value = MAX_DURATION;
        mHandler.postDelayed(mFinishRecordRunnable, MAX_DURATION);

        mHwRecordingDialog = new HwDialog(context);
        mHwRecordingDialog.setMessage(context.getString(StringResources.ht_microphone_tip, ((Integer) countdown.value).intValue() / 1000));
        // Releases the recorder and removes the pending finish runnable so stopRecording never
        // runs; reachable only through cancel(), as the dialog is non-cancelable.
        mHwRecordingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
                mHandler.removeCallbacks(mFinishRecordRunnable);
            }
        });
        mHwRecordingDialog.setCancelable(false);
        mHwRecordingDialog.show();

        // Rewrites the dialog text from the value the timer passes in, in whole seconds (2000
        // shows 2); nothing happens once the dialog is gone.
        final MainThreadDispatcher dispatcher = new MainThreadDispatcher(new ValueConsumer() {

            @Override
            public void run(Object obj) {
                ValueHolder remaining = (ValueHolder) obj;
                if (mHwRecordingDialog != null && mHwRecordingDialog.isShowing()) {
                    mHwRecordingDialog.setMessage(context.getString(StringResources.ht_microphone_tip,
                            Integer.valueOf(((Integer) remaining.value).intValue() / 1000)));
                }
            }

        });

        // counts the remaining recording time down once per second
        final PeriodicTask timer = new PeriodicTask();
        timer.argument = countdown;
        timer.initialDelay = 0;
        timer.period = 1000;
        timer.callback = new ValueConsumer() {
            @Override
            public void run(Object obj) {
                ValueHolder remaining = (ValueHolder) obj;

                try {
                    // The display is requested before the decrement, so each tick shows the value
                    // it started with.
                    dispatcher.runOnMainThread(remaining);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Integer left = ((Integer) remaining.value).intValue() - 1000;
                remaining.value = left;

                // When the value reaches 0 or less, the callback clears running so the timer stops
                // after the third tick.
                if (left.intValue() <= 0) {
                    timer.running = false;
                }
            }
        };

        // The running flag guards against starting the same timer twice.
        if (!timer.running) {
            timer.running = true;
            PeriodicTask.executor.execute(new TaskRunnable(timer, 0));
        }
    }

    /**
     * While music is active, it only posts a toast and returns. Otherwise it shows a
     * non-cancelable yes/no dialog: yes starts detecting and no backs out of the host screen.
     */
    private void requestToDetect(FragmentActivity context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager.isMusicActive()) {
            ToastHelper.getInstance().post(context.getString(StringResources.ht_microphone_toast));
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.listener = new DialogListener() {
            @Override
            public void onConfirm(AlertDialogBuilder dialog) {
                dialog.dismiss();
                detecting(context);
            }

            @Override
            public void onCancel(AlertDialogBuilder dialog) {
                dialog.dismiss();
                activity.onBackPressed();
            }
        };

        builder.setMessage(context.getString(StringResources.ht_microphone_dialog));
        builder.setCancelable(false);
        builder.setConfirmText(context.getString(StringResources.LC_yes));
        builder.setCancelText(context.getString(StringResources.LC_no));
        builder.show();
    }

    /**
     * release sits in finally, so the recorder is freed even when stop throws. The exception still
     * reaches the handler, and playback is then skipped.
     */
    private void stopRecording(FragmentActivity context) {
        if (recordFile != null) {
            try {
                mediaRecorder.stop();
            } finally {
                mediaRecorder.release();
            }
        }
        playRecording(context);
    }

    /**
     * Stores the host and checks RECORD_AUDIO. A true return goes straight to requestToDetect, and
     * otherwise the callback decides from the grant results.
     */
    @Override
    public void executeTask(FragmentActivity context, Boolean launchDetection) {

        activity = (BaseHwTestActivity) context;

        ArrayList<String> permissions = new ArrayList<String>() {
            {
                add(Manifest.permission.RECORD_AUDIO);
            }
        };

        WeakReference<FragmentActivity> wr = new WeakReference<>(context);

        boolean ready = checkAndRequestPermissions(wr, permissions, new PermissionCallback() {
            @Override
            public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                // Granted only if every entry is granted. An empty result array counts as refused.
                boolean granted = grantResults.length > 0;
                for (int i : grantResults) {
                    // Each entry overwrites granted and the loop stops at the first refusal. For
                    // example, [GRANTED, DENIED] ends false.
                    granted = (i == PackageManager.PERMISSION_GRANTED);
                    if (!granted) {
                        break;
                    }
                }
                if (granted) {
                    requestToDetect(context);
                } else {
                    activity.showFailStatus("");
                }
            }
        });
        if (ready) {
            requestToDetect(context);
        }
    }

    @Override
    public void finishTask(FragmentActivity context) {
        // Dropped before base cleanup; the RECORD_FINISH handler null-checks it before use.
        activity = null;
        super.finishTask(context);
    }

    /**
     * Builds the launch intent for BaseHwTestActivity with a "test_info" bundle holding the name,
     * the description and the handler class name. The icon id is found by looking up getTestIcon's
     * name among drawables; getIdentifier gives 0 when no such drawable exists.
     */
    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test_name",
                context.getString(StringResources.ht_microphone));
        String drawableByName = this.getTestIcon();
        Logger2.debug("TAG", "getDrawableByName: " + drawableByName);
        bundle.putInt("test_icon",
                context.getResources().getIdentifier(drawableByName, "drawable",
                        context.getPackageName()));
        bundle.putString("test_desc",
                context.getString(StringResources.ht_microphone_desc));
        bundle.putString("handlerClassFullName",
                getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }

    /**
     * Full gain raises music to the maximum; any other change restores the saved volume and
     * abandons focus held with this listener.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            audioManager.abandonAudioFocus(this);
        }
    }
}
