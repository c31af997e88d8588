/*
 * Runs the display test screen. It keeps a table of three colour resources with a volatile
 * colorIndex into it, plus colorRunnable and a message handler that both receive this activity;
 * onDestroy clears every pending callback on that handler. The task under test is the EventBus
 * sticky event whose class is named by the "class_name" extra. It provides the last-test-time
 * label and the Back rule: a confirm dialog while a next task exists, otherwise a normal close.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.DisplayBindingInflater
import app.hwtest.ui.DisplayTestClickListener
import com.motorola.lmsaappclient.R
import app.ui.UiMessageHandler
import callbacks.ExecutorTask
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import com.motorola.app.lmsalibrary.databinding.HwDisplayActivityBinding
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import viewpager.PagerWrapper

class HwDisplayTestActivity : AutoSizeBaseActivity<HwDisplayActivityBinding>(DisplayBindingInflater.INFLATER) {
    @JvmField val colors = intArrayOf(R.color.color_ea264a, R.color.color_28ce6b, R.color.color_3e8ddc)
    lateinit var rootLayout: ConstraintLayout
    @JvmField val handler = UiMessageHandler(this, 7)
    lateinit var mInstance: HwBaseTask;
    lateinit var className: String;

    @Volatile
    @JvmField var colorIndex = 0;

    @JvmField val colorCount = 1;

    @JvmField val colorRunnable = ExecutorTask(this, 9)
    override fun onBackPressed() {
        if (mInstance.getNextTask() != null) {
            val dialog = AlertDialogBuilder(this)
            dialog.listener = PagerWrapper(this, 18)
            dialog.setMessage(this.getString(R.string.ht_exit_full))
            dialog.setConfirmText(getString(R.string.LC_yes)).setCancelText(getString(R.string.LC_no))
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Color.parseColor("#FF4B0F0F")
        Color.parseColor("#FF4B0F0F")
        // Kept in a field so code outside onCreate can reach the root layout.
        rootLayout = binding.llHwDisplay
        intent.getStringExtra("class_name")!!.apply {
            className = this
            mInstance = EventBus.getDefault().getStickyEvent(Class.forName(className)) as HwBaseTask
        }

        // An empty last-test time leaves the label blank.
        if (!mInstance.getLastTestTime().equals("")) {
            binding.tvLastTestTime.setText(getString(R.string.ht_last_test) + " " + mInstance.getLastTestTime())
        } else {
            binding.tvLastTestTime.setText("")
        }

        binding.llHwDisplay.setOnClickListener(DisplayTestClickListener(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token clears all callbacks and messages, so nothing queued runs after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TYPE_DEFAULT = 0;
    }
}
