package com.motorola.app.lmsalibrary.hardwaredetection.ui

import adapters.FunctionWrapper
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.async.FutureUtils
import app.contact.Logger2
import app.contact.SystemUtil
import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.CameraBindingInflater
import app.hwtest.ui.HwCameraTestClickHandler
import app.resources.R
import app.version.FrameStrategy
import callbacks.DialogActionListener
import camera.ProviderFunction
import camera.ProviderHolder
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import compat.ContextHelper
import core.CameraRuntime
import core.ListenerTask
import core.RuntimeInitializer
import databinding.CameraActivityBinding
import app.dialog.AlertDialogBuilder
import executors.ExecutorProvider
import handlers.BackPressHandler
import registry.TaskRegistry

/**
 * Camera test screen. It starts the task, wires six buttons, and gets the shared camera provider
 * asynchronously.
 */
class HwCameraTestActivity : AutoSizeBaseActivity<CameraActivityBinding>(CameraBindingInflater) {
    lateinit var mTaskInstance: HwBaseTask
    lateinit var task_class: String

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen reads "task_class", not "class_name". Both the extras and the key go through
        // !!, so either missing throws.
        task_class = intent.extras!!.getString("task_class")!!
        mTaskInstance = TaskRegistry.getInstance().getByClass(Class.forName(task_class)) as HwBaseTask
        // "type" falls back to TYPE_DEFAULT (0) when absent.
        testType = intent.extras!!.getInt("type", TYPE_DEFAULT)

        binding.tvTitle.setText(FrameStrategy.getStringByName(this, mTaskInstance.getTaskTitle()))
        binding.ivTestIcon.setImageResource(FrameStrategy.getDrawableIdByName(this, mTaskInstance.getTestIcon()))

        binding.ivBack.setOnClickListener(HwCameraTestClickHandler(this, 0))
        binding.ivInfo.setOnClickListener(HwCameraTestClickHandler(this, 1))
        binding.btnTest.setOnClickListener(HwCameraTestClickHandler(this, 2))
        binding.btnFail.setOnClickListener(HwCameraTestClickHandler(this, 3))
        binding.btnPass.setOnClickListener(HwCameraTestClickHandler(this, 4))
        binding.btnRetest.setOnClickListener(HwCameraTestClickHandler(this, 5))

        // The task is started before the camera provider is ready.
        mTaskInstance.startTask(this, false)

        // Creates the shared camera runtime once, then waits for the provider on the main thread
        val providerHolder = ProviderHolder.INSTANCE
        // Holding the lock means concurrent first creations build one CameraRuntime. Once stored,
        // the future is reused by later creations instead of being rebuilt.
        val initFuture = synchronized(providerHolder.lock) {
            var pending = providerHolder.initFuture
            if (pending == null) {
                val runtime = CameraRuntime(this)
                pending = SystemUtil.toFuture(RuntimeInitializer(providerHolder, runtime))
                providerHolder.initFuture = pending
            }
            pending
        }
        val providerFunction = ProviderFunction(BackPressHandler(this, 7))
        // With a direct executor, the transform runs on whichever thread completes the init
        // future. Only the listener below is moved to the main thread.
        val executor = ExecutorProvider.directExecutor()
        val providerFuture = FutureUtils.transform(initFuture, FunctionWrapper(providerFunction, 3), executor)
        // ListenerTask runs on the main executor, so it may touch views.
        providerFuture.addListener(ListenerTask(providerFuture, 27, this), ContextHelper.getMainExecutor(this))
        binding.tvTitle.setSelected(true);

    }

    /**
     * Switches to the failure state. It hides the test buttons, shows the result area with the
     * fail icon, and shows an error naming the task.
     */
    fun showFailure() {
        val hardware_test_title_color = getResources().getColor(R.color.hardware_test_title_back_color, null)
        val hardware_test_recyclerview_color = getResources().getColor(R.color.hardware_test_recyclerview_back_color, null)
        if (!mTaskInstance.getLastTestTime().equals("")) {
            binding.tvLastTest.setText(getString(R.string.ht_last_test) + " " + mTaskInstance.getLastTestTime())
        } else {
            binding.tvLastTest.setText("")
        }
        binding.llTestButtons.setVisibility(View.GONE)
        binding.btnTest.setVisibility(View.GONE)

        binding.llResult.setVisibility(View.VISIBLE);
        binding.llResultButtons.setVisibility(View.VISIBLE);
        binding.ivStatus.setImageResource(R.drawable.icon_status_fail)

        var tag: String? = null;
        val taskTitle = mTaskInstance.getTaskTitle();
        Logger2.debug("TAG", "getStringByName: " + taskTitle);
        // The task title is a string resource name. When it is empty, tag stays null and is passed
        // as the format argument. A non-empty name with no matching string makes getString throw.
        if (!TextUtils.isEmpty(taskTitle)) {
            tag = getResources().getString(getResources().getIdentifier(taskTitle, "string", getPackageName()));
        }
        binding.tvStatus.setText(getString(R.string.ht_status_error, tag))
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
     * Holds TYPE_DEFAULT until onCreate reads the "type" extra.
     */
    var testType = TYPE_DEFAULT
}
