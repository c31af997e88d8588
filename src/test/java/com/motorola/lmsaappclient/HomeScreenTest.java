package com.motorola.lmsaappclient;

import static org.junit.Assert.assertTrue;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen without a PC link, behind the signing check that the host's certificate fails. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void showsDisconnectedStateAndTheSigningCheckDialog() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        HomepageActivity home = (HomepageActivity) host.top();
        String screen = host.dump();
        assertTrue(screen, screen.contains("There is a signature exception."));
        assertTrue(screen, screen.contains(home.getString(R.string.home_disconnected)));
        assertTrue(screen, screen.indexOf("There is a signature exception.") < screen.indexOf("window HomepageActivity"));
    }
}
