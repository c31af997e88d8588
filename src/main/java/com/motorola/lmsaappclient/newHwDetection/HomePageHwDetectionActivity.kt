/*
 * Shows hardware detection tasks as a four-column grid and keeps each row and a stored record in
 * step with task status events. onCreate builds the task list through
 * StartUsbHostServiceContinuation steps, which an external blacklist file can feed. When no camera
 * reports a flash unit, it drops the items matched by ItemFilter(0). It then attaches
 * statusListener to each remaining task and hands the list to HardwareItemAdapter. update()
 * receives HwDetectTaskStatusChangedEventArgs, finds the row by taskItemPosition and writes the
 * outcome to PreferenceStore under the task id. update() sets LmsaApplication.hardwareTestStatus
 * to testing, and onResume() sets it back to idle.
 */
package com.motorola.lmsaappclient.newHwDetection

import common.CacheDirHolder
import insets.InsetsListener
import com.motorola.lmsaappclient.databinding.ActivityHardwareTestBinding
import app.clicklisteners.ActivityHardwareTestBindingFactory
import app.clicklisteners.HomeBottomSpaceDecoration
import app.clicklisteners.HomeScrollListener
import app.clicklisteners.HwDetectionClickListener
import app.clicklisteners.ItemFilter
import app.clicklisteners.MultiActionClickListener
import app.clicklisteners.StartTaskClickListener
import app.hardware.list.HardwareItemAdapter
import app.ui.UiMessageHandler
import app.ui2.BaseActivity
import app.contact.Logger2
import app.camera2.CameraHolder
import camera.CameraTask
import pipeline.TaskStep
import prefs.PreferenceStore
import flow.StartUsbHostServiceContinuation
import androidx.core.view.ViewCompat
import model.FlashFolderItem
import org.greenrobot.eventbus.EventBus
import me.jessyan.autosize.AutoSizeCompat
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwDetectTaskStatusChangedEventArgs
import com.motorola.app.lmsalibrary.hardwaredetection.task.TaskWorker
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

class HomePageHwDetectionActivity :
    BaseActivity<ActivityHardwareTestBinding>(ActivityHardwareTestBindingFactory.FACTORY, true),
    Observer {
    /**
     * Filled in onCreate from the task-building step's data. It stays null if building throws
     * first, and its order defines the taskItemPosition values.
     */
    @JvmField var tasks: MutableList<FlashFolderItem>? = null
    lateinit var taskAdapter: HardwareItemAdapter
    @JvmField val logTag = "HomePageHwDetectioA"
    @JvmField var taskWorker: TaskWorker? = null
    @JvmField val activityRef = WeakReference<FragmentActivity>(this)
    val activityWeakRef = WeakReference(this)
    /**
     * The one listener shared by every task left in tasks after filtering.
     */
    val statusListener = CacheDirHolder(this, 2)
    @JvmField val eventListener = UiMessageHandler(this, 1)

    companion object {
        // Written to LmsaApplication.hardwareTestStatus on every onResume.
        const val STATE_IDLE = 0
        /** LmsaApplication.hardwareTestStatus while a test runs (the PC reads it as actionStatus). */
        const val STATE_TESTING = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarColor = resources.getColor(R.color.hw_detection_bg_color,null)
        getResources().getColor(R.color.hw_detection_bg_color,null)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, InsetsListener(1))
        // 设置滑动行为
        binding.recyclerView.run {
            // 设置网格布局 - 适配四列布局
            layoutManager = object : GridLayoutManager(this@HomePageHwDetectionActivity, 4) {
                // The grid never scrolls by itself. Vertical scrolling is left to
                // binding.scrollView, which receives HomeScrollListener below.
                override fun canScrollVertically(): Boolean = false
            }

            // 设置间距装饰
            addItemDecoration(HomeBottomSpaceDecoration(this@HomePageHwDetectionActivity))
        }

        // Any exception while building the list is printed and swallowed, so tasks keeps whatever
        // it held before.
        try {
            val createTasksStep = StartUsbHostServiceContinuation(2)
            // With a readable blacklist, a second kind-1 step is started and given the blacklist's
            // steps. Its resulting steps then replace createTasksStep's steps as a CameraTask plus
            // a CameraHolder. This has to happen before createTasksStep.start below.
            loadServerBlacklist()?.let { serverBlacklist ->
                val blackList = StartUsbHostServiceContinuation(1)
                blackList.start(this)
                blackList.startWith(this, serverBlacklist.steps as ArrayList<FlashFolderItem>)
                createTasksStep.steps = arrayOf<TaskStep>(CameraTask(blackList.steps as ArrayList<FlashFolderItem>), CameraHolder(this))
            }
            createTasksStep.start(this)
            // The list is read from data only after start has run.
            tasks = createTasksStep.data as MutableList<FlashFolderItem>?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Despite its name this is a Boolean. It is true when at least one camera reports
        // FLASH_INFO_AVAILABLE as true, and a missing key counts as no flash.
        val cameraIdList = (LmsaApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager).let { manager ->
            manager.cameraIdList.any { cameraId ->
                manager.getCameraCharacteristics(cameraId)
                    ?.let { it.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true }?:false
            }
        }
        // no camera has a flash unit
        if (!cameraIdList) {
            // For example, removing index 2 from five items leaves indices 0..3. The renumbering
            // below moves the old positions 3 and 4 to 2 and 3, which matches the adapter index
            // that update() reads.
            tasks?.removeIf(ItemFilter(0))
            // Rows are numbered again so each task's position still names its own row.
            tasks?.forEachIndexed { index, item -> item.taskItemPosition = index }
        }

        // Listeners are attached after filtering, so removed items get none.
        tasks?.forEach { task ->
            task.listener = statusListener
        }
        Logger2.log(logTag, "loadData: $tasks")

        // 适配器
        taskAdapter = HardwareItemAdapter(tasks!!,resources)
        binding.recyclerView.adapter = taskAdapter

        binding.titleText.setOnClickListener(StartTaskClickListener(this))
        binding.detectButton.setOnClickListener(HwDetectionClickListener(this, 0))
        // Overflow menu: about_test is relabelled with help_result, help and feedback are hidden,
        // and moreButton opens it through MultiActionClickListener.
        val inflate = this.layoutInflater.inflate(R.layout.layout_home_popupwindow_more, null,false)
        // The final false makes the popup non-focusable.
        val menuPopWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        menuPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inflate.findViewById<TextView>(R.id.about_test)!!.run {
            text = getString(R.string.help_result)
            setOnClickListener(HwDetectionClickListener(this@HomePageHwDetectionActivity, 1))
        }
        inflate.findViewById<TextView>(R.id.help)!!.visibility = View.GONE
        inflate.findViewById<TextView>(R.id.feedback)!!.visibility = View.GONE
        binding.moreButton.setOnClickListener(MultiActionClickListener(this@HomePageHwDetectionActivity, 0, menuPopWindow))

        binding.titleText.paint.isFakeBoldText = true

        // 添加滚动监听器
        binding.scrollView.setOnScrollChangeListener(HomeScrollListener(this))

        binding.titleText.isSelected = true
    }

    /**
     * Returns a started kind-1 step built from external storage at
     * lmsa/hwdConfig/serverBlacklist.xml. It returns null when that file is missing, unreadable or
     * throws while being processed.
     */
    fun loadServerBlacklist(): StartUsbHostServiceContinuation? {
        val targetFile = File(Environment.getExternalStorageDirectory().toString() + "/lmsa/hwdConfig/serverBlacklist.xml")

        if (targetFile.exists() && targetFile.canRead()) {
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(targetFile)
                return StartUsbHostServiceContinuation(1).apply {
                    // The stream is closed in finally as soon as start returns, so start must
                    // consume it completely first.
                    data = fileInputStream
                    start(this@HomePageHwDetectionActivity)
                }
            } catch (e: java.lang.Exception) {
                // an unreadable blacklist is ignored
            } finally {
                // Runs on the success path too, after the apply block and start have finished.
                fileInputStream?.run {
                    try {
                        this.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return null
    }


    override fun onDestroy() {
        taskWorker = null
        // Clears every sticky event on the default bus, not only those posted by this screen.
        EventBus.getDefault().removeAllStickyEvents()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Back on the grid: no test screen is open any more.
        LmsaApplication.hardwareTestStatus = STATE_IDLE
        // Density is recalculated against a 720 design width on each resume.
        AutoSizeCompat.autoConvertDensity(getResources(), 720f, true);
    }

    override fun update(o: Observable, arg: Any) {
        // Density is re-applied here too, before the row refresh this event may trigger.
        AutoSizeCompat.autoConvertDensity(getResources(), 720f, true);
        val args = arg as HwDetectTaskStatusChangedEventArgs
        Logger2.log(taskAdapter.logTag, "update: $args")
        val taskId = args.taskId
        val detectResult = args.detectResult
        val taskItemPosition = args.taskItemPosition
        // The index must lie within taskAdapter.items. The renumbering in onCreate keeps this true
        // after filtering.
        val item = taskAdapter.items[taskItemPosition] as FlashFolderItem?
        val taskStatus = args.taskStatus
        // Status 0 marks a test as running. Every other status goes through the block below.
        if (taskStatus == 0) LmsaApplication.hardwareTestStatus = STATE_TESTING
        if (taskStatus != 0) {
            // For status 2, detectResult 0 returns with nothing stored or redrawn, while results 1
            // and 2 are written to item.status swapped, as 2 and 1. Other nonzero statuses leave
            // item.status alone but still store a record.
            if (taskStatus == 2) {
                when (args.detectResult) {
                    0 -> return
                    1 -> item!!.status = 2
                    2 -> item!!.status = 1
                }
            }
            // stored record: result code + timestamp
            val record = when (detectResult) {
                // The same swap applies here: result 1 is stored as "2+<millis>", result 2 as
                // "1+<millis>" and anything else as "0+<millis>". For example, result 1 at millis
                // 5000 gives "2+5000".
                1 -> "2+" + System.currentTimeMillis()
                2 -> "1+" + System.currentTimeMillis()
                else -> "0+" + System.currentTimeMillis()
            }
            // Keyed by taskId, so a later event for the same task overwrites the earlier record.
            // apply writes asynchronously.
            PreferenceStore.prefs.edit().putString(taskId, record).apply()
            // Only the affected row is redrawn.
            taskAdapter.notifyItemChanged(taskItemPosition)
        }
    }
}
