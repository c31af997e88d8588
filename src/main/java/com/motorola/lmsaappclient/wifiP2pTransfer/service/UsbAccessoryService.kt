package com.motorola.lmsaappclient.wifiP2pTransfer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.command.CommandLink
import app.connection2.TransferViewModel
import app.contact.Logger2
import app.host.AccessoryCommunicator
import app.host.ConnectionTimer
import app.host.MessageType
import app.host.UsbBinder
import com.motorola.lmsaappclient.messages.MessageWorker
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * CommandLink over USB in accessory mode (the sending phone, role 1): the other phone is the USB
 * host. [AccessoryCommunicator] opens the accessory, runs the receive and send loops and queues
 * the outgoing messages; this service owns it and answers the view model.
 */
class UsbAccessoryService : Service(), CommandLink {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Kept for AccessoryCommunicator's DISCONNECT branch, which sets it false; nothing sets it true or reads it. */
    @Volatile
    var connected = false

    /** Counted down when the host answers our DISCONNECT (RE_DISCONNECT). */
    @JvmField
    val closeLatch = CountDownLatch(1)

    /** True while this side asked for the disconnect itself. */
    @JvmField
    @Volatile
    var disconnectRequested = false

    /** Times out the connect handshake (15 s); cancelled on the first CONNECT message. */
    @JvmField
    val heartbeatTimer = ConnectionTimer(this, 0)

    @JvmField
    val messageWorker = MessageWorker()

    lateinit var communicator: AccessoryCommunicator

    val binder = UsbBinder(WeakReference(this))

    /** The activity-scoped view model; DeviceConnectActivity.instance must be set. */
    fun getViewModel(): TransferViewModel =
        ViewModelProvider(DeviceConnectActivity.instance as ViewModelStoreOwner)[TransferViewModel::class.java]

    override fun onBind(intent: Intent?): IBinder {
        Logger2.log(TAG, "onBind: ")
        if (!this::communicator.isInitialized) {
            communicator = AccessoryCommunicator(this)
        }
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.log(TAG, "onUnbind: ")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        Logger2.log(TAG, "onDestroy: ")
        release()
        super.onDestroy()
    }

    /** A command reply from the message worker, sent as COMMAND. */
    fun sendMessage(bytes: ByteArray) {
        send(bytes)
    }

    override fun send(msg: ByteArray) {
        sendWithCallback(msg, MessageType.COMMAND)
    }

    override fun sendWithCallback(msg: ByteArray, messageType: MessageType) {
        // The queue may make the sender wait for room; that must not block the caller. Unconfined
        // runs the send in the caller's thread up to that wait, so messages are queued in call order.
        GlobalScope.launch(Dispatchers.Unconfined) {
            communicator.send(Pair(messageType, msg))
        }
    }

    override fun remoteAddress(): InetAddress {
        return InetAddress.getLocalHost()
    }

    override fun localAddress(): InetAddress {
        return InetAddress.getLocalHost()
    }

    override fun close() {
        Logger2.log(TAG, "close")
        if (this::communicator.isInitialized && communicator.connected) {
            // Tell the host, then wait at most 2 s for its RE_DISCONNECT.
            disconnectRequested = true
            sendWithCallback(ByteArray(0), MessageType.DISCONNECT)
            closeLatch.await(2000L, TimeUnit.MILLISECONDS)
        }
        release()
    }

    private fun release() {
        heartbeatTimer.cancel()
        connected = false
        if (this::communicator.isInitialized) {
            communicator.finished = true
            try {
                communicator.descriptor?.close()
            } catch (e: Exception) {
                Logger2.log(TAG, "close accessory: $e")
            }
        }
        scope.cancel()
    }

    companion object {
        const val TAG = "UsbAccessoryService"
    }
}
