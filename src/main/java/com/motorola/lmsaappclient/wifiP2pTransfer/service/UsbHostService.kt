/*
 * Implements CommandLink over a USB host connection as a bound service. Binding launches
 * usbHostSetupTask on the IO scope, and send and sendWithCallback put packets, paired with their
 * message type, into the thread-safe pendingMessages list. Command, heartbeat and disconnect
 * messages are always queued at once, while any other type waits until the list holds at most two
 * entries. close may first queue a disconnect, then cancels scope, waits up to two seconds on
 * closeLatch, cancels closeTask and clears running.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.service

import android.app.Service
import android.content.Intent
import android.hardware.usb.UsbDeviceConnection
import android.os.IBinder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.motorola.lmsaappclient.messages.MessageWorker
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.command.CommandLink
import app.contact.Logger2
import app.host.ConnectionTimer
import app.host.MessageType
import app.host.ServiceBinder
import app.host.fileChunkSender
import app.host.usbHostSetupTask
import app.connection2.TransferViewModel
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class UsbHostService : Service(), CommandLink {
    /**
     * Cleared by close and set again by onRebind.
     */
    @JvmField val running: AtomicBoolean = AtomicBoolean(true)

    val viewModel: TransferViewModel by lazy {
        ViewModelProvider(DeviceConnectActivity.instance as ViewModelStoreOwner)[TransferViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun sendCommunication(buffer: Int, bytes : ByteArray) {
            Logger2.log("UsbHostService", "communication: $buffer")
            CoroutineScope(Dispatchers.IO).launch {
                fileChunkSender(bytes, buffer)
            }
        }
    }

    @JvmField val scope = CoroutineScope(Job() + Dispatchers.IO)

    @JvmField var deviceConnection: UsbDeviceConnection? = null
    /**
     * Has a count of one; close waits on it for at most 2000 ms and carries on if nothing counts
     * it down.
     */
    @JvmField val closeLatch = CountDownLatch(1)
    @JvmField var notifyOnClose = true
    /**
     * CopyOnWriteArrayList lets enqueueMessage add from any thread while the size check reads it
     * without locking.
     */
    @JvmField val pendingMessages = CopyOnWriteArrayList<Pair<MessageType, ByteArray>>()
    @JvmField var maxPendingSize = Int.MAX_VALUE
    @JvmField val messageWorker = MessageWorker()
    var intent : Intent? = null
    @JvmField var closing = false

    val binder : ServiceBinder = ServiceBinder(WeakReference(this))

    @JvmField val closeTask = ConnectionTimer(this,1)


    override fun onBind(intent : Intent?):IBinder{
        Logger2.log("UsbHostService", "onBind: ")
        this.intent = intent
        // Setup runs on an IO thread, and the binder is returned before it finishes.
        scope.launch {
            usbHostSetupTask(this@UsbHostService)
        }
        return binder
    }

    override fun onRebind(intent: Intent?) {
        Logger2.log("UsbHostService", "onRebind: ")
        running.set(true)
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.log("UsbHostService", "onUnbind: ")
        return super.onUnbind(intent)
    }

    /**
     * Only ordinary types wait. While three or more entries are queued it checks again every 100
     * ms, so it stays suspended until something else removes entries. For example, at size 3 it
     * waits; at size 2 it adds, and the list reaches 3.
     */
    suspend fun enqueueMessage(msg: Pair<MessageType, ByteArray>){
        // 对于 COMMAND 消息，不受队列大小限制
        if (msg.first == MessageType.COMMAND) {
            pendingMessages.add(msg)
        } else if (msg.first in
            listOf(MessageType.TO_HEARTBEAT,
                MessageType.RE_HEARTBEAT,
                MessageType.DISCONNECT,
                MessageType.RE_DISCONNECT)
        ) {
            pendingMessages.add(msg)
        }else{
            // Wait until the queue has room for other messages
            while (pendingMessages.size > 2) {
                delay(100)
            }
            pendingMessages.add(msg)
        }
    }

    override fun remoteAddress(): InetAddress {
        return InetAddress.getLocalHost()
    }

    override fun localAddress(): InetAddress {
        return InetAddress.getLocalHost()
    }

    override fun close() {
        Logger2.log("UsbHostService", "close")
        if (notifyOnClose) {
            // The disconnect is queued, not awaited, and only while notifyOnClose is set and
            // wifiConnectedFlow reports true.
            if (viewModel.wifiConnectedFlow.value){
                sendWithCallback(ByteArray(0), MessageType.DISCONNECT)
            }
        }
        // Cancelling scope stops the setup coroutine. The disconnect above was launched in
        // GlobalScope, so cancelling scope does not stop it.
        scope.cancel()
        // Blocks the calling thread for up to two seconds, then continues whether or not the latch
        // was counted down.
        closeLatch.await(2000L, TimeUnit.MILLISECONDS)
        closeTask.cancel()
        running.set(false)
    }

    override fun send(packet: ByteArray) {
        // GlobalScope keeps the enqueue alive after scope is cancelled and lets it suspend without
        // blocking the caller. Unconfined runs the enqueue in the caller's thread up to a wait for
        // room, so packets are queued in call order.
        GlobalScope.launch(Dispatchers.Unconfined) {
            enqueueMessage(Pair(MessageType.COMMAND, packet))
        }
    }

    /**
     * The callback argument becomes the message type, so it decides whether the packet waits for
     * room in the queue.
     */
    override fun sendWithCallback(packet: ByteArray, callback: MessageType) {
        GlobalScope.launch(Dispatchers.Unconfined) {
            enqueueMessage(Pair(callback, packet))
        }
    }
}
