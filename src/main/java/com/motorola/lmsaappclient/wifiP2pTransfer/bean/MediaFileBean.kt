/*
 * Immutable record of one media file's name, path and size.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class MediaFileBean(
    val fileName: String,
    val filePath: String,
    val fileSize: Long
)
