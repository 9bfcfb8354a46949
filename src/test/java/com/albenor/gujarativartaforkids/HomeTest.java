/*
 * Robolectric tests of the home screen, its update and exit dialogs, and the category menu, each
 * checking the intent that a tap starts. click performs the view click and returns the next
 * activity the screen started, or null when nothing started. Every test serves the web stubs and
 * writes Google-priority ad settings first.
 */
package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.albenor.gujarativartaforkids.Activities.BalVarta_Activity;
import com.albenor.gujarativartaforkids.Activities.EnglishTitleActivity;
import com.albenor.gujarativartaforkids.Activities.Info_Activity;
import com.albenor.gujarativartaforkids.Activities.Ramiji_Varta_Activity;
import com.albenor.gujarativartaforkids.Activities.Start2_Activity;
import com.albenor.gujarativartaforkids.Activities.Start_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store link that the rate button, the update dialog and the exit dialog's rate button all
     * open.
     */
    private static final String MARKET = "market://details?id=com.example.gujarativartaforkids";

    @Before
    public void setUp() throws Exception {
        TestSupport.serveWebStubs();
        TestSupport.adSettings("Google");
    }

    @Test
    public void startShowsLoadedInterstitialThenOpensCategoryMenu() throws Exception {
        Start_activity home = Robolectric.buildActivity(Start_activity.class).setup().get();
        AdHelper.loadNextInterstitial(home);
        // Waits until the load callback has stored the Google ad, since the load completes
        // asynchronously.
        TestSupport.waitFor(() -> AdHelper.googleInterstitial != null);

        // Returns null because navigation waits for the ad to be dismissed; the ad shown is taken
        // out of googleInterstitial.
        assertNull(click(home, R.id.start));
        assertNull(AdHelper.googleInterstitial);
        // After idling, the dismissal has run and the category menu has started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Start2_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndLinks() {
        Start_activity home = Robolectric.buildActivity(Start_activity.class).setup().get();
        assertEquals(Info_Activity.class.getName(), click(home, R.id.info).getComponent().getClassName());
        Intent rate = click(home, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", click(home, R.id.more).getDataString());

        // Share goes through a chooser that wraps a plain-text SEND intent whose text carries the
        // store link.
        Intent chooser = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.gujarativartaforkids"));

        // Both promo buttons launch the promo link as a Custom Tab, which the session extra shows.
        for (int id : new int[] {R.id.qureka, R.id.gamezop}) {
            Intent tab = click(home, id);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(AdHelper.PROMO_URL, tab.getDataString());
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        }
    }

    @Test
    public void updateDialogShowsOnlyForNewerVersionAndOpensStore() throws Exception {
        Start_activity home = Robolectric.buildActivity(Start_activity.class).setup().get();
        // Waits for the version check, which reports a version newer than the installed one and
        // shows the dialog.
        TestSupport.waitFor(() -> home.updateDialog != null);
        Dialog update = home.updateDialog;
        assertTrue(update.isShowing());
        Intent store = click(update, home, R.id.update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET, store.getDataString());
        assertFalse(update.isShowing());

        // Clearing updateDialog lets each onPostExecute below be checked for whether it creates a
        // new dialog.
        home.updateDialog = null;
        home.latestVersion = "3.2";
        home.new VersionCheckTask().onPostExecute(null);
        assertNull(home.updateDialog);
        // A version that is not a number shows no dialog.
        home.latestVersion = "Varies with device";
        home.new VersionCheckTask().onPostExecute(null);
        assertNull(home.updateDialog);
        // 3.10 counts as newer while 3.2 does not, so versions are compared number by number per
        // part: as text 3.2 sorts after 3.10, and as one decimal 3.10 equals 3.1, which is below
        // 3.2.
        home.latestVersion = "3.10";
        home.new VersionCheckTask().onPostExecute(null);
        assertTrue(home.updateDialog.isShowing());
    }

    @Test
    public void exitDialogCancelsRatesOrExits() {
        Start_activity home = Robolectric.buildActivity(Start_activity.class).setup().get();
        Dialog dialog = exitDialog(home);
        // Cancel starts nothing, closes the dialog and keeps the home screen open.
        assertNull(click(dialog, home, R.id.cancel));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        dialog = exitDialog(home);
        assertEquals(MARKET, click(dialog, home, R.id.rateusexit).getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        dialog = exitDialog(home);
        // Only Exit finishes the home screen.
        click(dialog, home, R.id.Exit);
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryMenuOpensTheThreeStoryLists() {
        Start2_Activity menu = Robolectric.buildActivity(Start2_Activity.class).setup().get();
        // No interstitial is loaded, so each tap navigates at once.
        assertEquals(BalVarta_Activity.class.getName(), click(menu, R.id.bal).getComponent().getClassName());
        assertEquals(Ramiji_Varta_Activity.class.getName(), click(menu, R.id.ramuji).getComponent().getClassName());
        assertEquals(EnglishTitleActivity.class.getName(), click(menu, R.id.english).getComponent().getClassName());
    }

    private static Dialog exitDialog(Start_activity home) {
        // A back press opens the exit dialog instead of finishing; ShadowDialog returns the most
        // recent dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        return dialog;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent click(Dialog dialog, Activity activity, int id) {
        dialog.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
