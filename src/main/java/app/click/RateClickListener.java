/*
 * Opens the store page for this app's own package through a market: URI, then closes the
 * activity's update dialog.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.albenor.gujarativartaforkids.Activities.Start_activity;

import app.util.EnableViewRunnable;

public class RateClickListener implements View.OnClickListener {
    public final Start_activity activity;

    public RateClickListener(Start_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // block repeated taps for half a second
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view), 500);
        // The package name comes from the running activity, so the link follows whatever package
        // the app is installed under. The dialog is dismissed only after this call returns.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        activity.updateDialog.dismiss();
    }
}
