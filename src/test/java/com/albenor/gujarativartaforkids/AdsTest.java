/*
 * Robolectric tests of the ad flows: banner and native fallback between the two networks, load
 * caps shared across screens, interstitials on the category menu with their dismiss interval, and
 * the app-open ad on return to the foreground. idle() runs pending main-looper work such as load
 * callbacks, dismissals and posted view attachments, and later() moves the clock on for timers.
 * Static counters and ads in AdHelper carry over between screens within a test, and several
 * assertions depend on that.
 */
package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.albenor.gujarativartaforkids.Activities.BalVarta_Activity;
import com.albenor.gujarativartaforkids.Activities.Info_Activity;
import com.albenor.gujarativartaforkids.Activities.Start2_Activity;
import com.albenor.gujarativartaforkids.Activities.Start_activity;
import com.albenor.gujarativartaforkids.Ads.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdHelper;
import app.ads.BannerAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // Each test starts from the Google-priority settings that TestSupport writes.
        TestSupport.adSettings("Google");
    }

    @Test
    public void bannerShowsPreferredNetworkElseTheOtherOnlyOnce() {
        Info_Activity screen = open(Info_Activity.class);
        // A good Google id fills only the Google container.
        assertEquals(List.of("Google test banner"), TestSupport.texts(screen.findViewById(R.id.googlebannerads)));
        assertEquals(0, screen.<ViewGroup>findViewById(R.id.fbbannerads).getChildCount());

        // A bad Google id makes the banner fall back to Facebook.
        AdHelper.prefs.edit().putString("g_bannerid", "bad").commit();
        screen = open(Info_Activity.class);
        assertEquals(List.of("Facebook test banner"), TestSupport.texts(screen.findViewById(R.id.fbbannerads)));

        TestSupport.adSettings("Google");
        AdHelper.prefs.edit().putString("g_bannerid", "bad").putString("fb_bannerid", "bad").commit();
        screen = open(Info_Activity.class);
        // With both ids bad, each network is requested exactly once and no second round follows;
        // the failed Google view stays attached.
        assertEquals(1, BannerAdManager.googleLoadCount);
        assertEquals(1, BannerAdManager.fbLoadCount);
        assertEquals(1, screen.<ViewGroup>findViewById(R.id.googlebannerads).getChildCount());

        TestSupport.adSettings("FB");
        AdHelper.prefs.edit().putString("fb_bannerid", "bad").commit();
        screen = open(Info_Activity.class);
        // Under FB priority, a bad Facebook id falls back to Google.
        assertEquals(List.of("Google test banner"), TestSupport.texts(screen.findViewById(R.id.googlebannerads)));
    }

    @Test
    public void bannerRequestCapsHoldAcrossScreens() {
        // With a cap of 1, the first screen loads and the second gets an empty view without a
        // request, because the counter is shared across screens.
        AdHelper.prefs.edit().putInt("g_bannerCount", 1).commit();
        assertEquals(List.of("Google test banner"), TestSupport.texts(open(Info_Activity.class).findViewById(R.id.googlebannerads)));
        ViewGroup capped = open(Info_Activity.class).findViewById(R.id.googlebannerads);
        assertEquals(1, capped.getChildCount());
        assertEquals(List.of(), TestSupport.texts(capped));
        assertEquals(1, BannerAdManager.googleLoadCount);

        TestSupport.adSettings("FB");
        // A cap of 0 under FB priority makes no request and leaves one empty view, and a capped
        // network does not fall back to Google.
        AdHelper.prefs.edit().putInt("fb_bannerCount", 0).commit();
        Info_Activity screen = open(Info_Activity.class);
        assertEquals(1, screen.<ViewGroup>findViewById(R.id.fbbannerads).getChildCount());
        assertEquals(List.of(), TestSupport.texts(screen.findViewById(R.id.fbbannerads)));
        assertEquals(0, BannerAdManager.fbLoadCount);
        assertEquals(0, screen.<ViewGroup>findViewById(R.id.googlebannerads).getChildCount());
    }

    @Test
    public void tapShowsGoogleInterstitialThenNavigatesAndWaitsTheInterval() {
        // Both intervals are 10 seconds, which later(10000) further down runs out.
        AdHelper.prefs.edit().putInt("g_interval", 10).putInt("fb_interval", 10).commit();
        Start2_Activity menu = open(Start2_Activity.class);
        AdHelper.loadNextInterstitial(menu);
        AdHelper.loadFacebookInterstitial(menu);
        idle();
        // Under Google priority the Google ad shows and its field is cleared, the Facebook ad
        // stays loaded, and navigation waits for the dismissal.
        tap(menu);
        assertNull(AdHelper.googleInterstitial);
        assertNotNull(AdHelper.fbInterstitial);
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Idling dismisses the ad: the screen navigates, the Google gate closes and the next
        // Google ad is preloaded.
        idle();
        assertOpenedStories(menu);
        assertFalse(AdHelper.useGoogleInterstitial);
        assertNotNull(AdHelper.googleInterstitial);

        later(500);
        // With Google gated, this tap falls back to the Facebook ad, with the same sequence on
        // dismissal.
        tap(menu);
        assertNull(AdHelper.fbInterstitial);
        idle();
        assertOpenedStories(menu);
        assertFalse(AdHelper.useFbInterstitial);
        assertNotNull(AdHelper.fbInterstitial);

        later(500);
        // Both gates are closed, so this tap navigates at once.
        tap(menu);
        assertOpenedStories(menu);
        later(10000);
        // After the 10 second interval, both gates are open again.
        assertTrue(AdHelper.useGoogleInterstitial);
        assertTrue(AdHelper.useFbInterstitial);

        for (int i = 0; i < 3; i++) {
            AdHelper.loadNextInterstitial(menu);
            AdHelper.loadFacebookInterstitial(menu);
        }
        // Five loads per network were asked for (the first, the reload after dismissal and three
        // here), yet the counts stop at 3, so the test settings cap interstitials at 3.
        assertEquals(3, AdHelper.googleInterLoadCount);
        assertEquals(3, AdHelper.fbInterLoadCount);
    }

    @Test
    public void facebookPriorityShowsFacebookFirstElseGoogleElseNavigatesAtOnce() {
        TestSupport.adSettings("FB");
        Start2_Activity menu = open(Start2_Activity.class);
        // Nothing is loaded yet, so the tap navigates at once.
        tap(menu);
        assertOpenedStories(menu);

        AdHelper.loadNextInterstitial(menu);
        later(500);
        // Facebook has no ad yet, so Google shows; by the time it is dismissed, a Facebook ad is
        // loaded.
        tap(menu);
        assertNull(AdHelper.googleInterstitial);
        idle();
        assertOpenedStories(menu);
        assertNotNull(AdHelper.fbInterstitial);

        AdHelper.loadNextInterstitial(menu);
        later(500);
        // With both loaded, Facebook goes first and the Google ad is kept.
        tap(menu);
        assertNull(AdHelper.fbInterstitial);
        assertNotNull(AdHelper.googleInterstitial);
        idle();
        assertOpenedStories(menu);

        AdHelper.prefs.edit().putString("ad_priority", "Other").commit();
        later(500);
        // An unknown priority shows nothing and navigates, leaving both ads in place.
        tap(menu);
        assertOpenedStories(menu);
        assertNotNull(AdHelper.googleInterstitial);
        assertNotNull(AdHelper.fbInterstitial);
    }

    @Test
    public void exitDialogShowsGoogleNativeAdElseFacebookOnce() throws Exception {
        TestSupport.serveWebStubs();
        Start_activity home = open(Start_activity.class);
        // A back press opens the exit dialog carrying a Google native ad.
        assertEquals(List.of("Google test native ad"), TestSupport.texts(exitDialogAd(home)));

        AdHelper.prefs.edit().putString("g_nativeid", "bad").putString("fb_nativeid", "bad").commit();
        // With both ids bad, there is one Google attempt and one Facebook fallback, and no text
        // appears.
        assertEquals(List.of(), TestSupport.texts(exitDialogAd(home)));
        assertEquals(2, AdHelper.googleNativeLoadCount);
        assertEquals(1, AdHelper.fbNativeLoadCount);

        AdHelper.prefs.edit().putString("fb_nativeid", "123456789012345_100000003").commit();
        // With only the Facebook id good, the Google failure falls back to the Facebook ad.
        assertTrue(TestSupport.texts(exitDialogAd(home)).contains("Facebook test advertiser"));

        AdHelper.prefs.edit().putString("g_nativeid", "ca-app-pub-1234567890123456/1000000003").commit();
        // Three Google loads have used up its cap, so this dialog gets no view at all, and no
        // Facebook fallback runs either.
        assertEquals(0, exitDialogAd(home).getChildCount());
        assertEquals(3, AdHelper.googleNativeLoadCount);
    }

    @Test
    public void exitDialogShowsFacebookNativeAdUnderFbElseGoogleOnce() throws Exception {
        TestSupport.serveWebStubs();
        TestSupport.adSettings("FB");
        Start_activity home = open(Start_activity.class);
        // Under FB priority the Facebook native ad comes first.
        assertTrue(TestSupport.texts(exitDialogAd(home)).contains("Facebook test advertiser"));

        AdHelper.prefs.edit().putString("g_nativeid", "bad").putString("fb_nativeid", "bad").commit();
        assertEquals(List.of(), TestSupport.texts(exitDialogAd(home)));
        assertEquals(2, AdHelper.fbNativeLoadCount);
        assertEquals(1, AdHelper.googleNativeLoadCount);

        AdHelper.prefs.edit().putString("g_nativeid", "ca-app-pub-1234567890123456/1000000003").commit();
        assertEquals(List.of("Google test native ad"), TestSupport.texts(exitDialogAd(home)));

        AdHelper.prefs.edit().putString("fb_nativeid", "123456789012345_100000003").commit();
        // The Facebook cap of 3 is used up, so the container stays empty even with a good id.
        assertEquals(0, exitDialogAd(home).getChildCount());
        assertEquals(3, AdHelper.fbNativeLoadCount);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        // Building the manager registers it and starts a load; idling delivers the ad.
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // The first start takes the count from 0 to 1, so the ad shows.
        ActivityController<Start2_Activity> first = Robolectric.buildActivity(Start2_Activity.class).create().start();
        assertTrue(AppOpenManager.isShowingAd);
        first.resume();
        idle();
        // Dismissal clears the flag, and a fresh ad replaces the one shown.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);

        loaded = manager.appOpenAd;
        // A second started screen sees a count of 1, so no ad shows and the loaded one is kept.
        ActivityController<Info_Activity> second = Robolectric.buildActivity(Info_Activity.class).create().start();
        assertFalse(AppOpenManager.isShowingAd);
        second.resume();
        idle();
        assertSame(loaded, manager.appOpenAd);

        second.pause().stop();
        first.pause().stop();
        // With both screens stopped the count is 0, so a restart counts as a return to the
        // foreground.
        first.restart();
        assertTrue(AppOpenManager.isShowingAd);
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start, resume and visible; idling then lets ad loads finish.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static void tap(Start2_Activity menu) {
        menu.findViewById(R.id.bal).performClick();
    }

    private static void assertOpenedStories(Start2_Activity menu) {
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Consumes the next started intent; a missing one compares as null, so a failure shows
        // what was started instead.
        assertEquals(BalVarta_Activity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private static ViewGroup exitDialogAd(Start_activity home) {
        // Each call opens a new exit dialog; idling runs the posted attachment of the native view
        // into it.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        return dialog.findViewById(R.id.native_ad_container);
    }

    private static void idle() {
        // Runs everything that is due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long millis) {
        // Moves the clock forward, running the timers and delayed tasks that fall due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
