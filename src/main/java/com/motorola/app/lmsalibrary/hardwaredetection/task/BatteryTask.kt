/*
 * Runs the battery check of the hardware test screens. executeTask binds the host
 * BaseHwTestActivity, installs a callback on the task's BatteryChangedReceiver and registers that
 * receiver for ACTION_BATTERY_CHANGED. The receiver turns each broadcast into six label/value
 * rows. The callback then hides the test widgets, marks the test passed and shows those rows in a
 * RecyclerView. finishTask unregisters the receiver and drops the activity, and the registered
 * flag keeps registration and unregistration paired.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task

import com.motorola.app.lmsalibrary.hardwaredetection.adapter.BatteryAdapter as InfoAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity
import com.motorola.app.lmsalibrary.databinding.ActivityBaseHwTestBinding
import app.contact.Logger2
import com.motorola.app.lmsalibrary.hardwaredetection.bean.BatteryItemBean as InfoItem
import app.resources.StringResources

open class BatteryTask : HwBaseTask("Battery") {
    private val TAG = "BatteryTask"
    private var activity: BaseHwTestActivity? = null
    /**
     * One receiver per task. Its fields persist across broadcasts, and each executeTask replaces
     * its callback.
     */
    protected val mBatteryChangedReceiver: BatteryChangedReceiver = BatteryChangedReceiver()

    @Synchronized
    fun registerBatteryReceiver(context: FragmentActivity) {
        // Guards against registering twice, which would deliver each broadcast twice.
        // @Synchronized keeps the check and the set together.
        if (mBatteryChangedReceiverRegistered) return
        mBatteryChangedReceiverRegistered = true
        val batteryIntentFilter = object : IntentFilter() {
            init {
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
        }
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registering and the screen fills without waiting for a change. The application
        // context is used here and must also be used to unregister.
        context.applicationContext.registerReceiver(mBatteryChangedReceiver, batteryIntentFilter)
    }

    @Synchronized
    fun unRegisterBatteryReceiver(context: FragmentActivity) {
        // Unregistering a receiver that is not registered throws, so the flag is checked and
        // cleared first.
        if (mBatteryChangedReceiverRegistered) {
            mBatteryChangedReceiverRegistered = false
            context.applicationContext.unregisterReceiver(mBatteryChangedReceiver)
        }
    }
    var mBatteryChangedReceiverRegistered = false

    override fun executeTask(context: FragmentActivity, isRetest: Boolean) {
        activity = context as BaseHwTestActivity
        mBatteryChangedReceiver.let {
            it.iBatteryChangedCallback = object : BatteryChangedReceiver.IBatteryChangedCallback {
                // Called on every battery broadcast. Each call builds a fresh layout manager and
                // adapter, replacing the previous list.
                override fun onChanged(infoList: List<InfoItem>) {
                    Logger2.log(TAG,"onChanged: ")
                    activity!!.let { hwActivity ->
                        hwActivity.showPassStatus()
                        (hwActivity.binding as ActivityBaseHwTestBinding).let {
                            it.testContent.visibility = View.GONE
                            it.testActions.visibility = View.GONE
                            it.testStatus.visibility = View.GONE

                            it.infoContainer.visibility = View.VISIBLE
                            it.infoRecycler.layoutManager = LinearLayoutManager(hwActivity)
                            val infoAdapter = InfoAdapter(infoList)
                            it.infoRecycler.adapter = infoAdapter
                        }
                    }

                }
            }
        }
        registerBatteryReceiver(context)
    }

    override fun finishTask(context: FragmentActivity?) {
        // Unregisters before clearing activity, so no later broadcast reaches the callback once
        // the screen is gone.
        unRegisterBatteryReceiver(context!!)
        activity = null
        super.finishTask(context)
    }

    override fun getIntent(context: FragmentActivity): Intent {
        val intent = Intent(context, BaseHwTestActivity::class.java)
        val bundle = Bundle()
        // An empty description; the activity receives it under test_info along with
        // handlerClassFullName.
        bundle.putString("test_desc", "")
        bundle.putString("handlerClassFullName", handlerClassFullName)
        intent.putExtra("test_info", bundle)
        return intent
    }

    /**
     * battery change receiver
     */
    class BatteryChangedReceiver : BroadcastReceiver() {
        private val TAG = "BatteryTask"

        /**
         * level
         */
        private var mBatteryLevel = 0
        /**
         * type
         */
        private var mBatteryType: String? = ""
        /**
         * voltage
         */
        private var mBatteryVoltage: String? = ""
        /**
         * charge state
         */
        private var mBatteryChargeState: String? = ""
        private var mBatteryFahrenheitTemperature = 0
        /**
         * temperature
         */
        private var mBatteryTemperature = 0
        /**
         * status
         */
        private var mBatteryStatu: String? = ""

        /**
         * power supply
         */
        private var mBatteryPowerSupply: String? = ""

        var iBatteryChangedCallback: IBatteryChangedCallback? = null
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action skips parsing, but the list below is still rebuilt from the values
            // kept from the last battery broadcast.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.action, ignoreCase = true)) {
                val voltageInfo = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
                val healthInfo = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)// 1. Unknown  2.Good  3.Overheat  4.Dead  5.Over voltage  6.Unspecified failure
                mBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                // plugged holds EXTRA_STATUS (the charging state) and batteryStatus holds
                // EXTRA_PLUGGED (the power source); the mappings below use them that way.
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                val temperatureValue = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                mBatteryType = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)!!
                // EXTRA_VOLTAGE is in millivolts, e.g. 4012 gives "4012mV". A missing extra gives
                // "-1mV".
                mBatteryVoltage = "" + voltageInfo + "mV"
                // DISCHARGING and NOT_CHARGING share one label. Any code outside the five statuses
                // reads as unknown.
                mBatteryChargeState = when (plugged) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> context.getString(StringResources.charging)
                    BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> context.getString(StringResources.not_charging)
                    BatteryManager.BATTERY_STATUS_FULL -> context.getString(StringResources.Full)
                    BatteryManager.BATTERY_STATUS_UNKNOWN -> context.getString(StringResources.unknown)
                    else -> context.getString(StringResources.unknown)
                }
                // Codes 1 to 6 follow the health list above. Any other value, including the -1
                // default, reads as unknown.
                mBatteryStatu = when (healthInfo) {
                    1 -> context.getString(StringResources.unknown)
                    2 -> context.getString(StringResources.good)
                    3 -> context.getString(StringResources.overheat)
                    4 -> context.getString(StringResources.dead)
                    5 -> context.getString(StringResources.voltage)
                    6 -> context.getString(StringResources.unspecified_failure)
                    else -> context.getString(StringResources.unknown)
                }
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius. Integer division drops the
                // fraction, so 367 becomes 36.
                mBatteryTemperature = temperatureValue / 10
                // Only AC and USB are named. Any other source, or none, reads as "not inserted".
                mBatteryPowerSupply = when (batteryStatus) {
                    BatteryManager.BATTERY_PLUGGED_AC -> "Insert the AC"
                    BatteryManager.BATTERY_PLUGGED_USB -> "Insert the USB"
                    else -> "not inserted"
                }
            }
            // Fahrenheit is computed from the truncated Celsius value and cut to an int: 36 gives
            // 32 + 64.8 = 96.8, shown as 96.
            mBatteryFahrenheitTemperature = (32 + mBatteryTemperature * 1.8).toInt()

            var batteryMaxCapacity: Double = 0.00
            // Design capacity comes from the hidden PowerProfile class by reflection. If the
            // class, constructor or method cannot be reached, the error is logged and the value
            // stays 0.0, shown as "0mAh".
            try {
                val mPowerProfile: Any =
                    Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java)
                        .newInstance(context)
                batteryMaxCapacity = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile) as Double
            } catch (e: Exception) {
                Logger2.log(TAG,"BatteryMaxCapacity " + e.message)
            }

            val infoItems = ArrayList<InfoItem>()
            val batteryPower = InfoItem(context.getString(StringResources.ht_battery_power),  "" + mBatteryLevel + "%")
            val batteryCondition = InfoItem(context.getString(StringResources.ht_battery_condition), mBatteryStatu.toString())
            val batteryTemperature = InfoItem(context.getString(StringResources.ht_battery_temperature), mBatteryTemperature.toString() + "\u00B0C/" + mBatteryFahrenheitTemperature + "\u00B0F")
            val batteryCharging = InfoItem(context.getString(StringResources.ht_battery_charging), mBatteryChargeState.toString())
            // Capacity is truncated to whole mAh, e.g. 4000.7 gives "4000mAh".
            val batteryMaximum = InfoItem(context.getString(StringResources.ht_battery_maximum), "" + batteryMaxCapacity.toInt() + "mAh")
            val batteryVoltage = InfoItem(context.getString(StringResources.voltage), mBatteryVoltage.toString())


            // The order rows are added here is the order the list shows.
            infoItems.add(batteryPower)
            infoItems.add(batteryCondition)
            infoItems.add(batteryTemperature)
            infoItems.add(batteryCharging)
            infoItems.add(batteryMaximum)
            infoItems.add(batteryVoltage)

            // With no callback set, the rows are built and then dropped.
            iBatteryChangedCallback?.onChanged(infoItems)

        }

        interface IBatteryChangedCallback {
            fun onChanged(infoItems: List<InfoItem>)
        }

    }
}
