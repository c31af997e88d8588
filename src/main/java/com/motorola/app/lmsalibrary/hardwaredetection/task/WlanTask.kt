/*
 * Runs the Wi-Fi check. executeTask stores the activity and calls permissionAndSettingCheck, which
 * requests any missing runtime permissions. It then calls checkActionWifiSettings, which proceeds
 * when Wi-Fi is on or turning on; otherwise it shows a yes/no dialog that either opens Wi-Fi
 * settings or reports failure. Once ready, detecting creates a WlanScanner. The scanner returns
 * cached scan results at once, or it registers a broadcast receiver and starts a scan. The result
 * callback reads the connection details, then on the UI thread sorts the networks, keeps the
 * strongest per SSID and fills the activity's views.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task

import app.contact.Logger2

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.resources.DrawableIds
import app.resources.StringResources

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.TreeSet

import com.motorola.app.lmsalibrary.databinding.ActivityBaseHwTestBinding

import com.motorola.app.lmsalibrary.hardwaredetection.adapter.AvailableWifiAdapter

import app.dialog.AlertDialogBuilder
import app.dialog.DialogListener

import permission.PermissionCallback

import setting.SettingCallback

open class WlanTask : HwBaseTask("Wi-Fi") {
    /**
     * Set in executeTask and cleared in finishTask. The scan callback checks it on the UI thread
     * and skips the view update once the task has finished.
     */
    private var activity: BaseHwTestActivity? = null

    /**
     * Kept so that finishTask can unregister the receiver and drop the context of a scan that is
     * still pending.
     */
    private var currentScanner: WlanScanner? = null

    /**
     * Becomes true in settingCheckAndRequest, that is, once every required permission is held.
     * Nothing in this class sets it back.
     */
    var isPermissionAllow: Boolean? = false

    /**
     * Created the first time Wi-Fi is found off and reused after that. Later calls only show it
     * again when it is hidden, so repeated checks never stack dialogs.
     */
    private var newHwPrepareDialog: AlertDialogBuilder? = null

    /**
     * Get SSID
     *
     * @param scanResult
     */
    fun getSSID(scanResult: ScanResult): String = scanResult.SSID

    /**
     * Check the  status
     *
     */
    fun checkActionWifiSettings(fragment: FragmentActivity) {
        val wifiManager =
            fragment.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The enabling state also counts as ready, so the scan can start while the radio is still
        // coming up.
        if (wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED || wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLING
        ) {
            onPermissionAndSettingIsReady(fragment)
            return
        }

        if (newHwPrepareDialog == null) {
            val alertBuilder = AlertDialogBuilder(fragment)
            alertBuilder.setMessage(fragment.getString(StringResources.ht_wifi_dialog))
            alertBuilder.setConfirmText(fragment.getString(StringResources.LC_yes)).setCancelText(fragment.getString(StringResources.LC_no))
            alertBuilder.listener = object : DialogListener {
                override fun onConfirm(dialog: AlertDialogBuilder) {
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    // Confirming only opens the system settings screen. Nothing in this class runs
                    // the check again when the user returns.
                    fragment.startActivity(intent)
                }

                override fun onCancel(dialog: AlertDialogBuilder) {
                    dialog.dismiss()
                    onPermissionAndSettingIsNotReady(fragment)
                }
            }
            newHwPrepareDialog = alertBuilder
            alertBuilder.setCancelable(false)
            newHwPrepareDialog!!.show()
        } else {
            if (!newHwPrepareDialog!!.isShowing) {
                newHwPrepareDialog!!.show()
            }
        }
    }

    /**
     * Check location source status
     *
     */
    fun checkActionLocationSourceSettings(
        fragment: FragmentActivity, showDialog: Boolean,
        callback: ICallBack<Boolean>
    ) {
        // Answers through the callback. It reports true if a scan already returns results or if
        // the GPS provider is enabled.
        var wifiScanned = false
        try {
            val wifiManager = fragment.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Any exception from the Wi-Fi manager leaves wifiScanned false, and the method falls
            // through to the location check.
            wifiManager.startScan()
            wifiScanned = wifiManager.scanResults != null && wifiManager.scanResults.size != 0
        } catch (e: Exception) {
            // fall back to the location provider check
        }
        if (wifiScanned) {
            callback.callback(true)
            return
        }
        val locationManager =
            fragment.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            Logger2.log("lmsa", "Location manager isProviderEnabled throw ex:$ex")
        }
        // With GPS off and showDialog true, no answer is given yet. The settings screen opens, and
        // on return the method calls itself with showDialog false. That second pass always
        // answers, true if GPS is now on and false if not, so it cannot loop.
        if (!gps_enabled) { // notify user
            if (showDialog) {
                requestSetting(
                    fragment,
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                    object : SettingCallback {
                        override fun onRequestSettingsResult(requestCode: Int, intent: Intent?) {
                            checkActionLocationSourceSettings(fragment, false, callback)
                        }
                    })
            }
            if (!showDialog) {
                callback.callback(false)
            }
        } else {
            callback.callback(true)
        }
    }

    override fun executeTask(fragment: FragmentActivity, reTest: Boolean) {
        // The cast throws ClassCastException if the host is not a BaseHwTestActivity.
        activity = fragment as BaseHwTestActivity
        permissionAndSettingCheck(fragment)
    }

    override fun finishTask(fragment: FragmentActivity) {
        // The activity is cleared first, so a UI update still queued returns early. dispose then
        // unregisters the receiver and drops the context.
        activity = null
        currentScanner?.dispose()
        currentScanner = null
        super.finishTask(fragment)
    }

    override fun getIntent(context: FragmentActivity): Intent {
        var intent = Intent(context, BaseHwTestActivity::class.java)
        var bundle = Bundle()
        bundle.putString("test_desc", "Did you hear the ringtone?")
        bundle.putString("handlerClassFullName", handlerClassFullName)
        intent.putExtra("test_info", bundle)
        return intent
    }

    private fun detecting(fragment: FragmentActivity) {
        // Stored so that finishTask can dispose it if the test ends before results arrive.
        val wlanScanner = WlanScanner(fragment)
        currentScanner = wlanScanner
        wlanScanner.setScanningFinishedCallback(object :
            WlanScanner.IWlanScanningFinishedCallback {
            override fun onScanningFinished(
                resultsUpdated: Boolean,
                scanResults: MutableList<ScanResult>
            ) {
                // Read on the callback thread, before the UI post and before dispose below.
                // connectionInfo needs the scanner's context, which dispose clears.
                var deviceConnectionInfo = wlanScanner.connectionInfo
                val currentSSID = deviceConnectionInfo.wifiInfo!!.ssid
                Logger2.log(TAG, currentSSID)
                Logger2.log(TAG, "${scanResults.size}")
                fragment.runOnUiThread {
                    // Returns early when finishTask has already run, because the posted block can
                    // run after the task ends.
                    val activity = this@WlanTask.activity ?: return@runOnUiThread

                    val deviceConnectionInfoForUpdate = deviceConnectionInfo
                    // An empty list comes back unchanged and is not null. So the pass status and
                    // next button still appear, just with an empty network list.
                    val sortedScanResults = sortByLevel(scanResults)
                    activity!!.binding.progressLayout.visibility = View.GONE

                    if (sortedScanResults != null) {
                        activity.binding.statusText.text = activity.getString(StringResources.ht_work_properly)
                        activity.binding.statusIcon.setImageResource(DrawableIds.icon_status_pass)
                        activity.binding.statusLayout.visibility = View.VISIBLE
                    }

                    activity.binding.testIconView.setImageResource(activity.testIcon)
                    activity.binding.confirmLayout.visibility = View.GONE
                    activity.binding.descText.visibility = View.GONE
                    activity.binding.actionLayout.visibility = View.GONE
                    activity.binding.wifiInfoLayout.visibility = View.VISIBLE
                    activity.binding.buttonLayout.visibility = View.GONE
                    // The scan answered: the user ends the test with completed, as on the pass view.
                    if (sortedScanResults != null) activity.binding.nextButton.visibility = View.VISIBLE
                    // Show connected information
                    if (deviceConnectionInfoForUpdate == null || "<unknown ssid>" == deviceConnectionInfoForUpdate.wifiInfo?.ssid) {
                        activity.binding.wifiSsidValue.text = ""
                        activity.binding.wifiStatusValue.text = activity.getString(StringResources.ht_wifi_disconnect)
                        activity.binding.macAddressValue.text = ""
                        activity.binding.linkSpeedValue.text = "0Mbps"
                    } else {
                        val ssid = deviceConnectionInfoForUpdate.wifiInfo!!.ssid

                        // An SSID with surrounding quotes, such as "\"Home\"" (length 6), is shown
                        // as Home. The length check keeps a lone quote character, which both
                        // starts and ends with a quote, from reaching substring(1, 0) and
                        // throwing.
                        activity.binding.wifiSsidValue.text =
                            if (ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid.substring(1, ssid.length - 1) else ssid
                        activity.binding.wifiStatusValue.text =
                            activity.getString(StringResources.ht_wifi_connect)
                        activity.binding.macAddressValue.text = deviceConnectionInfoForUpdate.wifiInfo!!.macAddress
                        // For example, a linkSpeed of 72 is shown as "72Mbps".
                        activity.binding.linkSpeedValue.text =
                            deviceConnectionInfoForUpdate.wifiInfo!!.linkSpeed.toString() + "Mbps"
                    }

                    // Show SSID List and the wifi status
                    if (sortedScanResults != null) {
                        // A new adapter is built from the filtered list each time results arrive.
                        activity.binding.wifiList.setLayoutManager(LinearLayoutManager(activity))
                        activity.binding.wifiList.setAdapter(AvailableWifiAdapter(sortedScanResults))
                        val mAdapter =
                            activity.binding.wifiList.getAdapter() as AvailableWifiAdapter
                        Logger2.log(
                            activity.tag,
                            "showWifiStatus: " + mAdapter.scanResults.size
                        )
                        Logger2.log(
                            activity.tag,
                            "showWifiStatus: " + sortedScanResults.size
                        )
                    }
                }
                // Unregisters the receiver and clears the context right after the UI post. The
                // posted block no longer uses the scanner, so the order does not matter to it.
                wlanScanner.dispose()
            }
        })
        wlanScanner.startScan()
    }

    /**
     * permission check
     *
     */
    open fun permissionAndSettingCheck(fragment: FragmentActivity) {
        val permissions: ArrayList<String> = ArrayList<String>()
        // API level 29 and above needs CHANGE_WIFI_STATE and ACCESS_FINE_LOCATION, level 28 needs
        // only CHANGE_WIFI_STATE, and below 28 the list stays empty.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions.add(Manifest.permission.CHANGE_WIFI_STATE)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        } else if (Build.VERSION.SDK_INT >= 28) {
            permissions.add(Manifest.permission.CHANGE_WIFI_STATE)
        }

        val reference = WeakReference(fragment)
        val missingPermission = checkPermissions(reference, permissions)
        // A null result is taken to mean nothing is missing, and the flow goes straight to the
        // Wi-Fi setting check.
        if (missingPermission == null) {
            settingCheckAndRequest(fragment)
        } else {
            requestPermissions(
                reference,
                missingPermission,
                object : PermissionCallback {
                    override fun onRequestPermissionsResult(
                        permissions: Array<String>,
                        grantResults: IntArray
                    ) {
                        var isAllow = grantResults.isNotEmpty()
                        // Every grant must be PERMISSION_GRANTED; the loop stops at the first
                        // denial. An empty grantResults array leaves isAllow false.
                        for (i in 0 until grantResults.size) {
                            isAllow = isAllow and (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                            if (!isAllow) {
                                break
                            }
                        }
                        if (isAllow) {
                            settingCheckAndRequest(fragment)
                        } else {
                            // Any denial reports the Wi-Fi error instead of asking again.
                            onPermissionAndSettingIsNotReady(fragment)
                        }
                    }
                })
        }
    }

    private fun settingCheckAndRequest(fragment: FragmentActivity) {
        isPermissionAllow = true
        checkActionWifiSettings(fragment)
    }

    open fun onPermissionAndSettingIsReady(fragment: FragmentActivity) {
        detecting(fragment)
    }

    open fun onPermissionAndSettingIsNotReady(fragment: FragmentActivity) {
        // Shows the activity's fail status with the Wi-Fi error text. Subclasses can override this
        // to react in another way.
        activity!!.showFailStatus(fragment.getString(StringResources.ht_wifi_error))
    }

    /**
     * Sorts by level, strongest first, and keeps one result per SSID. A null or empty list is
     * returned as it is.
     */
    private fun sortByLevel(scanResults: MutableList<ScanResult>?): MutableList<ScanResult>? {
        if (scanResults == null || scanResults.size == 0) {
            return scanResults
        }
        Collections.sort(scanResults, object : Comparator<ScanResult> {
            override fun compare(o1: ScanResult, o2: ScanResult): Int {
                // Subtracting o1 from o2 puts higher, less negative levels first. For example,
                // -40, -70 and -55 become -40, -55, -70.
                return o2.level - o1.level
            }
        })

        // The set is ordered by SSID, so a second result with an SSID already present counts as a
        // duplicate and add returns false. After sorting, [A -40, B -50, A -60] filters to [A -40,
        // B -50].
        var treeSet: TreeSet<ScanResult> = TreeSet<ScanResult>(object : Comparator<ScanResult> {
            override fun compare(o1: ScanResult, o2: ScanResult): Int {
                return o1.SSID.compareTo(o2.SSID)
            }
        })
        // The set only tells which SSIDs were seen, so the strongest result of each SSID stays,
        // in level order.
        val strongestPerSsid = scanResults.filter { treeSet.add(it) }

        // The list is refilled, so callers holding this list see the new contents.
        scanResults.clear()
        scanResults.addAll(strongestPerSsid)

        return scanResults
    }

    class DeviceConnectionInfo {
        /**
         * Set from ConnectivityManager's Wi-Fi network info when connectionInfo is read.
         */
        var isWifiIsConnected = false

        var wifiInfo: WifiInfo? = null

        var dhcpInfo: DhcpInfo? = null
    }

    /**
     * Wraps WifiManager for one scan. startScan either passes cached results to the callback
     * straight away, or starts a scan and registers a receiver whose onReceive sends fresh results
     * to the same callback. dispose unregisters the receiver and drops the context, after which
     * connectionInfo and startScan throw.
     */
    class WlanScanner(context: Context) {
        private var mContext: Context? = context
        private val mWifiScanResultsReceiver = WifiScanResultsReceiver(this)
        private val mWifiManager: WifiManager

        /**
         * Read by stopScan to decide whether an unregister is due. The volatile flag is visible
         * across threads.
         */
        @Volatile
        private var mhasRegisterWifiScanResultReceiver = false

        fun dispose() {
            stopScan()
            mContext = null
        }

        /**
         * The getter refetches from WifiManager whenever the stored list is null or empty, and it
         * stores the fetched list through the synchronized setter before returning it.
         */
        var scanResults: MutableList<ScanResult>? = ArrayList()
            @Synchronized set
            get() {
                val current = field
                if (current == null || current.size == 0) {
                    scanResults = mWifiManager.getScanResults()
                }
                return field
            }

        /**
         * Each read builds a new snapshot of the Wi-Fi connection, the DHCP info and the connected
         * flag.
         */
        val connectionInfo: DeviceConnectionInfo
            get() {
                val wifiInfo = mWifiManager.connectionInfo
                val dhcpInfo = mWifiManager.dhcpInfo
                val connectivityManager =
                    mContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val deviceConnectionInfo = DeviceConnectionInfo()
                val netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                deviceConnectionInfo.isWifiIsConnected = netInfo!!.isConnected
                deviceConnectionInfo.wifiInfo = wifiInfo
                deviceConnectionInfo.dhcpInfo = dhcpInfo
                return deviceConnectionInfo
            }

        private var scanningFinishedCallback: IWlanScanningFinishedCallback? = null

        @Synchronized
        fun startScan() {
            val cacheScanResults = mWifiManager.scanResults
            // Cached results reach the callback on the calling thread before startScan returns,
            // with resultsUpdated false. If the callback calls dispose, stopScan takes the same
            // reentrant lock and does not block.
            if (cacheScanResults != null && cacheScanResults.size > 0) {
                if (scanningFinishedCallback != null) {
                    scanningFinishedCallback!!.onScanningFinished(false, cacheScanResults)
                }
            } else {
                // Without cached results, they arrive later through the receiver when
                // SCAN_RESULTS_AVAILABLE_ACTION is broadcast.
                mWifiManager.startScan()
                if (!mhasRegisterWifiScanResultReceiver) {
                    mhasRegisterWifiScanResultReceiver = true
                }
                mContext!!.registerReceiver(
                    mWifiScanResultsReceiver,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                )
            }
        }

        @Synchronized
        fun stopScan() {
            // Unregisters only while the flag says the receiver is registered. So calling stopScan
            // again, or before any scan, does nothing.
            if (mhasRegisterWifiScanResultReceiver && mWifiScanResultsReceiver != null) {
                mhasRegisterWifiScanResultReceiver = false
                mContext!!.unregisterReceiver(mWifiScanResultsReceiver)
            }
        }

        fun getScanningFinishedCallback(): IWlanScanningFinishedCallback? = scanningFinishedCallback

        /**
         * Sets both the scanner's copy and the receiver's copy, so the cached path and the
         * broadcast path reach the same callback. It has to be set before startScan for the cached
         * path to deliver anything.
         */
        fun setScanningFinishedCallback(scanningFinishedCallback: IWlanScanningFinishedCallback?) {
            this.scanningFinishedCallback = scanningFinishedCallback
            mWifiScanResultsReceiver.setScanningFinishedCallback(scanningFinishedCallback)
        }

        class WifiScanResultsReceiver(private val wlanScanner: WlanScanner) :
            BroadcastReceiver() {
            private var scanningFinishedCallback: IWlanScanningFinishedCallback? = null

            override fun onReceive(context: Context?, intent: Intent) {
                // EXTRA_RESULTS_UPDATED is false when the scan did not produce new results and the
                // list holds older ones.
                val resultsUpdated =
                    intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                val scanResults = wlanScanner.mWifiManager.scanResults
                // The fresh list is also stored in the scanner, so later reads of scanResults
                // reuse it.
                wlanScanner.scanResults = scanResults
                if (scanningFinishedCallback != null) {
                    scanningFinishedCallback!!.onScanningFinished(
                        resultsUpdated,
                        scanResults
                    )
                }
            }

            fun getScanningFinishedCallback(): IWlanScanningFinishedCallback? = scanningFinishedCallback

            fun setScanningFinishedCallback(scanningFinishedCallback: IWlanScanningFinishedCallback?) {
                this.scanningFinishedCallback = scanningFinishedCallback
            }
        }

        interface IWlanScanningFinishedCallback {
            fun onScanningFinished(resultsUpdated: Boolean, scanResults: MutableList<ScanResult>)
        }

        init {
            mWifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
    }

    /**
     * A single-method callback that checkActionLocationSourceSettings uses to report its Boolean
     * answer.
     */
    interface ICallBack<T> {
        fun callback(result: T)
    }

    companion object {
        private const val TAG = "WlanTask"
    }
}
