package com.motorola.app.lmsalibrary.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build

/** The device rows of the device-information screen. */
object DeviceInfoUtil {
    @JvmStatic
    fun model(): String = Build.MODEL

    @JvmStatic
    fun androidVersion(): String = Build.VERSION.RELEASE

    /** How many sensors the phone has, as text. */
    @JvmStatic
    fun sensorCount(context: Context): String =
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getSensorList(Sensor.TYPE_ALL).size.toString()
}
