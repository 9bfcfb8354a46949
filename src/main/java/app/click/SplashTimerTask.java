/*
 * Runnable that moves from the splash screen to Start_activity. It then finishes the splash
 * activity, so pressing back does not return to it.
 */
package app.click;

import android.content.Intent;

import com.albenor.gujarativartaforkids.Activities.Splash_screen;
import com.albenor.gujarativartaforkids.Activities.Start_activity;

public class SplashTimerTask implements Runnable {
    public final Splash_screen.AdConfigTask owner;
    public SplashTimerTask(Splash_screen.AdConfigTask owner) {
        this.owner=owner;
    }
    @Override
    public void run() {
        Intent intent = new Intent(owner.activity.getApplicationContext(), Start_activity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
