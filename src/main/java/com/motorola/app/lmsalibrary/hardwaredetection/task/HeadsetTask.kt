/*
 * Runs the earpiece check. If other audio is already playing, executeTask refuses with a toast;
 * otherwise it asks the user in a non-cancelable dialog. Confirming plays a bundled sound through
 * MusicPlayer on an executor thread, and declining leaves the screen through onBackPressed.
 * finishTask releases the player and drops the activity.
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

class HeadsetTask : HwBaseTask("EarSpeaker") {
    private var activity: BaseHwTestActivity? = null
    var musicPlayer: MusicPlayer? = null
    /**
     * Lock used to create musicPlayer only once when detecting runs more than once.
     */
    private val musicPlayerLock = Any()

    override fun executeTask(context: FragmentActivity, isRetest: Boolean) {
        activity = context as BaseHwTestActivity
        requestToDetect(context)
    }

    override fun finishTask(context: FragmentActivity?) {
        activity = null
        musicPlayer?.release()
        super.finishTask(context)
    }

    override fun getIntent(context: FragmentActivity): Intent {
        val intent = Intent(context, BaseHwTestActivity::class.java)
        val bundle = Bundle()
        bundle.putString("test_desc", context.getString(StringResources.ht_ear_desc))
        bundle.putString("handlerClassFullName", handlerClassFullName)
        intent.putExtra("test_info", bundle)
        return intent
    }


    private fun detecting(context: FragmentActivity) {
        // Double-checked creation: the lock is taken only while musicPlayer is null, and the
        // second check stops two callers from both creating a player.
        if (musicPlayer == null) synchronized(musicPlayerLock) {
            if (musicPlayer == null) musicPlayer = MusicPlayer(R.raw.morning) { player ->
                player.release()
                activity?.showRetryButton()
            }
        }
        // Prepare and start run on PeriodicTask.executor, not the calling thread. start runs only
        // when prepare returns true.
        PeriodicTask.executor.execute {
            if (musicPlayer!!.prepare(false, context)) {
                musicPlayer!!.start()
            }
        }
    }

    private fun requestToDetect(context: FragmentActivity) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // While other audio is playing the test does not start; only a toast is posted and no
        // dialog appears.
        if (audioManager.isMusicActive) {
            ToastHelper.getInstance().post(context.getString(StringResources.ht_ear_toast))
            return
        }

        val builder = AlertDialogBuilder(context)
        builder.listener = object : DialogListener {
            override fun onConfirm(dialog: AlertDialogBuilder) {
                dialog.dismiss()
                detecting(context)
            }

            override fun onCancel(dialog: AlertDialogBuilder) {
                dialog.dismiss()
                activity!!.onBackPressed()
            }
        }
        builder.setMessage(context.getString(StringResources.ht_ear_dialog))
        builder.setConfirmText(context.getString(StringResources.LC_yes)).setCancelText(context.getString(StringResources.LC_no))
        // Not cancelable, so the user must choose yes or no.
        builder.setCancelable(false)
        builder.show()
    }

}
