package app.ui2;

import android.content.Intent;
import java.io.File;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.net.LogNetUtil;
import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.ui.ScanActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.USBTutorialsActivity;

import app.contact.Logger2;
import app.dialog.AlertDialogBuilder;

/**
 * Clicks on the home screen. 0: help tips (the connection tutorial); 1: the connected Wi-Fi
 * status area, which disconnects; 2: reconnect, which scans the PC's QR code; 3: the scrolling
 * notice, shown in full in a dialog; 4: upload the log file to the log server.
 */
public final class HomepageClickListener implements View.OnClickListener {
    public final HomepageActivity activity;
    public final int kind;

    public HomepageClickListener(HomepageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, USBTutorialsActivity.class));
                return;
            case 1: {
                SocketService service = this.activity.boundService;
                if (service != null) {
                    service.manualDisconnect();
                }
                return;
            }
            case 2:
                startQrScan(this.activity);
                return;
            case 3: {
                AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                dialog.setMessageText(((TextView) view).getText().toString());
                dialog.setConfirmText(this.activity.getString(R.string.OK));
                dialog.setSingleButton(true);
                dialog.show();
                return;
            }
            default:
                File log = Logger2.logFile;
                if (log == null || !log.exists()) {
                    Toast.makeText(this.activity, R.string.home_no_log, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this.activity, R.string.home_log_uploading, Toast.LENGTH_SHORT).show();
                new Thread(() -> LogNetUtil.INSTANCE.sendErrorLog(log)).start();
        }
    }

    /** Opens the QR scanner; its result arrives in HomepageActivity.onActivityResult. */
    public static void startQrScan(HomepageActivity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.initiateScan();
    }
}
