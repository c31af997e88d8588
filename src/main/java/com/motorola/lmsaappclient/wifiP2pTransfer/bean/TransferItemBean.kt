/*
 * Mutable per-type transfer tally whose maps link file ids to sizes; the maps are read-only, so
 * updating one means assigning a new map, and all counts start at zero.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class TransferItemBean(
    val type: TransferItemChooseBean.Type,
    var transferIdAndSizeMap: Map<String, Long>,
    var transferSuccessIdAndSizeMap: Map<String, Long>,
    var transferCount: Int = 0,
    var transferSuccessCount: Int = 0,// 传输成功的数量
    var transferFailedCount: Int = 0//传输失败的数量
)
