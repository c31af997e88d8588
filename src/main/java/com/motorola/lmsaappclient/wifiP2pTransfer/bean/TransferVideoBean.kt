/*
 * Holds one video's id, size, length, name, and transfer and success flags.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class TransferVideoBean (
    val videoId: Int,
    var videoSize: Long,
    val videoLength:Long,
    val videoName: String,
    var isTransfer: Boolean,
    var isTransferSuccess: Boolean
)
