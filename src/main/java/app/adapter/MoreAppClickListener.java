package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.EnableViewRunnable;

public class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;
    /**
     * Captured at bind time. links must have at least as many entries as imageUrls or get throws.
     */
    public final int position;

    public MoreAppClickListener(MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // block repeated taps for half a second
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view), 500);
        // A link that no installed app can open makes startActivity throw
        // ActivityNotFoundException.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position))));
    }
}
