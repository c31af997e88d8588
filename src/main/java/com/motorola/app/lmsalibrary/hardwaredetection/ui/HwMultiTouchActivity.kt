/*
 * Runs the multi-touch test screen around mutilTouchView. On each resume the view's height is set
 * to the screen height minus the back icon's layout height. Yes, No and back go to one click
 * listener with indices 0, 1 and 2. The task comes from the EventBus sticky event named by the
 * "class_name" extra. When Back closes the screen because there is no next task, that sticky event
 * is removed, so later lookups of the class find nothing.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.os.Bundle
import android.view.KeyEvent
import app.contact.Logger2
import app.contact.SystemUtil
import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.MultiTouchClickListener
import app.hwtest.ui.MutilTouchBindingInflater
import com.motorola.lmsaappclient.R
import callbacks.DialogActionListener
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import com.motorola.app.lmsalibrary.databinding.ActivityMutilTouchBinding
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class HwMultiTouchActivity : AutoSizeBaseActivity<ActivityMutilTouchBinding>(MutilTouchBindingInflater.INFLATER) {
    lateinit var mInstance: HwBaseTask
    lateinit var className: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val alert_background_color = getResources().getColor(R.color.hw2_gravity_back_color, null)
        val alert_selection_color = getResources().getColor(R.color.hw2_gravity_back_color, null)
        getResources()
        var width = SystemUtil.getScreenWidth(this);
        var height = SystemUtil.getScreenHeight(this);

        intent.getStringExtra("class_name")!!.apply {
            className = this
            mInstance = EventBus.getDefault().getStickyEvent(Class.forName(className)) as HwBaseTask
        }

        binding.buttonTestNo.setOnClickListener(MultiTouchClickListener(this, 0))
        binding.buttonTestYes.setOnClickListener(MultiTouchClickListener(this, 1))
        binding.ivBack.setOnClickListener(MultiTouchClickListener(this, 2))
    }

    /**
     * Reads the repeat count but always returns whatever the default key handling returns.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        event.getRepeatCount()
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (mInstance.getNextTask() != null) {
            val dialog = AlertDialogBuilder(this)
            dialog.listener = DialogActionListener(this, 16)
            dialog.setMessage(this.getString(R.string.ht_exit_full))
            dialog.setConfirmText(getString(R.string.LC_yes)).setCancelText(getString(R.string.LC_no))
            dialog.show()
        } else {
            super.onBackPressed()
            // Runs after super.onBackPressed, so the sticky task is cleared only on the path that
            // leaves without a dialog.
            EventBus.getDefault().removeStickyEvent(Class.forName(className))
            Logger2.debug("HwDisplayTestActivity", "onBackPress")
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: a 2400-pixel screen and a 144-pixel back icon give 2256; a wrap_content icon
        // has layout height -2, giving 2402.
        binding.mutilTouchView.setView_height(SystemUtil.getScreenHeight(this) - binding.ivBack.getLayoutParams().height)
    }

    companion object {
        const val TYPE_DEFAULT = 0;
    }
}
