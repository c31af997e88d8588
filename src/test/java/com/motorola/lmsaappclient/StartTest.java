package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash opens the privacy screen on first run, the home screen once agreed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunAsksForPrivacyAgreementThenOpensHome() throws Exception {
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        assertEquals(PrivacyPolicyActivity.class, host.top().getClass());

        host.command("click privacy_check_box");
        host.command("click privacy_agree_button");
        host.waitFor(500);
        assertEquals(HomepageActivity.class, host.top().getClass());
        assertTrue(prefs().getBoolean("privacyAgreement", false));
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        prefs().edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        assertEquals(HomepageActivity.class, host.top().getClass());
    }

    private static android.content.SharedPreferences prefs() {
        return prefs.PreferenceStore.prefs;
    }
}
