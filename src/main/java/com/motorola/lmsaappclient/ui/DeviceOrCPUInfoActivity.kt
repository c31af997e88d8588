/*
 * Shows either a device summary or a CPU and memory summary on one shared set of label and value
 * rows, chosen by the "Info" string in the intent's "extra" bundle. onCreate reads that string,
 * colours the system bars, bolds the labels and sets the title. The rows themselves are filled by
 * populateInfo, which runs on every onResume. In CPU mode, populateInfo fills the fixed rows once
 * and hands the last three rows to updateUsageInfo. The refresh timer then repeats updateUsageInfo
 * until onPause cancels it, so the live figures only change while the screen is in the foreground.
 */
package com.motorola.lmsaappclient.ui

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import com.motorola.app.lmsalibrary.util.ScreenUtils
import com.motorola.app.lmsalibrary.util.SystemPropertyUtil
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.R
import app.ui2.BaseActivity
import com.motorola.app.lmsalibrary.util.CpuInfoUtil
import com.motorola.app.lmsalibrary.util.DeviceInfoUtil
import com.motorola.app.lmsalibrary.util.RootUtil
import databinding.DeviceInfoBinding

class DeviceOrCPUInfoActivity : BaseActivity<DeviceInfoBinding>(DeviceInfoBinding::inflate, true) {
    private val mBinding: DeviceInfoBinding get() = binding
    /**
     * Holds "device" for the device mode; any other value selects the CPU mode, both for the title
     * and in populateInfo.
     */
    private var infoType = ""
    // Refreshes the live CPU and memory figures every 3 seconds and restarts itself when it runs out
    private val refreshTimer: CountDownTimer = object : CountDownTimer((60 * 60 * 24 * 1000).toLong(), 3000) {
        override fun onTick(millisUntilFinished: Long) {
            updateUsageInfo()
        }

        override fun onFinish() {
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("extra")
        // This is read before any view is touched, because the title and every later populateInfo
        // call branch on it.
        infoType = bundle?.get("Info") as String

        ScreenUtils.setStatusBarAndNavigationBarColor(
            this,
            resources.getColor(R.color.homepage_newversion_main_color, null),
            resources.getColor(R.color.device_info_back_color, null),
            false, resources
        )
        // Bolding is applied once here; later code only replaces the label text, so the paint flag
        // stays in place.
        mBinding.titleText.paint.setFakeBoldText(true)
        mBinding.modelOrProcessorLabel.paint.setFakeBoldText(true)
        mBinding.batteryOrHardwareLabel.paint.setFakeBoldText(true)
        mBinding.androidVersionOrMaxFrequencyLabel.paint.setFakeBoldText(true)
        mBinding.rootOrMinFrequencyLabel.paint.setFakeBoldText(true)
        mBinding.sensorOrCurrentFrequencyLabel.paint.setFakeBoldText(true)
        mBinding.currentVersionOrRamLabel.paint.setFakeBoldText(true)
        mBinding.upTimeOrRomLabel.paint.setFakeBoldText(true)
        if (infoType == "device") {
            mBinding.titleText.text = "Device info"
        } else {
            mBinding.titleText.text = "CPU info"
        }
        mBinding.backButton.setOnClickListener {
            val intent = Bundle()
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Called from onResume, so every value is read again each time the screen returns to the
     * foreground, not just once at creation.
     */
    private fun populateInfo() {
        if (infoType == "device") {
            mBinding.modelOrProcessorLabel.text = "Model"
            mBinding.modelOrProcessorValue.text = DeviceInfoUtil.model()
            mBinding.batteryOrHardwareLabel.text = "Battery"
            mBinding.batteryOrHardwareValue.text = LmsaApplication.batteryLevel.toString() + "%"
            mBinding.androidVersionOrMaxFrequencyLabel.text = "Android Ver"
            mBinding.androidVersionOrMaxFrequencyValue.text = DeviceInfoUtil.androidVersion()
            mBinding.rootOrMinFrequencyLabel.text = "Root Status"
            if (RootUtil.isRooted())
                mBinding.rootOrMinFrequencyValue.text = "YES"
            else
                mBinding.rootOrMinFrequencyValue.text = "NO"
            mBinding.sensorOrCurrentFrequencyLabel.text = "Sensor Quantity"
            mBinding.sensorOrCurrentFrequencyValue.text = DeviceInfoUtil.sensorCount(this)
            mBinding.currentVersionOrRamLabel.text = "Current Ver"
            mBinding.currentVersionOrRamValue.text = Build.DISPLAY
            mBinding.upTimeOrRomLabel.text = "Up Time"
            // Whole seconds since boot, with deep sleep included; for example, 3725 s gives 1
            // hour, leaves 125 s, then gives 2 minutes and 5 seconds.
            var uptime = SystemClock.elapsedRealtime() / 1000
            val hours = (uptime / 3600).toInt()
            uptime %= 3600
            val minutes = (uptime / 60).toInt()
            val seconds = (uptime % 60).toInt()
            // Only a zero hour count is written as two digits; minutes and seconds are not padded,
            // so the example above shows as 1:2:5.
            val strTime = "${if (hours == 0) "00" else hours}:${minutes}:${seconds}"
            mBinding.upTimeOrRomValue.text = strTime
        } else {
            mBinding.modelOrProcessorLabel.text = "Processor"
            mBinding.modelOrProcessorValue.text = CpuInfoUtil.coreCount().toString() + " core " + CpuInfoUtil.maxFrequency()
            mBinding.batteryOrHardwareLabel.text = "Hardware"
            // TextUtils.isEmpty treats both null and "" as missing, and either one sends the
            // lookup on to the ro.hardware property.
            var hardware = CpuInfoUtil.readSystemProperty("Hardware")
            if (TextUtils.isEmpty(hardware)) {
                try {
                    hardware = SystemPropertyUtil.get("ro.hardware")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mBinding.batteryOrHardwareValue.text = hardware
            mBinding.androidVersionOrMaxFrequencyLabel.text = "Maximum frequency"
            mBinding.androidVersionOrMaxFrequencyValue.text = CpuInfoUtil.maxFrequency()
            mBinding.rootOrMinFrequencyLabel.text = "Minimum frequency"
            mBinding.rootOrMinFrequencyValue.text = CpuInfoUtil.minFrequency()
            // Fills the three usage rows now instead of waiting for the timer to supply the first
            // values.
            updateUsageInfo()
            refreshTimer.start()
        }
    }

    /**
     * Each call rewrites both the labels and the values of the last three rows, so the same method
     * serves the first fill and every timer tick.
     */
    private fun updateUsageInfo() {
        mBinding.sensorOrCurrentFrequencyLabel.text = "Current frequency"
        mBinding.sensorOrCurrentFrequencyValue.text = CpuInfoUtil.currentFrequency()
        mBinding.currentVersionOrRamLabel.text = "RAM"
        mBinding.currentVersionOrRamValue.text = CpuInfoUtil.freeRam(this) + " free of " + CpuInfoUtil.totalRam(this)
        mBinding.upTimeOrRomLabel.text = "ROM"
        mBinding.upTimeOrRomValue.text = CpuInfoUtil.freeRom(this) + " free of " + CpuInfoUtil.totalRom(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start in populateInfo on resume; without this cancel, the timer would
        // keep reading CPU, RAM and storage figures while the screen is hidden.
        refreshTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        populateInfo()
    }


}
