package com.albenor.gujarativartaforkids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.albenor.gujarativartaforkids.Activities.Splash_screen;
import com.albenor.gujarativartaforkids.Activities.Start_activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, as the README says: Robolectric launches the splash with the stub
 * web pages served on 127.0.0.1, lets the 2 s handoff run, and prints what the home screen shows.
 * Kept out of the plain test run; run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.serveWebStubs();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());

        Start_activity home = Robolectric.buildActivity(Start_activity.class, next).setup().get();
        TestSupport.waitFor(() -> home.updateDialog != null);
        System.out.println("Home screen shows: " + TestSupport.texts(home.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog on top: " + TestSupport.texts(dialog.getWindow().getDecorView()));
    }
}
