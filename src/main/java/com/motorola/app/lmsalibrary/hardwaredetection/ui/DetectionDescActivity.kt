/*
 * Shows the description screen for one hardware test. The title and text come from the "desc_info"
 * bundle in the launching intent, and the task itself is the EventBus sticky event whose class is
 * named by that bundle's "class_name" entry. The task supplies the last-test-time label and
 * decides what Back does: while it has a next task, Back opens a yes/no exit dialog, otherwise the
 * screen closes normally. Taps go to click handlers that receive this activity.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.os.Bundle
import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.DetectionDescBindingInflater
import app.hwtest.ui.DetectionDescClickHandler
import com.motorola.lmsaappclient.R
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import com.motorola.app.lmsalibrary.databinding.ActivityDetectionDescBinding
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import viewpager.PagerWrapper

class DetectionDescActivity : AutoSizeBaseActivity<ActivityDetectionDescBinding>(DetectionDescBindingInflater.INSTANCE) {
    /**
     * Set in onCreate; every method that reads it assumes onCreate found a sticky event of the
     * named class.
     */
    lateinit var mInstance: HwBaseTask;

    override fun onBackPressed() {
        if (mInstance.getNextTask() != null) {
            val dialog = AlertDialogBuilder(this)
            dialog.listener = PagerWrapper(this, 16)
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
        val title_color = getResources().getColor(R.color.hw2_background_color, null)
        val test_desc_color = getResources().getColor(R.color.hw2_background_color, null)
        val det_scrollView = resources

        var intent = intent.getBundleExtra("desc_info");
        if (intent != null) {
            binding.tvDescTitle.setText(intent.getString("desc_title"))
            binding.tvDescTitle.paint.setFakeBoldText(true)
            binding.tvDesc.setText(intent.getString("desc"))
            var current_class = intent.getString("class_name")!!
            // Class.forName throws if the name matches no class, and the cast fails if no sticky
            // event of that class has been posted.
            mInstance = EventBus.getDefault().getStickyEvent(Class.forName(current_class)) as HwBaseTask

            // An empty last-test time blanks the label rather than showing the prefix alone.
            if (!mInstance.getLastTestTime().equals("")) {
                binding.tvLastTestTime.setText(getString(R.string.ht_last_test) + " " + mInstance.getLastTestTime())
            } else {
                binding.tvLastTestTime.setText("")
            }
        }


        // The bundle is required: the !! here throws when it is absent, even though the block
        // above tolerates null.
        var info: Bundle = this.getIntent().getBundleExtra("desc_info")!!
        var current_class = info?.getString("class_name")!!
        mInstance = EventBus.getDefault().getStickyEvent(Class.forName(current_class)) as HwBaseTask

        // The layout has no start button: a tap on the screen starts the test, the back image goes back.
        binding.root.setOnClickListener(DetectionDescClickHandler(this, 0))
        binding.ivBack.setOnClickListener(DetectionDescClickHandler(this, 1))
    }

    companion object {
        const val TEST_TYPE_DEFAULT = 0
    }
}
