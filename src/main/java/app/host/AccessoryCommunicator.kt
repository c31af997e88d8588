package app.host

import android.annotation.SuppressLint
import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import app.connection2.TransferViewModel
import app.contact.Logger2
import app.fileexport.FileExporter
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService
import android.hardware.usb.UsbManager
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Talks to the USB host in accessory mode and queues outgoing messages.
 *
 * @param context the service that owns this connection.
 */
class AccessoryCommunicator(val context: UsbAccessoryService) {
    // Output stream wrapper around the accessory file descriptor
    @JvmField var output: FileOutputStream? = null

    // Input stream wrapper around the accessory file descriptor
    @JvmField var input: FileInputStream? = null

    // The main USB-accessory file descriptor
    var descriptor: ParcelFileDescriptor? = null

    // Marks if this communicator object has finished closing or completes its tasks
    @JvmField @Volatile var finished = false

    // Tracks whether the connect handshake has succeeded
    var connected = false

    // Lazily retrieved ViewModel from [ViewModelSupplier.PRIMARY]
    private val stateLazy = lazy(ViewModelSupplier.PRIMARY)
    /**
     * The cast runs on every read and throws ClassCastException if the supplied value is not a
     * TransferViewModel.
     */
    val state: TransferViewModel
        get() = stateLazy.value as TransferViewModel

    // A service reference used across the communicator, if needed
    @JvmField var service: UsbAccessoryService? = null

    // Coroutine scope for outbound/inbound the message loops
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // A queue that holds messages to be sent
    @JvmField val queue = CopyOnWriteArrayList<Pair<MessageType, ByteArray>>()

    @JvmField val TAG = "AccessoryCommunicator"

    /** Send a command to queue */
    suspend fun send(msg: Pair<MessageType, ByteArray>) {
        Logger2.debug(TAG,"send: add msg ${msg.first} ${msg.second}")

        // FILE messages are dropped without any signal once FileExporter.stopped is true.
        if (msg.first == MessageType.FILE) {
            if (FileExporter.stopped) {
                return
            }
        }
        // Commands and heartbeats are queued at once regardless of queue size. Other types poll
        // every 200 ms until at most two entries remain, which holds back bulk data but not
        // control traffic.
        if(msg.first == MessageType.COMMAND || msg.first == MessageType.TO_HEARTBEAT || msg.first == MessageType.RE_HEARTBEAT){
            queue.add(msg)
        }else{
            while (queue.size>2){
                Logger2.debug(TAG,"send: sendbuffer is too many")

                delay(200)
            }
            queue.add(msg)
            Logger2.debug(TAG,"send: add success ${queue.size}")

        }

    }

    /**
     * Drain leftover data from the input FileInputStream,
     * used right before we construct the next input loop.
     */
    fun drainStream(inputStream: FileInputStream) {
        // Reads only what available() reports at this moment, in one read that may return fewer
        // bytes. Errors are logged and not rethrown.
        try {
            val available = inputStream.available()
            if (available > 0) {
                val tmp = ByteArray(available)
                val read = inputStream.read(tmp)
                Log.d(TAG, "Drained $read bytes from input stream.")
            }
        } catch (e: IOException) {
            Logger2.debug(TAG,"Error draining input stream: ${e.message}")
            logError("Communication error while draining data")
        }
    }

    /**
     * receiveCommand is an extension on AccessoryCommunicator, so inside it this is the
     * communicator while context is the owning service.
     */
    companion object {
        /** Logs an accessory error. */
        @JvmStatic
        fun logError(msg: String) {
            Logger2.debug("UsbAccessoryService","accessory error: "+ msg)
        }

        /**
         * Handles one message received from the host.
         *
         * @param cmdData the raw byte array with the command
         * @param length  the actual length
         * @param messageType the received message type id (0 = command, 1 = file, ...)
         */
        @SuppressLint("SuspiciousIndentation")
        @JvmStatic
        fun AccessoryCommunicator.receiveCommand(
                cmdData: ByteArray,
                length: Int,
                messageType: Int) {
            Logger2.debug("UsbAccessoryService","onReceive "+ messageType)
            val nowTime = System.currentTimeMillis()
            // From here on, scope, connected and sendWithCallback belong to the service, not to
            // this communicator.
            val  context = this.context
            Logger2.debug("UsbAccessoryService","refresh time ")



            val scope = context.scope
            // The receive loop reuses cmdData for the next message: the launched handlers take a copy.
            val data = cmdData.copyOf(length)
            try {
                when (messageType) {
                    0 -> {
                        Logger2.debug("UsbAccessoryService","usbCommand COMMAND")
                        // COMMAND and FILE handling run on the service scope. This call returns
                        // without waiting, so exceptions from them are not caught below.
                        scope.launch(block = MessageRequestHandler(data, length, context, null) as suspend CoroutineScope.() -> Unit)
                    }

                    1 -> {
                        Logger2.debug("UsbAccessoryService","usbCommand FILE")
                        scope.launch {
                            fileChunkSender(data, length)

                        }
                    }

                    2 -> {
                        Logger2.debug("UsbAccessoryService","usbCommand TO_HEARTBEAT")
                        // A TO_HEARTBEAT is answered at once with an empty RE_HEARTBEAT.
                        context.sendWithCallback(ByteArray(0), MessageType.RE_HEARTBEAT)
                    }

                    3 -> {
                        Logger2.debug("UsbAccessoryService","RE_HEARTBEAT")
                    }
                    4 -> {
                        Logger2.debug("UsbAccessoryService","DISCONNECT")
                        // This clears the service's connected flag. The communicator's own
                        // connected flag is left unchanged.
                        context.connected = false
                        context.sendWithCallback(ByteArray(0), MessageType.RE_DISCONNECT)
                        val viewModel = context.getViewModel()
                        viewModel.stopConnect()
                    }
                    5 -> {
                        Logger2.debug("UsbAccessoryService","RE_DISCONNECT")
                                // Releases whatever waits on closeLatch for the disconnect reply.
                                context.closeLatch.countDown()


                    }
                    7 ->{
                        // Only the first type-7 message sends CONNECT_SUCCESS and cancels
                        // heartbeatTimer. Setting connected also ends heartbeatSender.
                        if(!this.connected){
                            this.connected = true
                            context.sendWithCallback(ByteArray(0), MessageType.CONNECT_SUCCESS)
                            Logger2.info("UsbAccessoryService", "accessory connected")
                            context.getViewModel().wifiConnectedFlow.compareAndSet(false,true)
                            context.heartbeatTimer.cancel()

                        }
                    }
                }
            } catch (th: Exception) {
                // Only failures in the inline branches reach this handler.
                th.printStackTrace()
                Logger2.debug("UsbAccessoryService","receive exception "+Unit)
            }
        }
    }
    /**
     * If no accessory is found or it cannot be opened, the streams stay null and no loops start.
     */
    init {

        // Acquire the USB manager and check for attached accessories
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val accessoryList = usbManager.accessoryList
        if (accessoryList.isNullOrEmpty()) {
            logError("no accessory found")
        } else {
            // Use the first accessory in the list
            this.service = context
            // Only the first accessory is used. Any others are ignored.
            val accessory = accessoryList[0]
            Logger2.debug(TAG,"openAccessory: ")

            // Attempt to open the accessory
            val pfd = usbManager.openAccessory(accessory)
            // Assigned even when openAccessory returns null.
            this.descriptor = pfd

            if (pfd != null) {
                // We got a valid descriptor; set up the input/output streams
                val fd: FileDescriptor = pfd.fileDescriptor
                val input = FileInputStream(fd)
                val output = FileOutputStream(fd)
                this.input = input
                this.output = output

                // The timer starts before the loops and is cancelled only when a type-7 message
                // first arrives.
                context.heartbeatTimer.start()

                // Once we have the accessory, we store it in the viewModel callback
                context.getViewModel().usbHostCallback.invoke(context)
                Logger2.debug("AccessoryCommunicator", "communication: ")
                // Launch the receiving loop and the sending loop
                scope.launch(block = UsbReceiveLoop(this@AccessoryCommunicator, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = UsbSendLoop(this@AccessoryCommunicator, null) as suspend CoroutineScope.() -> Unit)

            } else {
                logError("could not connect")
            }
        }
    }
}
