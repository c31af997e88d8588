/*
 * Mutable export record with an id and ExportDir, defaulting to 0.0 and empty.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class FileExportBean(
    var id: Double = 0.0,
    var ExportDir: String = ""
)
