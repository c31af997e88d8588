package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.motorola.lmsaappclient.ui.SetSMSHelpActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ReceiveManualConnectFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.SendManualConnectFragment;

import dialog.ConnectFailDialog;
import dialog.ConnectingDialog;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens that nothing in the app opens yet (no route, menu or button), each opened by its class. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    private final AppHost host = new AppHost();

    /** The phone with the app on its home screen. */
    private FragmentActivity home() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host.start().waitFor(1500);
        return (FragmentActivity) host.top();
    }

    /** The fragment shown in the home screen's window. */
    private <F extends Fragment> F open(F fragment) throws Exception {
        home().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.settle();
        return fragment;
    }

    @Test
    public void smsHelpBackClosesTheScreen() throws Exception {
        FragmentActivity home = home();
        home.startActivity(new Intent(home, SetSMSHelpActivity.class));
        host.settle();
        assertTrue(host.top() instanceof SetSMSHelpActivity);
        host.command("click iv_back");
        assertSame(home, host.top());
    }

    @Test
    public void sendingPhoneShowsItsWifiAddressAndPort() throws Exception {
        SendManualConnectFragment screen = open(new SendManualConnectFragment());   // the phone's Wi-Fi gives it 127.0.0.1
        assertEquals("127.0.0.1:0", ((TextView) screen.requireView().findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void receivingPhoneConnectsToTheTypedAddressAndTellsWhenItCannot() throws Exception {
        open(new ReceiveManualConnectFragment());
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        for (String field : new String[] {"et_ip1 127", "et_ip2 0", "et_ip3 0", "et_ip4 1", "et_port " + closedPort}) host.command("type " + field);
        host.command("click btn_connect");
        host.until(() -> ShadowDialog.getLatestDialog() instanceof ConnectFailDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog connecting = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConnectingDialog).findFirst().get();
        assertFalse(connecting.isShowing());   // the wait, shown on connect, closed when the link failed
    }
}
