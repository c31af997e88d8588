/*
 * Runs the backlight test screen, which starts a blink cycle as soon as it is created. A message
 * handler owned by the activity posts blinkRunnable, which receives the activity and can reach
 * brightnessStep and the blinkDurations table through it. onDestroy clears that handler so no
 * queued step outlives the screen. The task under test is the EventBus sticky event whose class is
 * named by the "class_name" extra.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.hwtest.ui.HwBacklightBindingInflater
import app.hwtest.ui.AutoSizeBaseActivity
import com.motorola.lmsaappclient.R
import app.ui.UiMessageHandler
import callbacks.DialogActionListener
import callbacks.ExecutorTask
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class HwBacklightTestActivity : AutoSizeBaseActivity<ViewBinding>(HwBacklightBindingInflater.INSTANCE) {
    @JvmField val unsetStep = -1;
    @JvmField val startStep = 1;
    /**
     * Volatile so a write made on one thread is seen by reads on another.
     */
    @Volatile
    @JvmField var brightnessStep = 10;
    @JvmField val handler = UiMessageHandler(this, 6)
    lateinit var mInstance: HwBaseTask;
    lateinit var className: String
    @JvmField val blinkRunnable = ExecutorTask(this, 8)

    override fun onBackPressed() {
        if (mInstance.getNextTask() != null) {
            val dialog = AlertDialogBuilder(this)
            dialog.listener = DialogActionListener(this, 13)
            dialog.setMessage(this.getString(R.string.ht_exit_full))
            dialog.setConfirmText(getString(R.string.LC_yes)).setCancelText(getString(R.string.LC_no))
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hw_backlight_activity)
        val backlight_background_color = getResources().getColor(R.color.backlight_bg_color, null)
        val backlight_selection_color = getResources().getColor(R.color.backlight_bg_color, null)
        val backlightContainer = findViewById<LinearLayout>(R.id.ll_hw_backlight)
        // Posted with zero delay, so the first step is queued rather than run inside this call.
        handler.postDelayed(blinkRunnable, 0L)

        intent.getStringExtra("class_name")!!.apply {
            className = this
            mInstance = EventBus.getDefault().getStickyEvent(Class.forName(className)) as HwBaseTask
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, which stops the blink cycle.
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Eleven entries: 3000 at both ends with nine 100s between.
         */
        @JvmField val blinkDurations = intArrayOf(3000, 100, 100, 100, 100, 100, 100, 100, 100, 100, 3000)
    }
}
