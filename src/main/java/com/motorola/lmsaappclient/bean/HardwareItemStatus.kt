/*
 * Holds one hardware test's name, its integer status, and a list of integer icons.
 */
package com.motorola.lmsaappclient.bean

data class HardwareItemStatus(val testIcon: List<Int>,val testName:String,val testStatus:Int)
