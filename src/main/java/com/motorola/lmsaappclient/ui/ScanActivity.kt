/*
 * Shows a full-screen barcode scanner by letting a zxing CaptureManager drive the
 * DecoratedBarcodeView from the layout. onCreate wires up the view, the torch listener and the
 * manager, then starts decoding. Later lifecycle callbacks, both state-saving overloads and key
 * presses are forwarded to the manager or the view. Those forwards use !! on both fields, so they
 * rely on onCreate having set them. Each torch change is reported with a long toast.
 */
package com.motorola.lmsaappclient.ui

import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.ui2.BaseActivity
import app.ui2.CustomScanInflater
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import databinding.CustomScanBinding
import insets.InsetsListener
import androidx.core.view.ViewCompat
import com.motorola.lmsaappclient.R

class ScanActivity : BaseActivity<CustomScanBinding>(CustomScanInflater.INFLATER, null),
    DecoratedBarcodeView.TorchListener {

    companion object {
        const val DEFAULT_SCAN_STATE = 0
    }

    private var capture: CaptureManager? = null
    private var decoratedBarcodeView: DecoratedBarcodeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(4))
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        decoratedBarcodeView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
        decoratedBarcodeView!!.setTorchListener(this)
        capture = CaptureManager(this, decoratedBarcodeView)
        // Settings come from the launching intent, and savedInstanceState lets the manager restore
        // its own state after recreation; this has to run before decode() starts scanning.
        capture!!.initializeFromIntent(intent, savedInstanceState)
        capture!!.decode()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The manager's onPause, onResume and onDestroy follow the activity's, so the camera
        // preview is released and reopened with the activity.
        capture!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Both overloads pass the bundle to the manager, so its state is written on either save
        // path.
        capture!!.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets each key first; the activity's default key handling runs only when
        // the view returns false.
        return decoratedBarcodeView!!.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onTorchOn() {
        Toast.makeText(this, "torch on", Toast.LENGTH_LONG).show()
    }

    override fun onTorchOff() {
        Toast.makeText(this, "torch off", Toast.LENGTH_LONG).show()
    }
}
