package com.motorola.lmsaappclient.wifiP2pTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;

import com.motorola.lmsaappclient.AppHost;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.USBTutorialsActivity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.motorola.lmsaappclient.ShadowWifiP2pRadio;
import app.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-to-phone transfer screens, from the home screen's transfer button, behind the signing-check dialog. */
@RunWith(RobolectricTestRunner.class)
public class TransferScreensTest {
    private AppHost home() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        return host;
    }

    private static int at(AppHost host) {
        return ((DeviceConnectActivity) host.top()).getCurrentDestinationId();
    }

    @Test
    public void entryWalksThePermissionChainAndWarnsWhenWifiIsOff() throws Exception {
        AppHost host = home();
        host.command("click connect_button");
        assertTrue(Environment.isExternalStorageManager());
        assertTrue(Settings.System.canWrite(host.top()));
        assertEquals(R.id.chooseFunctionFragment, at(host));
        DeviceConnectActivity activity = (DeviceConnectActivity) host.top();
        host.command("click ll_new_phone");
        host.command("click ll_wifi");
        assertEquals(2, activity.getViewModel().connectType);
        assertFalse(activity.alertDialog.isShowing());
        host.command("wifi off");
        assertTrue(activity.alertDialog.isShowing());
        host.command("click tv_button2_yes");   // the dialog's button: the phone's Wi-Fi settings, where the person turns it on
        assertFalse(activity.alertDialog.isShowing());
    }

    @Test
    public void aRefusedPermissionKeepsTheHomeScreenAndNamesIt() throws Exception {
        AppHost host = home();
        host.command("refuse READ_SMS");
        host.command("click connect_button");
        assertTrue(host.top() instanceof HomepageActivity);
        String screen = host.dump();
        assertTrue(screen, screen.contains("READ_SMS"));
    }

    @Test
    public void locationOffAsksForItAndTheSettingsScreenTurnsItOn() throws Exception {
        AppHost host = home();
        LocationManager location = host.top().getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(false);
        host.command("click connect_button");
        assertTrue(host.top() instanceof HomepageActivity);
        host.command("click tv_confirm");   // the location dialog's button: the phone's location settings
        assertTrue(location.isLocationEnabled());
        host.command("click connect_button");
        assertTrue(host.top() instanceof DeviceConnectActivity);
    }

    @Test
    public void choosingTheWayReachesEachScreenAndBack() throws Exception {
        AppHost host = home();
        host.command("click connect_button");
        host.command("click ll_old_phone");
        assertEquals(R.id.chooseBrandFragment, at(host));
        host.command("click cl_brand_one");
        assertEquals(R.id.connectTypeFragment, at(host));
        host.command("click ll_cable");
        assertEquals(R.id.usbDebuggingSetFragment, at(host));
        host.command("click privacy_check_box_label");
        assertEquals(R.id.cableConnectFragment, at(host));
        host.command("click tv_cable_tutorial");
        assertTrue(host.top() instanceof USBTutorialsActivity);
        host.command("click ib_back");
        assertEquals(R.id.cableConnectFragment, at(host));
        host.command("click ib_back");
        assertEquals(R.id.connectTypeFragment, at(host));
        host.command("click ll_cable");
        host.command("back");
        assertEquals(R.id.connectTypeFragment, at(host));
        host.command("click ib_back");
        assertEquals(R.id.chooseBrandFragment, at(host));
        host.command("click ib_back");
        assertEquals(R.id.chooseFunctionFragment, at(host));
        host.command("click ib_back");
        assertTrue(host.top() instanceof HomepageActivity);
    }

    @Test
    public void pairingScreensShowTheOwnNameAndTheCode() throws Exception {
        AppHost host = home();
        host.command("click connect_button");
        host.command("click ll_new_phone");
        host.command("click ll_wifi");
        assertEquals(R.id.discoveryFragment, at(host));
        assertTrue(host.dump().contains(ShadowWifiP2pRadio.deviceName()));
        host.command("click ib_back");
        assertEquals(R.id.connectTypeFragment, at(host));
        host.command("click ib_back");
        host.command("click ll_old_phone");
        host.command("click cl_brand_one");
        host.command("click ll_wifi");
        assertEquals(R.id.discoveryFragment, at(host));
        DeviceConnectActivity activity = (DeviceConnectActivity) host.top();
        String code = activity.getViewModel().pairingCode;
        String oldPhoneKey = CommonUtils.alternateKey;
        NavController nav = Navigation.findNavController(activity, R.id.device_connect_nav_host);
        nav.navigate(R.id.oldPhonePinCodeFragment);   // where the link, once up, leads the old phone
        host.settle();
        assertEquals(8, code.length());
        assertTrue(host.dump().contains(code));
        host.command("click ib_back");
        assertEquals(R.id.connectTypeFragment, at(host));
        nav.navigate(R.id.pinCodeFragment);           // and the new phone
        host.settle();
        host.command("type et_pin_code " + code.toLowerCase());
        CommonUtils.alternateKey = null;
        host.command("click btn_pin_confirm");
        assertEquals(oldPhoneKey, CommonUtils.alternateKey);
        host.command("click ib_back");
        assertEquals(R.id.chooseFunctionFragment, at(host));
    }
}
