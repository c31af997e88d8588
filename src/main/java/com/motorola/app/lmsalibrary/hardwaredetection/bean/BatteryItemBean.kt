/*
 * Holds one title and text pair as an immutable value with data-class equality.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.bean

data class BatteryItemBean(
    val title: String,
    val text: String
)
