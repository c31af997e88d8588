/*
 * Runs the home screen that starts and tracks the phone's connection to the socket service, and
 * streams the screen over a WebSocket while a capture is active. Status changes are posted to
 * uiHandler as Messages, with arg1 as the status and arg2 as the payload. Sticky EventBean events
 * arriving on the main thread drive the PIN dialog. A QR scan result is checked for network and
 * version before a connection callback is attached. Screen capture goes from startCapture through
 * the consent result in onActivityResult to startEncoder, and each frame then reaches onImageData;
 * stopCapture and stopConnection reset that chain. Companion fields hold state shared across the
 * process: connectState, sharedSocketService, instance and webSocketClient.
 */
package com.motorola.lmsaappclient.ui

import callback.QrConnectCallback

import app.delegate.CompositeDelegate
import app.delegate.ServiceHelper

import app.ui.UiMessageHandler

import app.ui2.BaseActivity
import app.ui2.DeferredTask
import app.ui2.HomepageBindingFactory
import app.ui2.HomepageClickListener
import app.ui2.LocationSettingsInvoker
import app.ui2.MenuClickListener
import app.ui2.MenuDismissListener
import app.ui2.PinDialog
import screens.QrCodeContent
import app.ui2.SettingsDialogListener
import app.ui2.ToastHiddenCallback
import app.ui2.WindowAlphaListener

import app.contact.AppProperties
import app.contact.DeviceTypeUtil
import app.contact.ExitOnClickListener
import app.contact.Logger2
import app.contact.SystemUtil

import app.lottie.EventDialogCallback

import app.connection2.ServiceConnector

import ui.dialog.QrCodeDialog

import app.notify.ConnectedNotifier

import capture.CaptureStopListener

import databinding.DialogBinding
import databinding.HomepageBinding

import params.DialogParams

import prefs.PreferenceStore

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.Service
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.os.PowerManager
import android.os.Process
import android.os.Vibrator
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.motorola.app.screenlibrary.common.ScreenCaptureListener
import com.motorola.app.screenlibrary.connect.ScreenCaptureWebSocketClient
import com.motorola.app.screenlibrary.service.ScreenCaptureController
import com.motorola.app.screenlibrary.service.ScreenCaptureEncoder
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.EventBean
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity
import com.motorola.lmsaappclient.service.SocketService
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity

import androidx.core.app.ActivityCompat

import com.motorola.app.lmsalibrary.dialog.AlertDialog as ConfirmDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import digest.Checks

import app.dialog.AlertDialogBuilder

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Properties

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as the click listener for the home views, as the CaptureStopListener whose
 * stopCaptureCast ends a capture, and as the ScreenCaptureListener that receives encoded frames in
 * onImageData.
 */
class HomepageActivity : BaseActivity<HomepageBinding>(HomepageBindingFactory.FACTORY, null), View.OnClickListener, CaptureStopListener, ScreenCaptureListener {
    /**
     * Used by the stopService event, and by onActivityResult when the target SDK is 29 or higher;
     * that path dereferences it with !!, so it must be set before a capture consent result arrives
     * there.
     */
    @JvmField var boundService: SocketService? = null
    /**
     * Saved in onSaveInstanceState and restored in onCreate only when SocketService is found
     * running. onNewIntent resets it to false.
     */
    var commandHandled: Boolean = false
    /**
     * Stays true until startEncoder has attached the WebSocket client and sent the start-now
     * message. stopConnection sets it back to true, so each new session sends that message again.
     */
    var needsWebSocket: Boolean = true
    /**
     * Created once, on the first successful capture when the target SDK is below 29.
     * stopConnection reads its tertiary value as a NotificationManager and its secondary value as
     * a Service to tear down the foreground notification.
     */
    var notificationHelper: ServiceHelper? = null
    /**
     * While null, startCapture asks for projection consent. Once set, startCapture restarts the
     * existing encoder directly. stopCapture stops it and sets it back to null.
     */
    var screenEncoder: ScreenCaptureEncoder? = null
    /**
     * Read and cleared only in onDestroy, which unbinds socketConnection when it is true.
     */
    var serviceBound: Boolean = false
    /**
     * Passed to bindService in onCreate, and to unbindService by the stopService event and
     * onDestroy.
     */
    val socketConnection: ServiceConnector = ServiceConnector(this, 3)
    /**
     * Receives every status Message sent from this class, with arg1 as the status code and arg2 as
     * the payload.
     */
    val uiHandler: UiMessageHandler = UiMessageHandler(this, 3)
    /**
     * Passed to the controller's stopWebSocketClient every time stopConnection runs.
     */
    var webSocketUri: URI? = null

    /**
     * Static state shared with the rest of the process; it outlives any single activity instance.
     */
    companion object {
        @JvmField
        var connectState: Int = -1
        @JvmField
        var instance: HomepageActivity? = null
        @JvmField
        var pendingPermissionAction: Int = -1
        @JvmField
        var serviceReady: Boolean = false
        @JvmField
        var serviceStarted: Boolean = false
        @JvmField
        var sharedSocketService: SocketService? = null
        @JvmField
        var socketBindPending: Boolean = false
        /** True while a screen recording runs (set by ScreenRecorder.startRecording/stopRecording). */
        @JvmField
        var captureSupported: Boolean = false
        /** While set, SocketService reports a Wi-Fi connection (status 2) as disconnected. */
        @JvmField
        var disconnectPending: Boolean = false
        /** Set by the screen-record screen when it starts or stops a recording. */
        @JvmField
        var pendingReconnect: Boolean = false

        /**
         * Reports whether location is on. From API 28 it uses LocationManager.isLocationEnabled.
         * Before that it returns true if either the gps or the network provider is enabled; for
         * example, gps off and network on gives true.
         */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val enabled: Boolean
            if (Build.VERSION.SDK_INT >= 28) {
                enabled = (context.getSystemService("location") as LocationManager).isLocationEnabled
            } else {
                val provider: LocationManager = context.getSystemService("location") as LocationManager
                enabled = provider.isProviderEnabled("gps") || provider.isProviderEnabled("network")
            }
            return enabled
        }

        @JvmField
        var webSocketClient: ScreenCaptureWebSocketClient? = null
    }

    /**
     * Time of the last back press, in milliseconds. onBackPressed compares it with the current
     * time to detect a second press within 1500 ms.
     */
    var lastBackPressTime: Long = 0
    var mediaProjectionManager: MediaProjectionManager? = null
    /**
     * Capture width, height and density. startCapture sets them, and they are later passed to the
     * encoder.
     */
    var captureDensity: Int = 0
    var captureHeight: Int = 0
    var captureWidth: Int = 0
    /**
     * 1 means no capture is active and 0 means one has started. startCapture sets 0 and
     * stopConnection sets 1; onActivityResult handles request code 1 only while it is 0.
     */
    var captureIdle: Int = 1
    /**
     * Makes the foreground notification start only on the first pre-29 capture of this activity
     * instance.
     */
    var firstCapture: Boolean = true
    val screenCaptureController = ScreenCaptureController()
    /**
     * Created in onCreate, so every method that uses it, including the EventBus handler, must run
     * after onCreate.
     */
    lateinit var connectDialog: PinDialog
    /**
     * The stop reason passed by every internal call to stopCapture or stopConnection.
     */
    val defaultStopReason: Int = 1

    @JvmField val logTag: String = "HomepageActivity"
    /**
     * Gives the short permission names shown in the denial dialog that onRequestPermissionsResult
     * builds.
     */
    val permissionLabels: Map<String, String> = mapOf(
            "android.permission.READ_PHONE_STATE" to "READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE" to "READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" to "WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_CALL_LOG" to "READ_CALL_LOG",
            "android.permission.WRITE_CALL_LOG" to "WRITE_CALL_LOG",
            "android.permission.READ_CONTACTS" to "READ_CONTACTS",
            "android.permission.WRITE_CONTACTS" to "WRITE_CONTACTS",
            "android.permission.READ_SMS" to "READ_SMS",
            "android.permission.SEND_SMS" to "SEND_SMS",
            "android.permission.RECORD_AUDIO" to "RECORD_AUDIO",
            "android.permission.ACCESS_FINE_LOCATION" to "ACCESS_FINE_LOCATION",
            "android.permission.NEARBY_WIFI_DEVICES" to "NEARBY_WIFI_DEVICES",
            "android.permission.POST_NOTIFICATIONS" to "POST_NOTIFICATIONS",
            "android.permission.READ_EXTERNAL_STORAGE" to "READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" to "WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_MEDIA_IMAGES" to "READ_MEDIA_IMAGES")
    /**
     * onSaveInstanceState records the PowerManager screen state here; onDestroy sets it back to
     * true.
     */
    var screenOn: Boolean = true
    /**
     * The permission set requested by the connect flow and by requestInfoScreen, filled in by the
     * init block.
     */
    val requiredPermissions: ArrayList<String> = ArrayList<String>()

    /**
     * Starts from ten permissions and then adjusts for the SDK. On API 33 or higher it adds three
     * and, because 33 is also at least 30, removes the two storage ones, giving 11. On API 30 to
     * 32 it gives 8, and below 30 it gives 10.
     */
    init {
        requiredPermissions.addAll(listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_CALL_LOG",
                "android.permission.WRITE_CALL_LOG",
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS",
                "android.permission.READ_SMS",
                "android.permission.SEND_SMS",
                "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_FINE_LOCATION"))
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            requiredPermissions.add("android.permission.NEARBY_WIFI_DEVICES")
            requiredPermissions.add("android.permission.POST_NOTIFICATIONS")
            requiredPermissions.add("android.permission.READ_MEDIA_IMAGES")
        }
        if (sdkInt >= 30) {
            requiredPermissions.remove("android.permission.READ_EXTERNAL_STORAGE")
            requiredPermissions.remove("android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    /**
     * Built on first access, which happens when the connect button is clicked while connectState
     * is not 0.
     */
    val morePopup: Lazy<PopupWindow> = lazy { LocationSettingsInvoker(this, 2).invoke() as PopupWindow }

    // Dims the window while the popup menu opens
    val showAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f).also {
        it.duration = 800L
        it.interpolator = LinearInterpolator()
        it.addUpdateListener(WindowAlphaListener(this, 0))
    }

    // Restores the window alpha when the popup menu closes
    val hideAnimator: ValueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f).also {
        it.duration = 800L
        it.interpolator = LinearInterpolator()
        it.addUpdateListener(WindowAlphaListener(this, 1))
    }

    /**
     * Reused across showToast calls. onPause cancels it and drops it, so the next showToast builds
     * a fresh Toast.
     */
    @JvmField var toast: Toast? = null


    /**
     * Each event name is checked in its own if block. Most branches remove the sticky EventBean so
     * it is not delivered again; the showDialogFromBroadcast branch removes it only when
     * connectState is 4.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showDialogFromBroadcast(str: EventBean) {
        Logger2.info(this.logTag, "showDialogFromBroadcast: " + str.getEvent())
        if (str.getEvent() == "showDialogFromBroadcast") {
            // When connectState is already 4, this event is discarded and no dialog is shown.
            if (connectState == 4) {
                EventBus.getDefault().removeStickyEvent(EventBean::class.java)
            } else {
                BackupUtils.logFlagged(
                        "AutoSize is stop: ",
                        this.logTag,
                        AutoSizeConfig.getInstance().isStop
                )
                // Attaches the event-bound callback, shows the dialog in the inactive service
                // state, and sends a status message with arg1 and arg2 both 0.
                this.connectDialog.callback = EventDialogCallback(this, 14, str)
                this.connectDialog.show()
                this.connectDialog.updateServiceState(false)
                val msg = Message()
                msg.arg1 = 0
                msg.arg2 = 0
                this.uiHandler.sendMessage(msg)
            }
        }
        // If the dialog is already showing, the event is simply discarded. Otherwise the dialog is
        // shown in the active service state, and status 6 is posted when connectState is 3, or 7
        // for any other state.
        if (str.getEvent() == "BAD_DECRYPT") {
            if (this.connectDialog.isShowing) {
                EventBus.getDefault().removeStickyEvent(EventBean::class.java)
            } else {
                this.connectDialog.show()
                this.connectDialog.updateServiceState(true)
                if (connectState == 3) {
                    sendStatusMessage(6, 0)
                } else {
                    sendStatusMessage(7, 0)
                }
                EventBus.getDefault().removeStickyEvent(EventBean::class.java)
            }
        }
        // Does nothing but remove the event when boundService is null. Otherwise it calls
        // startConnectThread on the service, stops the service and unbinds socketConnection.
        if (str.getEvent() == "stopService") {
            if (this.boundService != null) {
                Logger2.info("devlog1111", "stopService")
                this.boundService!!.startConnectThread()
                stopService(Intent(this, SocketService::class.java))
                unbindService(this.socketConnection)
            }
            EventBus.getDefault().removeStickyEvent(EventBean::class.java)
        }
        // Posted by onActivityResult once a scanned QR code passes the network and version checks.
        if (str.getEvent() == "Wifi Dialog") {
            this.connectDialog.show()
            this.connectDialog.updateServiceState(false)
            EventBus.getDefault().removeStickyEvent(EventBean::class.java)
        }
        // Posted by onActivityResult when the device has neither a connected network of type 1 nor
        // an enabled hotspot. AutoSize is stopped while the toast is built and restarted
        // afterwards; onBackPressed uses the same pattern.
        if (str.getEvent() == "toast") {
            AutoSizeConfig.getInstance().stop(this)
            showToast(getString(R.string.h_connect_failed_2))
            AutoSizeConfig.getInstance().restart()
            EventBus.getDefault().removeStickyEvent(EventBean::class.java)
        }
    }



    /**
     * Returns true only if a running process has this app's process name and importance 100.
     */
    fun isAppInForeground(): Boolean {
        for (processInfo in (getSystemService("activity") as ActivityManager).runningAppProcesses) {
            if (processInfo.importance == 100 && processInfo.processName == applicationInfo.processName) {
                return true
            }
        }
        return false
    }

    /**
     * True only when the dialog is both visible and marked as service-active.
     */
    fun isDialogShowing(): Boolean {
        return this.connectDialog.isShowing && this.connectDialog.isServiceActive
    }

    /**
     * Shortcut for posting a status code and payload to uiHandler.
     */
    fun sendStatusMessage(statusCode: Int, payload: Int) {
        val msg = Message()
        msg.arg1 = statusCode
        msg.arg2 = payload
        this.uiHandler.sendMessage(msg)
    }

    /**
     * The Toast object is created once, and the ToastHiddenCallback is added on API 30 or higher.
     * The view is inflated again on every call, so each message gets a fresh layout.
     */
    fun showToast(msg: String) {
        if (this.toast == null) {
            this.toast = Toast(this)
            if (Build.VERSION.SDK_INT >= 30) {
                this.toast!!.addCallback(ToastHiddenCallback(this))
            }
        }
        val inflate = layoutInflater.inflate(R.layout.toast, null)
        inflate.findViewById<TextView>(R.id.message)!!.text = msg
        this.toast?.duration = 1
        this.toast?.view = inflate
        this.toast?.setMargin(0.0f, 0.0f)
        this.toast?.setGravity(87, 0, 0)
        this.toast?.show()
    }

    /**
     * Stores the requested size and density, then starts the controller. Without an encoder it
     * launches the consent screen with request code 1, and the flow continues in onActivityResult.
     * With an encoder it restarts it at the new size. captureIdle is set to 0 before the consent
     * result arrives, which is what lets onActivityResult accept it.
     */
    fun startCapture(width: Int, height: Int, dpi: Int) {
        this.captureWidth = width
        this.captureHeight = height
        this.captureDensity = dpi
        this.screenCaptureController.startScreenCapture()
        if (this.screenEncoder == null) {
            this.mediaProjectionManager = getSystemService("media_projection") as MediaProjectionManager
            startActivityForResult(this.mediaProjectionManager!!.createScreenCaptureIntent(), 1)
        } else {
            // If the restart throws, the capture is stopped and the method returns before setting
            // captureIdle, which stopConnection has already set to 1.
            try {
                (this.screenEncoder as ScreenCaptureEncoder).start(this.captureWidth, this.captureHeight, this.captureDensity)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.info(this.logTag, "ScreenCaptureError " + Unit)
                stopCapture(this.defaultStopReason)
                return
            }
        }
        this.captureIdle = 0
    }

    /**
     * A null projection returns without changing any state. The first call in a session attaches
     * the shared client to the controller when the controller's client is missing or closed, and
     * sends the start-now message. The encoder is created only once; later calls just wire the
     * client and this listener to it again before starting it.
     */
    fun startEncoder(mediaProjection: MediaProjection?) {
        if (mediaProjection == null) {
            return
        }
        if (this.needsWebSocket) {
            val existingClient = this.screenCaptureController.screenCaptureWebSocketClient
            if (existingClient == null || existingClient.isClosed) {
                this.screenCaptureController.setScreenCaptureWebSocketClient(webSocketClient)
            }
            this.screenCaptureController.sendStartNowMessage()
            this.needsWebSocket = false
        }
        if (this.screenEncoder == null) {
            this.screenEncoder = ScreenCaptureEncoder(this.captureWidth, this.captureHeight, mediaProjection, this.captureDensity, this)
        }
        val encoder: ScreenCaptureEncoder = this.screenEncoder!!
        encoder.setWebSocketClient(webSocketClient)
        encoder.setScreenCaptureListener(this)
        try {
            this.screenEncoder!!.start()
        } catch (e: Exception) {
            Logger2.info("ScreenCaptureError ", "message: " + e)
            stopCapture(this.defaultStopReason)
        }
    }

    /**
     * Dropping the encoder means the next startCapture asks for projection consent again. The
     * connection is then torn down with the same reason.
     */
    fun stopCapture(stopReason: Int) {
        if (this.screenEncoder != null) {
            this.screenEncoder!!.stop()
            this.screenEncoder = null
        }
        stopConnection(stopReason)
    }

    /**
     * Stops the controller's WebSocket client with the reason and URI. If the helper holds both a
     * NotificationManager and a Service, it cancels notification 3329 and leaves the foreground
     * state.
     */
    fun stopConnection(stopReason: Int) {
        this.screenCaptureController.stopWebSocketClient(stopReason, this.webSocketUri)
        if (this.notificationHelper != null) {
            val mgr: NotificationManager? = this.notificationHelper!!.tertiary as NotificationManager?
            if (mgr != null && this.notificationHelper!!.secondary as Service? != null) {
                mgr.cancel(3329)
                (this.notificationHelper!!.secondary as Service?)!!.stopForeground(true)
            }
        }
        // Shows the connected notification again only when the link is in state 4 or 2 and a
        // capture was active. captureIdle is set to 1 right after, so a second stopConnection call
        // does not show it twice.
        if ((connectState == 4 || connectState == 2) && this.captureIdle != 1) {
            val socketService: SocketService? = sharedSocketService
            val notifier: ConnectedNotifier? = socketService!!.connectTipNotifier
            notifier?.showConnectedNotification(socketService)
        }
        this.captureIdle = 1
        this.needsWebSocket = true
    }

    /**
     * Applies AutoSize again whenever the display density differs from the cached
     * SystemUtil.density, then updates the cache. For example, cached 2.0 and reported 3.0
     * triggers a conversion and stores 3.0. onCreate seeds the cache before super.onCreate.
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        if (SystemUtil.density != res.displayMetrics.density) {
            Logger2.info(this.logTag, "getResources: reload AutoSize")
            AutoSizeCompat.autoConvertDensityOfGlobal(res)
            SystemUtil.density = res.displayMetrics.density
        }
        return res
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 200 is ignored completely, including the QR parsing below.
        if (requestCode == 200) {
            return
        }

        if (this.captureIdle == 0 && requestCode == 1) {
            // The session ends when request code 1 comes back without RESULT_OK (-1),
            // for example when the user declines the consent screen started by startCapture.
            if (resultCode != -1) {
                stopConnection(this.defaultStopReason)
            } else {
                // When the target SDK is 29 or higher, the consent result goes to the bound
                // service through onStartCommand with code, data and handleScreen extras. Below
                // 29, the projection is created here and handed to startEncoder.
                if (applicationInfo.targetSdkVersion >= 29) {
                    val intent = Intent(this, SocketService::class.java)
                    intent.putExtra("code", resultCode)
                    intent.putExtra("data", data)
                    intent.putExtra("handleScreen", "true")
                    this.boundService!!.onStartCommand(intent, 0, 0)
                } else {
                    startEncoder(this.mediaProjectionManager!!.getMediaProjection(resultCode, data!!))
                    if (this.firstCapture) {
                        this.notificationHelper = ServiceHelper(this)
                        this.notificationHelper!!.startForegroundNotification(sharedSocketService)
                        this.firstCapture = false
                    }
                }
            }
        }
        // Runs after any capture handling; only a scan result with contents gets past the next
        // check.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result?.getContents() == null) {
            return
        }
        // When network type 1 is not connected, the hidden getWifiApState method is called through
        // reflection. Any failure counts as hotspot off, and the failure toast is posted.
        if (!(getSystemService("connectivity") as ConnectivityManager).getNetworkInfo(1)!!.isConnected) {
            val wifiManager: WifiManager = getSystemService("wifi") as WifiManager
            var hotspotEnabled = false
            try {
                val method = wifiManager.javaClass.getMethod("getWifiApState")
                val apState = method.invoke(wifiManager) as Int
                // 13 is WIFI_AP_STATE_ENABLED
                hotspotEnabled = apState == 13
            } catch (e: Exception) {
                Logger2.info("CheckApConnect", "Can't ap connect error: " + e.message)
            }
            if (!hotspotEnabled) {
                EventBus.getDefault().postSticky(EventBean("toast", null))
                return
            }
        }

        // Takes the text after the first part starting with V: as the protocol version. 44000
        // gives true and proceeds, 50000 gives false and shows the upgrade dialog, and a missing
        // or non-numeric version leaves the value null and shows the connection warning.
        val parts: String? = result.contents
        if (parts != null) {
            val content = QrCodeContent(parts)
            var protocolPart: String? = null
            for (part in content.parts) {
                if (part!!.startsWith("V:")) {
                    protocolPart = part.substring(2)
                    break
                }
            }
            var flag: Boolean? = null
            if (protocolPart != null) {
                try {
                    flag = 44115 >= Integer.parseInt(protocolPart)
                } catch (ignored: Exception) {
                    // ignore
                }
            }
            if (flag != null && !flag) {
                val dialog = ConfirmDialog(this, DialogParams(24))
                dialog.setIsShowOnlyOneButton(true)
                dialog.setTitle(getString(R.string.h_upgrade))
                dialog.setContent(getString(R.string.h_upgrade_version))
                dialog.setButton1(getString(R.string.OK))
                dialog.setCancelable(false)
                dialog.show()
                return
            }
            if (flag == null) {
                val dialog = ConfirmDialog(this, DialogParams(25))
                dialog.setIsShowOnlyOneButton(true)
                dialog.setTitle(getString(R.string.Warning))
                dialog.setContent(getString(R.string.h_connect_failed_1))
                dialog.setButton1(getString(R.string.OK))
                dialog.setCancelable(false)
                dialog.show()
                return
            }

            // Posting Wifi Dialog shows the PIN dialog through the event handler, and the QR
            // callback is attached to that dialog.
            Logger2.info(this.logTag, "AutoSize is stop: " + AutoSizeConfig.getInstance().isStop)
            EventBus.getDefault().postSticky(EventBean("Wifi Dialog", null))
            val callback = QrConnectCallback(content, this, parts, 10)
            this.connectDialog.callback = callback
        }
    }

    override fun onBackPressed() {
        // A second press within 1500 ms stops SocketService, finishes the activity and kills the
        // process; for example, presses at 10000 and 11200 are 1200 ms apart and exit. Otherwise
        // it shows the exit hint and records the time.
        if (System.currentTimeMillis() - this.lastBackPressTime < 1500) {
            stopService(Intent(this, SocketService::class.java))
            finish()
            Process.killProcess(Process.myPid())
            return
        }
        AutoSizeConfig.getInstance().stop(this)
        showToast(getString(R.string.h_exit))
        AutoSizeConfig.getInstance().restart()
        this.lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * The device model opens the device-information screen (action 1; a long press: the CPU one,
     * action 2) once onRequestPermissionsResult finds the permission list granted.
     */
    fun requestInfoScreen(action: Int) {
        // The connect flow uses the same request code 0, so this stored action is the only thing
        // that tells the result callback which screen to open.
        pendingPermissionAction = action
        ActivityCompat.requestPermissions(this, requiredPermissions.toTypedArray(), 0)
    }

    /**
     * Handles three views: hardware detection opens directly, the device model requests
     * permissions first, and the connect button either opens the popup or runs the permission
     * chain.
     */
    override fun onClick(v: View) {
        var i: Int
        if (v.equals((getBinding() as HomepageBinding).hwDetectionEntry)) {
            startActivity(Intent(this, HomePageHwDetectionActivity::class.java))
        } else if (v.equals((getBinding() as HomepageBinding).deviceModel)) {
            requestInfoScreen(1)
        } else if (v.equals((getBinding() as HomepageBinding).connectButton)) {
            if (connectState != 0) {
                if (!this.morePopup.value.isShowing) {
                    // Places the popup against the root layout so that its bottom meets the
                    // button's top. For example, a button top at 1800 and a measured popup height
                    // of 400 give y = 1400.
                    val popup_menu_pos: IntArray = intArrayOf(0, 0)
                    (getBinding() as HomepageBinding).connectButton.getLocationOnScreen(popup_menu_pos)
                    this.morePopup.value.getContentView().measure(0, 0)
                    // Cancels a running fade-back so it does not compete with the dimming
                    // animation.
                    if (this.hideAnimator.isRunning) {
                        this.hideAnimator.cancel()
                    }
                    this.showAnimator.start()
                    i = this.morePopup.value.getContentView().getMeasuredHeight()
                    this.morePopup.value.showAtLocation((getBinding() as HomepageBinding).rootLayout, 48, 0, popup_menu_pos[1] - i)
                    this.morePopup.value.setOnDismissListener(MenuDismissListener(this, 1))
                }
            } else if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                if (Settings.System.canWrite(this)) {
                    var hasMissing = false
                    // Any permission that is not granted marks the set as missing. Then the whole
                    // set is requested, and action 3 makes the result callback resume this flow.
                    for (index in 0..requiredPermissions.size - 1) {
                        if (ActivityCompat.checkSelfPermission(this, requiredPermissions.get(index)) != 0) {
                            hasMissing = true
                        }
                    }
                    if (hasMissing) {
                        ActivityCompat.requestPermissions(this, requiredPermissions.toTypedArray(), 0)
                        pendingPermissionAction = 3
                        return
                    }
                    // Reading the wallpaper file is used as a probe. Only a SecurityException
                    // shows the settings dialog; any other exception lets the flow go on.
                    try {
                        WallpaperManager.getInstance(this).getWallpaperFile(1)
                    } catch (e: Exception) {
                        if (e is SecurityException) {
                            val dialog = AlertDialogBuilder(this)
                            dialog.setMessageText(getString(R.string.h_permission_picture))
                            dialog.setCancelText(getString(R.string.LC_cancel))
                            dialog.setConfirmText(getString(R.string.set))
                            dialog.listener = SettingsDialogListener(this, 0)
                            dialog.show()
                            return
                        }
                    }
                    if (isLocationEnabled(this)) {
                        startActivity(Intent(this, DeviceConnectActivity::class.java))
                    } else {
                        // Styles the h_title text inside the location message when it occurs
                        // there; if it is absent, the message is shown without a span.
                        val message: String = getString(R.string.h_permission_location)
                        val gotoLocation: String = getString(R.string.h_title)
                        val spannableString = SpannableString(message)
                        val start: Int = message.indexOf(gotoLocation)
                        if (start >= 0) spannableString.setSpan(
                                StyleSpan(1), start, gotoLocation.length + start,
                                33
                        )
                        val builder = QrCodeDialog(this, LocationSettingsInvoker(this, 0))
                        (builder.lazyBinding.value as DialogBinding).message.setText(spannableString)
                        builder.setCancelable(false)
                        builder.show()
                    }
                } else {
                    // Opens the write-settings screen for this package.
                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    intent.setData(Uri.parse("package:" + getPackageName()))
                    startActivity(intent)
                }
            } else {
                // Opens the all-files-access screen for the package named in the URI.
                val intent2 = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent2.setData(Uri.parse("package:com.motorola.lmsaappclient"))
                startActivity(intent2)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        Logger2.record("fileService", "HomePageActivity:onCreate")
        // The density cache is seeded before super.onCreate, so getResources calls during setup
        // compare against the current value.
        SystemUtil.density = getResources().getDisplayMetrics().density
        super.onCreate(bundle)

        if (Build.VERSION.SDK_INT > 34) {
            (getBinding() as HomepageBinding).newVersionHint.setVisibility(View.VISIBLE)
        }

        (getBinding() as HomepageBinding).noticeText.setOnClickListener(HomepageClickListener(this, 3))
        (getBinding() as HomepageBinding).connectButton.setOnClickListener(this)
        (getBinding() as HomepageBinding).hwDetectionEntry.setOnClickListener(this)
        (getBinding() as HomepageBinding).deviceModel.setOnClickListener(this)
        (getBinding() as HomepageBinding).deviceModel.setOnLongClickListener { requestInfoScreen(2); true }
        PreferenceStore.prefs.edit().putBoolean("isRestart", false).apply()
        val powerManager: PowerManager = getSystemService("power") as PowerManager
        val wakeLock: PowerManager.WakeLock =
                powerManager.newWakeLock(128, "MyApp::MyWakeLock")
        wakeLock.setReferenceCounted(false)
        // The PIN dialog starts with both its stop and service-active flags cleared.
        this.connectDialog = PinDialog(this, R.style.DialogTheme)
        this.connectDialog.stopRequested = false
        this.connectDialog.isServiceActive = false
        val connectionInterface = this.socketConnection
        val checkAndSetState = this.logTag
        var checkService = 0

        // State is restored only when SocketService shows up among the running services. A saved
        // status of 2 or 4 also binds the service again; otherwise checkService keeps the restored
        // or default value, which is posted as the status below.
        if (bundle != null) {
            for (service in (getSystemService("activity") as ActivityManager).getRunningServices(Integer.MAX_VALUE)) {
                Logger2.info(checkAndSetState, "isSocketServiceRunning: " + service.service!!.getClassName())
                if (service.service!!.getClassName() == "com.motorola.lmsaappclient.service.SocketService") {
                    Logger2.info(checkAndSetState, "onCreate: savedInstanceState not null ")
                    Logger2.info(checkAndSetState, "onCreate: $bundle ")
                    this.commandHandled = bundle.getBoolean("com.lmsa.lmsaappclient.homepage.Detecting_Command_have_handled_bundle_key")
                    checkService = bundle.getInt("connect_status")
                    if (checkService == 2 || checkService == 4) {
                        bindService(Intent(this, SocketService::class.java), connectionInterface, 1)
                    }
                    break
                }
            }
        }

        // Runs once per install, guarded by the is_set_hardware_properties flag. It stores whether
        // getDefaultSensor(8) returns a sensor, a gravity value that is always true, and the
        // result of hasVibrator.
        if (!getSharedPreferences("SET_DEVICE_HARD_WARE_PROPERTIES", 0).getBoolean("is_set_hardware_properties", false)) {
            val editor: SharedPreferences.Editor? = getSharedPreferences("SET_DEVICE_HARD_WARE_PROPERTIES", 0).edit()
            editor?.putBoolean("is_set_hardware_properties", true)
            editor?.commit()
            var hardWareEditor = getSharedPreferences("SET_DEVICE_HARD_WARE_PROPERTIES", 0).edit()
            val distanceSensor: Sensor? = (getSystemService("sensor") as SensorManager).getDefaultSensor(8)

            var distanceExists = true
            if (distanceSensor == null) {
                distanceExists = false
            } else {
                Logger2.info("lmsa", "distance sensor obj:" + distanceSensor.toString())
            }

            hardWareEditor?.putBoolean("hardware_properties_distance", distanceExists)
            hardWareEditor?.commit()

            hardWareEditor = getSharedPreferences("SET_DEVICE_HARD_WARE_PROPERTIES", 0).edit()
            hardWareEditor?.putBoolean("hardware_properties_gravity", true)
            hardWareEditor?.commit()

            hardWareEditor = getSharedPreferences("SET_DEVICE_HARD_WARE_PROPERTIES", 0).edit()
            hardWareEditor?.putBoolean("hardware_properties_vibration", (getSystemService("vibrator") as Vibrator).hasVibrator())
            hardWareEditor?.commit()
        }

        val wifiManager: WifiManager = getApplicationContext().getSystemService("wifi") as WifiManager
        BackupUtils.logFlagged("onCreate: -------------------->   ", checkAndSetState, socketBindPending)

        // Posts the restored status, or status 4 with a fresh bind when socketBindPending was set.
        if (!socketBindPending) {
            sendStatusMessage(checkService, 0)
        } else {
            sendStatusMessage(4, 0)
            bindService(Intent(this, SocketService::class.java), connectionInterface, 1)
            socketBindPending = false
        }

        Thread(DeferredTask(0)).start()

        (getBinding() as HomepageBinding).deviceModel.text = Build.MODEL
        Logger2.info(checkAndSetState, "onCreate: brand " + Build.BRAND)

        (getBinding() as HomepageBinding).deviceModel.paint.isFakeBoldText = true
        (getBinding() as HomepageBinding).subtitleText.paint.isFakeBoldText = true
        (getBinding() as HomepageBinding).descriptionText.paint.isFakeBoldText = true
        (getBinding() as HomepageBinding).titleText.paint.isFakeBoldText = true

        // The history popup opened by moreButton holds three entries: log upload, link history and
        // help tips.
        val popupView = layoutInflater.inflate(R.layout.homepage_popup_history, null, false)
        val popupHistory = PopupWindow(popupView, -2, -2, false)
        popupHistory.setAnimationStyle(R.style.Popupmenu)
        popupHistory.setBackgroundDrawable(ColorDrawable(0))

        popupView.findViewById<TextView>(R.id.upload_log)!!.setOnClickListener(HomepageClickListener(this, 4))
        popupView.findViewById<TextView>(R.id.link_history)!!.setOnClickListener(MenuClickListener(this, popupHistory, 1))
        popupView.findViewById<TextView>(R.id.help_tips)!!.setOnClickListener(HomepageClickListener(this, 0))

        (getBinding() as HomepageBinding).moreButton.setOnClickListener(MenuClickListener(this, popupHistory, 0))

        instance = this

        // Loads the raw keys resource into the shared AppProperties settings. An IOException is
        // only logged.
        val properties: Properties = AppProperties.settings
        try {
            resources.openRawResource(R.raw.keys).use { properties.load(it) }
        } catch (e: IOException) {
            Logger2.info("TAG", "Get AES key is failed: ${e.message}")
        }

        // The expected certificate hash is stored XOR-masked and Base64-encoded
        val encodeHash = properties.getProperty("h").toCharArray()
        for (i in encodeHash.indices) {
            encodeHash[i] = (encodeHash[i].code xor 4).toChar()
        }
        val hash = Base64.decode(String(encodeHash), 0).toString(Charsets.UTF_8)

        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The first signing certificate is parsed as X.509, its encoding is hashed with SHA1 and
        // passed to Checks.encode, and the result is compared with the expected hash after
        // trimming both.
        val signature = packageInfo!!.signatures!![0].toByteArray()
        val inputStream = ByteArrayInputStream(signature)
        var certificateFactory: CertificateFactory? = null
        try {
            certificateFactory = CertificateFactory.getInstance("X509")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var x509Certificate: X509Certificate? = null
        try {
            x509Certificate = certificateFactory!!.generateCertificate(inputStream) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var sign: String? = null
        try {
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(x509Certificate!!.encoded)
            sign = Checks.encode(publicKey)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        }

        val signAfter = sign!!.trim().equals(hash.trim())

        // On a mismatch, a dialog that cannot be cancelled is shown, with ExitOnClickListener on
        // its only button.
        if (!signAfter) {
            AlertDialog.Builder(this)
                    .setTitle("Signature verification failed")
                    .setMessage("There is a signature exception.")
                    .setCancelable(false)
                    .setPositiveButton("Sure", ExitOnClickListener())
                    .show()
        }

        if (DeviceTypeUtil.isLenovoTablet()) {
            val dialog = ConfirmDialog(this, DialogParams(26))
            dialog.setContent(getString(R.string.h_pad_ui))
            dialog.setButton1(getString(R.string.h_got_it))
            dialog.setIsShowOnlyOneButton(true)
            dialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.record("fileService", "HomePageActivity:onDestroy")
        Logger2.debug("lmsa", "HomePageActivity:onDestroy")
        if (!this.screenOn) {
            this.screenOn = true
        }
        // Unbinds only if serviceBound is set. EventBus is unregistered only if this instance is
        // registered.
        if (this.serviceBound) {
            unbindService(this.socketConnection)
            this.serviceBound = false
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        HomepageActivity.instance = null
    }

    /**
     * Each frame is sent with a 4-byte prefix from intToBuffer(buf.size); for example, a 1000-byte
     * frame becomes a 1004-byte message. If connectStatus is already false, stopCapture runs but
     * the method continues, and the send check below blocks the send.
     */
    override fun onImageData(buf: ByteArray) {
        if (!webSocketClient!!.connectStatus) {
            stopCapture(this.defaultStopReason)
        }
        try {
            val data = ByteArray(buf.size + 4)
            val len = ScreenCaptureEncoder.intToBuffer(buf.size)
            System.arraycopy(len, 0, data, 0, len.size)
            System.arraycopy(buf, 0, data, len.size, buf.size)
            // Sends only when the client exists, is open and reports connectStatus.
            if (HomepageActivity.webSocketClient != null && HomepageActivity.webSocketClient!!.isOpen &&
                    HomepageActivity.webSocketClient!!.connectStatus
            ) {
                Logger2.debug("WebSocketClient", "Send data is success")
                HomepageActivity.webSocketClient!!.send(data)
            }
        } catch (e: Exception) {
            stopCapture(this.defaultStopReason)
            e.printStackTrace()
            Logger2.info(this.logTag, "WebSocketError " + Unit)
        }
    }

    /**
     * A new intent marks the pending command as not yet handled.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.debug("fileService", "home activity onNewIntent entered")
        this.commandHandled = false
    }

    override fun onPause() {
        super.onPause()
        if (this.toast != null) {
            this.toast!!.cancel()
        }
        this.toast = null
    }

    override fun onPostResume() {
        super.onPostResume()
        Logger2.record("fileService", "HomePageActivity:onPostResume")
    }

    /**
     * Handles only request code 0 and collects the indexes whose result is not 0. With none
     * denied, it dispatches on pendingPermissionAction. Otherwise it joins the labels of the
     * denied permissions, so READ_SMS and SEND_SMS give " READ_SMS SEND_SMS", and shows them in
     * the settings dialog.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            for (index in grantResults.indices) {
                Logger2.info(this.logTag, "onRequestPermissionsResult: " + permissions[index] + " " + grantResults[index])
            }
            val deniedIndexes: MutableList<Int> = ArrayList<Int>()
            for (index in grantResults.indices) {
                if (grantResults[index] != 0) {
                    deniedIndexes.add(index)
                }
            }
            if (deniedIndexes.size == 0) {
                val bundle: Bundle = Bundle()
                if (pendingPermissionAction == 1) {
                    bundle.putString("Info", "device")
                    val intent = Intent(this, DeviceOrCPUInfoActivity::class.java)
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                } else if (pendingPermissionAction == 2) {
                    bundle.putString("Info", "cpu")
                    val intent2 = Intent(this, DeviceOrCPUInfoActivity::class.java)
                    intent2.putExtra("extra", bundle)
                    startActivity(intent2)
                } else if (pendingPermissionAction == 3) {
                    try {
                        WallpaperManager.getInstance(this).getWallpaperFile(1)
                    } catch (e: Exception) {
                        if (e is SecurityException) {
                            val dialog = AlertDialogBuilder(this)
                            dialog.setMessageText(getString(R.string.h_permission_picture))
                            dialog.setCancelText(getString(R.string.LC_cancel))
                            dialog.setConfirmText(getString(R.string.set))
                            dialog.listener = CompositeDelegate(this, 10)
                            dialog.show()
                            return
                        }
                    }
                    if (isLocationEnabled(this)) {
                        startActivity(Intent(this, DeviceConnectActivity::class.java))
                    } else {
                        val string: String = getString(R.string.h_permission_location)
                        val string2: String = getString(R.string.h_title)
                        val spannableString = SpannableString(string)
                        val start: Int = string.indexOf(string2)
                        if (start >= 0) spannableString.setSpan(StyleSpan(1), start, string2.length + start, 33)
                        val builder = QrCodeDialog(this, LocationSettingsInvoker(this, 1))
                        (builder.lazyBinding.value as DialogBinding).message.setText(spannableString)
                        builder.setCancelable(false)
                        builder.show()
                        return
                    }
                }
                pendingPermissionAction = -1
                return
            }
            var unGrantedPermissions: String = ""
            for (next in deniedIndexes) {
                unGrantedPermissions = unGrantedPermissions + " " + this.permissionLabels.get(permissions[next])
            }
            Logger2.info(this.logTag, "onRequestPermissionsResult: " + getResources().getDisplayMetrics().density)
            val dialog2 = AlertDialogBuilder(this)
            dialog2.setMessageText(getString(R.string.h_permission, unGrantedPermissions))
            dialog2.setCancelText(getString(R.string.LC_cancel))
            dialog2.setConfirmText(getString(R.string.set))
            dialog2.listener = SettingsDialogListener(this, 1)
            dialog2.show()
        }
    }

    override fun onRestart() {
        super.onRestart()
        Logger2.record("fileService", "HomePageActivity:onRestart")
    }

    override fun onResume() {
        super.onResume()
        this.getResources().getColor(R.color.colorPrimary, null)
        this.getResources().getColor(R.color.colorPrimary, null)
        // Selects noticeText, then prints three system properties read through DeviceTypeUtil.
        this.getResources()
        (this.getBinding() as HomepageBinding).noticeText.setSelected(true)

        val mDeviceTypeProperties: Array<String?> = arrayOfNulls<String>(3)
        mDeviceTypeProperties[0] = "ro.lenovo.device"
        mDeviceTypeProperties[1] = "ro.build.characteristics"
        mDeviceTypeProperties[2] = "ro.odm.lenovo.device"
        for (mDeviceTypeProperty in mDeviceTypeProperties) {
            val deviceTypeProperty: String? = DeviceTypeUtil.getSystemProperty(mDeviceTypeProperty)
            println(mDeviceTypeProperty + " = " + deviceTypeProperty)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Stores commandHandled and connectState; onCreate reads both back only when SocketService
        // is running.
        this.screenOn = (getSystemService("power") as PowerManager).isScreenOn()
        Logger2.record("fileService", "HomePageActivity:onSaveInstanceState")
        bundle.putBoolean(
                "com.lmsa.lmsaappclient.homepage.Detecting_Command_have_handled_bundle_key",
                this.commandHandled
        )
        bundle.putInt("connect_status", connectState)
    }

    override fun onStop() {
        super.onStop()
        Logger2.record("fileService", "HomePageActivity:onStop")
    }

    /**
     * Called through CaptureStopListener, and stops the capture with the default reason.
     */
    override fun stopCaptureCast() {
        stopCapture(this.defaultStopReason)
    }


}
