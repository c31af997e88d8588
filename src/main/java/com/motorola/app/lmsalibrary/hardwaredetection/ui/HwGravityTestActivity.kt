/*
 * Runs the gravity test screen. onCreate registers the activity as an accelerometer listener, and
 * each reading overwrites axisX, axisY and axisZ. That registration lasts from onCreate to
 * onDestroy rather than following resume and pause. A ConnectionTimer created with this activity
 * is started in onResume and cancelled in onPause. Yes, No and back go to one click listener with
 * indices 0, 1 and 2, and the task comes from the EventBus sticky event named by the "class_name"
 * extra.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.GravityTestBindingInflater
import app.hwtest.ui.GravityTestClickListener
import app.host.ConnectionTimer
import com.motorola.lmsaappclient.R
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask
import com.motorola.app.lmsalibrary.databinding.ActivityHwGravityTestBinding
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import viewpager.PagerWrapper

class HwGravityTestActivity : AutoSizeBaseActivity<ActivityHwGravityTestBinding>(GravityTestBindingInflater.INFLATER), SensorEventListener {
    /**
     * Latest accelerometer x, y and z in m/s², including gravity; a device lying flat reads about
     * 0, 0 and 9.8.
     */
    @JvmField var axisX = 0f
    @JvmField var axisY = 0f
    @JvmField var axisZ = 0f

    lateinit var mInstance: HwBaseTask
    val ticker: ConnectionTimer = ConnectionTimer(this)
    lateinit var className: String;

    /**
     * Required by SensorEventListener; accuracy changes are not used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onBackPressed() {
        if (mInstance.getNextTask() != null) {
            val dialog = AlertDialogBuilder(this)
            dialog.listener = PagerWrapper(this, 19)
            dialog.setMessage(this.getString(R.string.ht_exit_full))
            dialog.setConfirmText(getString(R.string.LC_yes)).setCancelText(getString(R.string.LC_no))
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gravity_background_color = getResources().getColor(R.color.hw2_gravity_back_color, null)
        val gravity_selection_color = getResources().getColor(R.color.hw2_gravity_back_color, null)

        binding.buttonTestNo.setOnClickListener(GravityTestClickListener(this, 0))
        binding.buttonTestYes.setOnClickListener(GravityTestClickListener(this, 1))
        binding.ivBack.setOnClickListener(GravityTestClickListener(this, 2))


        // Get an instance of the SensorManager
        val mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without an accelerometer, getDefaultSensor returns null and registration returns false,
        // so the axes stay 0.
        mSensorManager.registerListener(
                this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
        )
        intent.getStringExtra("class_name")!!.apply {
            className = this
            mInstance = EventBus.getDefault().getStickyEvent(Class.forName(className)) as HwBaseTask
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume, so the timer runs only while the screen is in the foreground.
        ticker.start()
    }

    override fun onPause() {
        super.onPause()
        ticker.cancel()
    }

    override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is skipped and the previous axis values stay.
        event?.let { sensorEvent ->
            axisX = sensorEvent.values[0]
            axisY = sensorEvent.values[1]
            axisZ = sensorEvent.values[2]
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0;
    }
}
