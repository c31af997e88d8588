/*
 * Starts the USB accessory service through the activity's view model, from a coroutine.
 */
package app.transfer.device

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity

suspend fun connectResume(activity: DeviceConnectActivity) {
    activity.getViewModel().startUsbAccessoryService()
}
