/*
 * Pairs a folder's name and path with the media files it holds.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class MediaFolderInfoBean(
    val folderName: String,
    val folderPath: String,
    val name: String,
    val MediaFileList: List<MediaFileBean>
)
