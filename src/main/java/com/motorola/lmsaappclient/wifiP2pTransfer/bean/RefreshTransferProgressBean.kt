/*
 * Carries only a TransferItemChooseBean.Type, naming which transfer category a progress refresh
 * concerns.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

data class RefreshTransferProgressBean(
    val type: TransferItemChooseBean.Type
)
