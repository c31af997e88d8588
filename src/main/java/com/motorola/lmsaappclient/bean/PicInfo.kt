/*
 * Holds one picture's id, file name, type and size, with its modified date-time kept as a string.
 */
package com.motorola.lmsaappclient.bean

data class PicInfo(
    val Id:String,
    val FileName:String,
    val ModifiedDateTime:String,
    val ImageType:String,
    val FileSize:Long,
)
