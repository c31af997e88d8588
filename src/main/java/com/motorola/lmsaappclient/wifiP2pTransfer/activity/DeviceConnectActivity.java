/*
 * Runs the device-connection screen: a navigation host, a Wi-Fi state dialog, and the binding of
 * the view model's services and receivers. onCreate may relaunch the whole app when a stored
 * restart flag is set. Otherwise it starts a connection coroutine for a USB accessory attach,
 * changes the start destination for some device brands, and sets up the Wi-Fi receiver, dialog,
 * host service and USB receiver. onNewIntent resumes the connection for a later accessory attach,
 * and event bus messages about a stopped or lost connection pop navigation back. onDestroy undoes
 * the bindings and registrations and may clear the static instance.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.activity;

import app.ui.factory.FactoryLambda;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui2.BaseActivity;

import app.contact.DeviceTypeUtil;
import app.contact.Logger2;
import app.contact.SystemUtil;

import app.transfer.device.ConnectResumeContinuationKt;
import app.transfer.device.ConnectStartContinuationKt;
import app.transfer.device.DeviceConnectBindingInflater;
import app.transfer.device.WifiStateReceiver;

import prefs.PreferenceStore;

import app.fileexport.FileExporter;
import app.fileexport.FileImport;

import app.connection2.TransferViewModel;

import org.greenrobot.eventbus.Subscribe;

import databinding.DeviceConnectBinding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import app.lottie.Dispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

import com.motorola.app.lmsalibrary.dialog.AlertDialog;

import org.greenrobot.eventbus.ThreadMode;


public final class DeviceConnectActivity extends BaseActivity {
    /**
     * Cleared in onStop.
     */
    public boolean visible;
    /**
     * Assigned by each constructor, so it refers to the most recently created activity; the
     * service bind and unbind calls use it as their Context.
     */
    public static DeviceConnectActivity instance;
    public final String tag2;

    public WifiStateReceiver wifiStateReceiver;

    public AlertDialog alertDialog;
    /**
     * State code read by updateWifiState: 1 shows the dialog, 3 hides it, and any other value is
     * only logged; starts at 1.
     */
    public int wifiState;

    /**
     * Kotlin Lazy built from the factory lambda, so every getViewModel call after the first
     * returns the same TransferViewModel.
     */
    public final Lazy viewModel;

    public DeviceConnectActivity() {
        super(DeviceConnectBindingInflater.INSTANCE, null);
        this.tag2 = "DeviceConnectActivity";
        this.wifiState = 1;
        this.viewModel = LazyKt.lazy(new FactoryLambda(this, 9));
        instance = this;
        Logger2.log("LmsaApplication", "instance " + this);
    }

    /**
     * Acts only when the view model's connectType is 2. For example, wifiState 1 with the dialog
     * hidden shows it, and a later 3 cancels it; the isShowing checks stop a repeated state from
     * showing or cancelling twice. alertDialog is assigned in onCreate, so this must not run
     * before it.
     */
    public final void updateWifiState() {
        if (getViewModel().connectType == 2) {
            int i = this.wifiState;
            if (i != 1) {
                if (i != 3) {
                    Logger2.log("WIFI", "Wi-Fi state unknown: " + i);
                } else {
                    Logger2.log("WIFI", "Wi-Fi enabled ");
                    if (alertDialog.isShowing()) {
                        alertDialog.cancel();
                    }
                }
            } else {
                Logger2.log("WIFI", "Wi-Fi disabled");
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * Finds the nav controller through the host view inside the binding root and returns its
     * current destination's id, or null when the controller has no destination.
     */
    public final Integer getCurrentDestinationId() {
        View findViewById = ((DeviceConnectBinding) getBinding()).root.findViewById(2131296533);
        NavDestination destination = Navigation.findNavController(findViewById).getCurrentDestination();
        if (destination != null) {
            return Integer.valueOf(destination.getId());
        }
        return null;
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) viewModel.getValue();
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        // Reapplies AutoSize's global density conversion when the display density differs from the
        // value onCreate stored in SystemUtil.density; calls off the main looper get the resources
        // unchanged.
        if (SystemUtil.density != resources.getDisplayMetrics().density && Looper.myLooper() == Looper.getMainLooper()) {
            Logger2.log(this.tag2, "getResources: reload AutoSize");
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }
        return resources;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stores the baseline density that getResources compares against on every later call.
        SystemUtil.density = getResources().getDisplayMetrics().density;
        // With the isRestart preference true, the app's launch intent is started and this process
        // is killed straight away, so the rest of onCreate does not get to run.
        if (PreferenceStore.prefs.getBoolean("isRestart", false)) {
            Logger2.log(this.tag2, "onCreate: restart ma app ");
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(268468224);
            }
            startActivity(launchIntentForPackage);
            Process.killProcess(Process.myPid());
        }
        Intent intent = getIntent();
        if (!(intent == null || intent.getAction() == null)) {
            Logger2.log(this.tag2, "onCreate action ：" + intent.getAction() + " ");
            String action = intent.getAction();
            // Matches the action's hash first and then confirms with equals, so only the exact
            // accessory-attached action launches connectStart.
            int hashCode = action.hashCode();
            if (hashCode != -2114103349) {
                if (hashCode == 1099555123 && action.equals("android.hardware.usb.action.USB_ACCESSORY_ATTACHED")) {
                    // The coroutine runs on the IO dispatcher in a new scope of its own, so
                    // destroying the activity does not cancel it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectStartContinuationKt.connectStart(this, continuation));
                }
            } else {
                // an attached USB device needs no handling here
                action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            }
        }
        // day mode: dark status and navigation bar icons
        if ((getResources().getConfiguration().uiMode & 48) == 16) {
            getWindow().getDecorView().setSystemUiVisibility(8208);
        }
        int i = DeviceTypeUtil.defaultValue;
        String str = Build.BRAND;
        String upperCase = str.toUpperCase(Locale.ROOT);
        Logger2.log(this.tag2, "onCreate: phoneBrand === ".concat(upperCase));
        // The brand is upper-cased with the root locale before comparing. Any brand outside the
        // three listed gets deviceRole 1 and a freshly inflated graph with a different start
        // destination; listed brands keep the layout's default graph.
        if (!upperCase.equals("LENOVO") && !upperCase.equals("MOTOROLA") && !upperCase.equals("NEC")) {
            TransferViewModel viewModel2 = getViewModel();
            viewModel2.deviceRole = 1;
            // The host fragment's view does not exist yet during onCreate; its controller does.
            NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(2131296533)).getNavController();
            NavGraph destination2 = navController.getNavInflater().inflate(2131755008);
            destination2.setStartDestination(2131296534);
            navController.setGraph(destination2, null);
        }
        // Kept in a field so onDestroy unregisters the same receiver instance.
        registerReceiver(wifiStateReceiver = new WifiStateReceiver(this, 0), new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));
        // Built once as a cancelable, single-button dialog; after this point only updateWifiState
        // shows or cancels it.
        AlertDialog dialog = new AlertDialog(this, new Dispatcher(this, 12), 570f, 0f);
        String string = getString(2131952151);
        dialog.setTitle(string);
        String string2 = getString(2131951639);
        dialog.setContent(string2);
        String string3 = getString(2131951763);
        dialog.setButton1(string3);
        dialog.setIsShowOnlyOneButton(true);
        alertDialog = dialog;
        dialog.setCancelable(true);
        TransferViewModel viewModel3 = getViewModel();
        Logger2.log(viewModel3.tag, "bindHostService");
        // Binds only when the view model already reports a host service, with the static instance
        // as the Context.
        if (viewModel3.getUsbHostService() != null) {
            Context context = instance;
            context.bindService(new Intent(instance, UsbHostService.class), viewModel3.usbHostConnection, 1);
        }
        // The USB receiver is registered only when the Wi-Fi flow already reads true and
        // connectType is 1.
        if (((Boolean) getViewModel().wifiConnectedFlow.getValue()).booleanValue() && getViewModel().connectType == 1) {
            Logger2.log(this.tag2, "registerUsbReceiver");
            getViewModel().registerUsbReceiver(this);
        }
    }

    @Override
    public final void onDestroy() {
        // The transfer-service unbind and the host-service unbind sit in separate try blocks. A
        // failure in the first therefore still lets the second run, and both receivers are
        // released after either outcome.
        super.onDestroy();
        Logger2.log(this.tag2, "onDestroy: ");
        TransferViewModel viewModel2 = getViewModel();
        try {
            if (viewModel2.getTransferService() != null) {
                Context context = instance;
                if (context != null) {
                    context.unbindService(viewModel2.transferServiceConnection);
                }
            }
            viewModel2.setTransferService(null);
        } catch (Exception e) {
            String tag = viewModel2.tag;
            e.printStackTrace();
            Logger2.log(tag, "unbindService: " + Unit.INSTANCE);
        } finally {
            // The finally block clears the transfer service even when the unbind throws.
            viewModel2.setTransferService(null);
        }
        TransferViewModel viewModel3 = getViewModel();
        Logger2.log(viewModel3.tag, "unbindHostService");
        try {
            if (viewModel3.getUsbHostService() != null) {
                Context context2 = instance;
                if (context2 != null) {
                    context2.unbindService(viewModel3.usbHostConnection);
                }
            }
        } catch (Exception e2) {
            // Renders the stack trace into a string so it can be logged through Logger2 under the
            // view model's tag.
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e2.printStackTrace(printWriter);
            String stringWriter2 = stringWriter.toString();
            printWriter.close();
            try {
                stringWriter.close();
            } catch (IOException ignored) {
                // StringWriter.close() never throws
            }
            Logger2.log(viewModel3.tag, stringWriter2);
        }
        getViewModel().unregisterUsbReceiver(this);
        WifiStateReceiver wifiStateReceiver2 = this.wifiStateReceiver;
        unregisterReceiver(wifiStateReceiver2);
        // If another activity of this class is already current, clearing the static field here
        // would drop that newer activity's reference, so it is cleared only otherwise.
        if (!(LmsaApplication.currentActivity instanceof DeviceConnectActivity)) {
            instance = null;
            Logger2.log("LmsaApplication", "instance null");
        }
    }

    /**
     * Runs on the main thread, where navigation calls must be made. A stop event flags the
     * exporter as stopped and a lost-connection event flags the importer. Both then pop the host's
     * back stack down to one destination for the three listed brands and another for other brands,
     * keeping that destination, since inclusive is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventBus(EventBean eventBean) {
        if ("device stop connect".equals(eventBean.getEvent())) {
            FileExporter.INSTANCE.setStopped(true);
            Logger2.log(this.tag2, "onEventBus: device stop connect");
            int i = DeviceTypeUtil.defaultValue;
            String str = Build.BRAND;
            String upperCase = str.toUpperCase(Locale.ROOT);
            if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                FrameLayout frameLayout = ((DeviceConnectBinding) getBinding()).root;
                Navigation.findNavController(this, 2131296533).popBackStack(2131296535, false);
                return;
            }
            String str2 = this.tag2;
            FrameLayout frameLayout2 = ((DeviceConnectBinding) getBinding()).root;
            // popBackStack returns true when at least one entry was popped, and that result is
            // logged with the tag.
            BackupUtils.logFlagged("pop back ", str2, Navigation.findNavController(this, 2131296533).popBackStack(2131296433, false));
        } else if ("ConnectionLost".equals(eventBean.getEvent())) {   // the name ConnectStateListener posts
            FileImport importer = FileImport.INSTANCE;
            importer.setStop(true);
            Logger2.log(this.tag2, "onEventBus: connect lost");
            int i2 = DeviceTypeUtil.defaultValue;
            String str3 = Build.BRAND;
            String upperCase2 = str3.toUpperCase(Locale.ROOT);
            if (upperCase2.equals("LENOVO") || upperCase2.equals("MOTOROLA") || upperCase2.equals("NEC")) {
                FrameLayout frameLayout3 = ((DeviceConnectBinding) getBinding()).root;
                Navigation.findNavController(this, 2131296533).popBackStack(2131296535, false);
                return;
            }
            String str4 = this.tag2;
            FrameLayout frameLayout4 = ((DeviceConnectBinding) getBinding()).root;
            BackupUtils.logFlagged("pop back ", str4, Navigation.findNavController(this, 2131296533).popBackStack(2131296433, false));
        }
    }

    /**
     * Uses the same action matching as onCreate, but an accessory attach reaching an existing
     * activity calls connectResume instead of connectStart.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.log(this.tag2, "onNewIntent " + (intent != null ? intent.getAction() : null));
        if (!(intent == null || intent.getAction() == null)) {
            String action = intent.getAction();
            int hashCode = action.hashCode();
            if (hashCode != -2114103349) {
                if (hashCode == 1099555123 && action.equals("android.hardware.usb.action.USB_ACCESSORY_ATTACHED")) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectResumeContinuationKt.connectResume(this, continuation));
                }
            } else {
                // an attached USB device needs no handling here
                action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        visible = false;
    }
}
