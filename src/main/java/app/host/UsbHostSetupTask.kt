/*
 * Sets up a host-mode USB link for a UsbHostService, using the UsbDevice in the service intent's
 * "device" extra. It picks one IN and one OUT endpoint on interface 0, opens the device and claims
 * that interface. Any failed step logs and returns early, so nothing is started. After a
 * successful claim it runs the view model's usbHostCallback, starts closeTask and drains stale
 * input. It then launches the receive and send jobs on service.scope, sharing the endpoint refs,
 * the buffer and the interface with them.
 */
package app.host

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import app.contact.Logger2
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService
import android.hardware.usb.UsbEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Opens the attached USB device in host mode, finds its bulk endpoints,
 * drains pending input and then starts the receive and send jobs.
 */
suspend fun usbHostSetupTask(service: UsbHostService) {

   val manager = service.getSystemService(Context.USB_SERVICE) as UsbManager
    val intent = service.intent
    if (intent == null) {
        Logger2.debug("UsbHostService", "intent == null")
        return
    }

    var device: UsbDevice? = null
    // API 33 added the typed getParcelableExtra; older releases use the untyped form.
    if (Build.VERSION.SDK_INT >= 33) {
        device = intent.getParcelableExtra("device", UsbDevice::class.java)
    } else {
        device = intent.getParcelableExtra("device")
    }
    val inEp = Ref.ObjectRef<UsbEndpoint>()
    val outEp = Ref.ObjectRef<UsbEndpoint>()
    if (device == null) {
        Logger2.debug("UsbHostService", "device is null")
        return
    }

    val usbInterface = device.getInterface(0)
    // Endpoints are matched by direction only; if two share a direction, the last one wins.
    for (i in 0 until usbInterface.endpointCount) {
        val endpoint = usbInterface.getEndpoint(i)
        val type = endpoint.direction // Direction: in or out
        val endpointSize = endpoint.maxPacketSize // max buffer size
        val attributes = endpoint.type // endpoint type: interrupt, batch, isochronous, control
        Logger2.debug("UsbHostService", "communication: $type $endpointSize $attributes")
        // Only shrinks: a start of 16384 with 512-byte endpoints ends at 512.
        service.maxPendingSize = kotlin.math.min(service.maxPendingSize, endpoint.maxPacketSize)

        when (endpoint.direction) {
            UsbConstants.USB_DIR_OUT -> {
                outEp.element = endpoint
            }
            UsbConstants.USB_DIR_IN -> {
                inEp.element = endpoint
            }
        }
    }
    if (inEp.element == null) {
        Logger2.debug("UsbHostService", "Input Endpoint not found")
        return
    }
    if (outEp.element == null) {
        Logger2.debug("UsbHostService", "Output Endpoint not found")
        return
    }
    val connection = manager.openDevice(device)
    // Stored before the null check, so a failed open leaves deviceConnection null.
    service.deviceConnection = connection
    if (connection == null) {
        Logger2.debug("UsbHostService", "Could not open device")
        return
    }
    // force=true lets the claim detach a kernel driver holding the interface.
    if (!connection.claimInterface(usbInterface, true)) {
        Logger2.debug("UsbHostService", "Could not claim device")
        return
    }
    service.viewModel.usbHostCallback.invoke(service)
    service.closeTask.start()
    val pendingBuffer = ByteArray(512000)
    // Drain anything still pending on the input endpoint
    while (true) {
        // Each read waits up to 500 ms; the loop ends at the first read returning zero or an error
        // code.
        val pendingSize =
            service.deviceConnection!!.bulkTransfer(inEp.element, pendingBuffer, pendingBuffer.size, 500)
        Logger2.debug("UsbHostService", pendingSize.toString())
        if (pendingSize <= 0) {
            break
        }
        delay(200L)
    }

    // Started only after draining, so the receive loop sees no leftover input.
    service.scope.launch(block = UsbHostReceiveLoop(service, inEp, pendingBuffer, usbInterface, null) as suspend CoroutineScope.() -> Unit)
    service.scope.launch(block = UsbSendJob(service, outEp, usbInterface, null) as suspend CoroutineScope.() -> Unit)

}
