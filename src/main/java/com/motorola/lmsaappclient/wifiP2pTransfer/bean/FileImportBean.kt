/*
 * Mutable import progress record: name, total and transferred sizes, plus an optional
 * ParcelFileDescriptor and Uri.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

import android.net.Uri
import android.os.ParcelFileDescriptor

data class FileImportBean(
    var fileName: String = "",
    var fileTotalSize: Long = 0,
    var fileTransferSize: Long = 0,
    var pfd: ParcelFileDescriptor? = null,
    var item: Uri? = null
)
