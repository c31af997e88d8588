/*
 * Runs the speaker check. executeTask stores the test activity and, unless other music is already
 * playing, asks the user in a yes/no dialog that cannot be cancelled. Yes creates a MusicPlayer
 * with a bundled raw sound, then prepares and starts it on a background executor. When playback
 * ends, the player stops and the activity shows its retry button. finishTask clears the activity
 * and releases the player, and getIntent builds the intent that opens BaseHwTestActivity with this
 * test's description.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity

import app.dialog.AlertDialogBuilder
import app.dialog.DialogListener

import media.MusicPlayer

import com.motorola.lmsaappclient.R
import app.resources.StringResources

import app.runtime.PeriodicTask

import toast.ToastHelper

class SpeakerTask : HwBaseTask("Speaker") {
    // speaker activity
    private var activity: BaseHwTestActivity? = null
    /**
     * Guards the double-checked creation of musicPlayer, so two concurrent calls to detecting
     * still build only one player.
     */
    private val musicPlayerLock = Any()

    /**
     * Built on the first confirmed run and reused by later runs on this task. finishTask releases
     * it.
     */
    var musicPlayer: MusicPlayer? = null

    override fun executeTask(context: FragmentActivity, reTest: Boolean) {
        // The cast throws ClassCastException if the host is not a BaseHwTestActivity.
        activity = context as BaseHwTestActivity
        requestToDetect(context)
    }

    private fun detecting(context: FragmentActivity) {
        // The unlocked check skips the lock once a player exists. The check inside the lock stops
        // a second thread from replacing a player built a moment earlier.
        if (this.musicPlayer == null) {
            synchronized(this.musicPlayerLock) {
                if (this.musicPlayer == null) {
                    // when playback ends, stop the player and let the user answer
                    this.musicPlayer = MusicPlayer(R.raw.morning) { player ->
                        player.stop()
                        activity?.showRetryButton()
                    }
                }
            }
        }
        // prepare and play the sound off the main thread
        PeriodicTask.executor.execute {
            // start runs only if prepare reports success. Otherwise nothing plays, and the
            // end-of-playback callback that shows the retry button never fires.
            if (musicPlayer!!.prepare(true, context)) {
                musicPlayer!!.start()
            }
        }
    }

    /**
     * Ask user whether to start speaker test
     *
     */
    private fun requestToDetect(context: FragmentActivity) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // With music already active, only a toast is posted. No dialog is shown and no sound is
        // played.
        if (audioManager.isMusicActive) {
            ToastHelper.getInstance().post(context.getString(StringResources.ht_speaker_toast))
            return
        }
        val dialogBuilder = AlertDialogBuilder(context)
        dialogBuilder.listener = object : DialogListener {
            override fun onConfirm(dialog: AlertDialogBuilder) {
                dialog.dismiss()
                detecting(context)
            }

            override fun onCancel(dialog: AlertDialogBuilder) {
                dialog.dismiss()
                // Declining leaves the test screen through the activity's back handling.
                activity!!.onBackPressed()
            }
        }
        val dialogMessage = context.getString(StringResources.ht_speaker_dialog)
        dialogBuilder.setMessage(dialogMessage)
        dialogBuilder.setConfirmText(context.getString(StringResources.LC_yes)).setCancelText(context.getString(StringResources.LC_no))
        // Back and outside touches cannot dismiss the dialog, so one of the two buttons always
        // decides the next step.
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    /**
     * finished task , set param null
     *
     */
    override fun finishTask(fragment: FragmentActivity) {
        // The activity is cleared before the release, so a late completion callback finds null and
        // no longer touches the screen.
        activity = null
        musicPlayer?.release()
        super.finishTask(fragment)
    }

    /**
     * task handler Activity
     *
     */
    override fun getIntent(context: FragmentActivity): Intent {
        val intent = Intent(context, BaseHwTestActivity::class.java)
        val bundle = Bundle()
        // The description and handler class name travel together in one bundle under "test_info".
        bundle.putString("test_desc", context.getString(StringResources.ht_speaker_desc))
        bundle.putString("handlerClassFullName", this.handlerClassFullName)
        intent.putExtra("test_info", bundle)
        return intent
    }
}
