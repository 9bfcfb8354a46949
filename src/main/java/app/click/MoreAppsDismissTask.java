/*
 * Runnable that closes the progress dialog of the MoreAppsActivity reached through the given
 * LoadAppsTask's activity field.
 */
package app.click;

import com.albenor.gujarativartaforkids.Activities.MoreAppsActivity;

public class MoreAppsDismissTask implements Runnable {
    public final MoreAppsActivity.LoadAppsTask owner;

    public MoreAppsDismissTask(MoreAppsActivity.LoadAppsTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
    }
}
