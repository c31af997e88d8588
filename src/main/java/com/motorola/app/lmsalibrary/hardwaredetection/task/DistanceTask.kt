/*
 * Runs the proximity sensor check. executeTask listens to the default proximity sensor at UI rate
 * and shows the retry button. The first reading only seeds the stored distance. Each later reading
 * that differs from the stored one flips the test icon between its test image and a pass tick.
 * finishTask unregisters the listener and drops the sensor manager and activity.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity
import com.motorola.app.lmsalibrary.databinding.ActivityBaseHwTestBinding
import app.contact.Logger2
import app.resources.DrawableIds
import app.resources.StringResources

class DistanceTask : HwBaseTask("ProximitySensor"), SensorEventListener {

    private var activity: BaseHwTestActivity? = null
    private var sensorManager: SensorManager? = null
    /**
     * -1 marks that no reading has been stored yet.
     */
    private var DISTANCE_CM = -1f

    override fun executeTask(context: FragmentActivity, isRetest: Boolean) {
        activity = context as BaseHwTestActivity
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager!!.registerListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_UI)
        activity!!.showRetryButton()
    }

    override fun finishTask(context: FragmentActivity?) {
        sensorManager!!.unregisterListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY))
        sensorManager = null
        activity = null
        super.finishTask(context)
    }

    override fun getIntent(context: FragmentActivity): Intent {
        val intent = Intent(context, BaseHwTestActivity::class.java)
        val bundle = Bundle()
        bundle.putString("test_desc", context.getString(StringResources.ht_proximity_desc))
        bundle.putString("handlerClassFullName", handlerClassFullName)
        intent.putExtra("test_info", bundle)
        return intent
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        Logger2.log(TAG, "onSensorChanged: DISTANCE_CM $DISTANCE_CM")
        var value = event.values[0]
        // For this vendor with a range above 100, readings fold into two levels, e.g. 3 gives 1
        // and 150 gives 110. Only a move across 100 then counts as a difference.
        if ("amsAG" == event.sensor.vendor && event.sensor.maximumRange > 100) {
            if (value < 100) {
                value = 1f
            } else {
                value = 110f
            }
        }

        // The first reading is only stored, so the icon changes only once the value moves from
        // where it started.
        if (DISTANCE_CM == -1f) {
            DISTANCE_CM = value
            return
        }

        Logger2.log("distanceTask", "" + value)
        // Toggles only while detectResult is still 0. The icon's tag, "pass" or "test", tells
        // which image to switch to. Example: with 5 stored, a reading of 0 flips to pass, another
        // 0 does nothing, and then 5 flips back.
        if (detectResult == 0 && event.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (value != DISTANCE_CM) {
                Logger2.log(TAG, "onSensorChanged: change")
                (activity!!.binding as ActivityBaseHwTestBinding).let {
                    if (it.testIconImage.tag == "pass") {
                        it.testIconImage.tag = "test"
                        it.testIconImage.setImageResource(activity!!.testIcon)
                    } else {
                        it.testIconImage.tag = "pass"
                        it.testIconImage.setImageResource(DrawableIds.icon_status_pass_tick)
                    }
                }
                DISTANCE_CM = value
            }
        }
    }

    companion object {
        private const val TAG = "DistanceTask"
    }
}
