/*
 * Robolectric tests for the splash screen: it fetches the ad settings page from the stub server
 * into AdHelper.prefs, then, after two seconds of looper time, starts the home activity and
 * finishes. The tests cover a good page, a missing or incomplete page that leaves stored settings
 * alone, and the offline case, where a retry dialog starts the fetch once a network is present.
 */
package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albenor.gujarativartaforkids.Activities.Splash_screen;
import com.albenor.gujarativartaforkids.Activities.Start_activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void storesPageSettingsAndOpensHomeAfterTwoSeconds() throws Exception {
        TestSupport.serveWebStubs();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        // The settings fetch runs off the main thread; the test waits until the app-open ad id key
        // appears in prefs.
        TestSupport.waitFor(() -> AdHelper.prefs.contains("g_appopenadsid"));
        assertEquals("Google", AdHelper.prefs.getString("ad_priority", null));
        // 30 differs from the 0 that adSettings stores, so it shows the page's values were
        // written.
        assertEquals(30, AdHelper.prefs.getInt("fb_interval", 0));
        assertEquals("123456789012345_100000003", AdHelper.prefs.getString("fb_nativeid", null));

        // Nothing starts until two seconds pass on the looper clock.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedOrIncompleteSettingsPageKeepsStoredSettingsAndOpensHome() throws Exception {
        TestSupport.serveWebStubs();
        TestSupport.adSettings("Google");
        // Saved so the finally block restores the stub page address for later tests in the same
        // JVM.
        String page = System.getProperty("ad_settings_url");
        try {
            // No page at all, then a page with too few values and a non-numeric count.
            for (String broken : new String[] {"missing.html", "catalog.html"}) {
                // Swaps only the file name, so the same server answers with a 404 for missing.html
                // or serves the catalog page.
                System.setProperty("ad_settings_url", page.replace("ad-settings.html", broken));
                // Cleared before each launch so the wait below passes only once this splash run
                // has set it to true again.
                AdHelper.useGoogleInterstitial = false;
                Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
                TestSupport.waitFor(() -> AdHelper.useGoogleInterstitial);
                // Still the 0 that adSettings stored, so the broken page overwrote nothing.
                assertEquals(0, AdHelper.prefs.getInt("g_interval", -1));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
                assertEquals(Start_activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            }
        } finally {
            System.setProperty("ad_settings_url", page);
        }
    }

    @Test
    public void offlineShowsRetryDialogThatFetchesOnceOnline() throws Exception {
        TestSupport.serveWebStubs();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network is what makes the splash show the retry dialog.
        network.setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash_screen.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // A connected Wi-Fi network is set before the retry click, so the retry finds a network
        // and fetches.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> AdHelper.prefs.contains("g_appopenadsid"));
        assertEquals("Google", AdHelper.prefs.getString("ad_priority", null));
    }
}
