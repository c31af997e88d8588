/*
 * Runs the camera test screen. onCreate fetches the task through EventBus using the "task_class"
 * extra and shows its title and icon. It wires six buttons to one click handler that gets an index
 * from 0 to 5, starts the task, and asks CameraX for the process camera provider, whose readiness
 * a listener handles on the main thread. showFailure switches the screen to its result view with a
 * fail icon, the last-test time and an error line naming the test. Back is held behind a confirm
 * dialog while the task has a next task.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.contact.Logger2
import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.CameraBindingInflater
import app.hwtest.ui.HwCameraTestClickHandler
import com.motorola.lmsaappclient.R
import app.version.FrameStrategy
import callbacks.DialogActionListener
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import core.ListenerTask
import com.motorola.app.lmsalibrary.databinding.HwCameraActivityBinding
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class HwCameraTestActivity : AutoSizeBaseActivity<HwCameraActivityBinding>(CameraBindingInflater.INFLATER) {
    lateinit var mTaskInstance: HwBaseTask
    lateinit var task_class: String

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the extras and "task_class" must be present; each !! throws when they are not.
        task_class = intent.extras!!.getString("task_class")!!
        mTaskInstance = EventBus.getDefault().getStickyEvent(Class.forName(task_class)) as HwBaseTask
        // Falls back to TYPE_DEFAULT (0) when the launcher sends no "type".
        testType = intent.extras!!.getInt("type", TYPE_DEFAULT)

        binding.tvTitle.setText(FrameStrategy.resolveText(this, mTaskInstance.getTaskTitle()))
        binding.ivTestIcon.setImageResource(FrameStrategy.resolveIcon(this, mTaskInstance.getTestIcon()))

        binding.buttonTestNo.setOnClickListener(HwCameraTestClickHandler(this, 0))
        binding.buttonTestYes.setOnClickListener(HwCameraTestClickHandler(this, 1))
        binding.buttonTestCompleted.setOnClickListener(HwCameraTestClickHandler(this, 2))
        binding.buttonTestCheckAgain.setOnClickListener(HwCameraTestClickHandler(this, 3))
        binding.buttonTestClose.setOnClickListener(HwCameraTestClickHandler(this, 4))
        binding.ivBack.setOnClickListener(HwCameraTestClickHandler(this, 5))

        // The task is started before the camera provider is requested below.
        mTaskInstance.startTask(this, false)

        // Creates the shared camera runtime once, then waits for the provider on the main thread
        // (ProcessCameraProvider keeps one init future under its lock and reuses it).
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener(ListenerTask(providerFuture, 27, this), ContextCompat.getMainExecutor(this))
        // A TextView set to marquee scrolls only while selected; this keeps the title selected.
        binding.tvTitle.setSelected(true);

    }

    fun showFailure() {
        val hardware_test_title_color = getResources().getColor(R.color.hardware_test_title_back_color, null)
        val hardware_test_recyclerview_color = getResources().getColor(R.color.hardware_test_recyclerview_back_color, null)
        // An empty last-test time clears the label instead of showing the prefix alone.
        if (!mTaskInstance.getLastTestTime().equals("")) {
            binding.tvLastTestTimeResult.setText(getString(R.string.ht_last_test) + " " + mTaskInstance.getLastTestTime())
        } else {
            binding.tvLastTestTimeResult.setText("")
        }
        binding.clConfirm.setVisibility(View.GONE)
        binding.buttonTestCompleted.setVisibility(View.GONE)

        binding.detectionResultPage.setVisibility(View.VISIBLE);
        binding.clRetest.setVisibility(View.VISIBLE);
        binding.ivTestStatus.setImageResource(R.drawable.icon_status_fail)

        var tag: String? = null;
        val taskTitle = mTaskInstance.getTaskTitle();
        Logger2.debug("TAG", "getStringByName: " + taskTitle);
        if (!TextUtils.isEmpty(taskTitle)) {
            // The task title is treated as a string-resource name and resolved at runtime in this
            // package; for an empty title, tag stays null and is passed as is to ht_status_error.
            tag = getResources().getString(getResources().getIdentifier(taskTitle, "string", getPackageName()));
        }
        binding.statusDesc.setText(getString(R.string.ht_status_error, tag))
    }


    override fun onBackPressed() {
        if (mTaskInstance.getNextTask() != null) {
            val dialog = AlertDialogBuilder(this)
            dialog.listener = DialogActionListener(this, 14)
            dialog.setMessage(this.getString(R.string.ht_exit_full))
            dialog.setConfirmText(getString(R.string.LC_yes)).setCancelText(getString(R.string.LC_no))
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }

    /**
     * Set from the "type" extra in onCreate; until then it holds TYPE_DEFAULT.
     */
    var testType = TYPE_DEFAULT
}
