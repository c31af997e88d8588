/*
 * Immutable metadata for one transferred file: id, size, type, full name, creation and
 * modification times.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class TransferFileInfo(
    val fileId: String,
    val fileSize: Long,
    val fileType: TransferItemChooseBean.Type,
    val fileFullName: String,
    val fileCrateTime: Long,
    val fileModifyTime: Long
)
