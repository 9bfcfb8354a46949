/*
 * Robolectric tests for the info, catalog and promo screens: each builds the real activity, clicks
 * its views and checks the Intent it starts next. Started Intents queue on the activity's shadow,
 * and assertOpens takes one per click, so clicks and checks must alternate. The catalog test also
 * times its loading dialog on the paused looper clock.
 */
package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.gujarativartaforkids.Activities.Info_Activity;
import com.albenor.gujarativartaforkids.Activities.MoreAppsActivity;
import com.albenor.gujarativartaforkids.Activities.QurakaInterActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class InfoMoreAppsTest {
    @Before
    public void setUp() {
        // Stores the stub ad settings and zeroes the process-wide ad counters and ads, so no test
        // inherits ad state from an earlier one.
        TestSupport.adSettings("Google");
    }

    @Test
    public void infoRowsOpenTheirLinksAndBackLeaves() {
        Info_Activity info = Robolectric.buildActivity(Info_Activity.class).setup().get();
        assertOpens(info, info.findViewById(R.id.RLInsta), "https://instagram.com/example_user/");
        assertOpens(info, info.findViewById(R.id.RLPrivacyPolicy), "https://sites.google.com/view/demo-studio/privacypolicy");
        assertOpens(info, info.findViewById(R.id.rateUsMain), "market://details?id=com.example.gujarativartaforkids");

        info.findViewById(R.id.iv_back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void moreAppsShowsCatalogGridAndClosesDialogOneSecondAfterLoad() throws Exception {
        // The catalog page is fetched from the local stub server, whose address serveWebStubs puts
        // in the catalog_url system property.
        TestSupport.serveWebStubs();
        long beforeLoad = SystemClock.uptimeMillis();
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Loading runs off the main thread; waitFor pumps the main looper until an adapter is set.
        TestSupport.waitFor(() -> moreApps.recyclerView.getAdapter() != null);
        long afterLoad = SystemClock.uptimeMillis();
        Dialog progress = moreApps.progressDialog;
        assertTrue(((ViewGroup) progress.findViewById(R.id.native_ad_container)).getChildCount() > 0);
        // Layout frames move the clock, so the load time is only known to lie in [beforeLoad, afterLoad].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(beforeLoad + 999 - SystemClock.uptimeMillis()));
        assertTrue(progress.isShowing());
        // Idles on to afterLoad + 1000, the latest time the one-second delay can end, whatever the
        // true load time was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterLoad + 1000 - SystemClock.uptimeMillis()));
        assertFalse(progress.isShowing());

        RecyclerView grid = moreApps.recyclerView;
        // Names and order come from the stub catalog page; cell i links to app i + 1.
        String[] names = {"Gujarati Rhymes", "Gujarati Alphabet", "Kids Math"};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.moreaappname)).getText().toString());
            assertOpens(moreApps, cell.findViewById(R.id.more_app_link), "https://play.google.com/store/apps/details?id=com.example.app" + (i + 1));
        }
    }

    @Test
    public void quizPromoOpensCustomTabAndCloseFinishes() {
        QurakaInterActivity promo = Robolectric.buildActivity(QurakaInterActivity.class).setup().get();
        promo.findViewById(R.id.qurakainter).performClick();
        Intent tab = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(AdHelper.PROMO_URL, tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertFalse(promo.isFinishing());

        // ButterKnife ignores a second click until its posted re-enable runs.
        shadowOf(Looper.getMainLooper()).idle();
        promo.findViewById(R.id.close).performClick();
        assertTrue(promo.isFinishing());
    }

    /**
     * Clicks the view and takes the next started Intent; a click that starts nothing leaves null,
     * and the action check then throws NullPointerException instead of failing an assert.
     */
    private static void assertOpens(android.app.Activity activity, View view, String link) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }
}
