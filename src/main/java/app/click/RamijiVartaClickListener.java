/*
 * Handles a tap on a Ramiji story row. It disables the view for half a second and asks AdHelper
 * for an interstitial. From the callback it opens RamijiSpekActivity with the tapped item's title
 * and text as the title and story extras.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.albenor.gujarativartaforkids.Activities.RamijiSpekActivity;
import com.albenor.gujarativartaforkids.Activities.Ramiji_Varta_Activity;

import app.ads.AdHelper;
import app.listener.ItemClickListener;
import app.util.EnableViewRunnable;

public class RamijiVartaClickListener implements ItemClickListener.OnItemClickListener {
    public final Ramiji_Varta_Activity activity;

    public RamijiVartaClickListener(Ramiji_Varta_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // block repeated taps for half a second
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view), 500);
        AdHelper.showInterstitialByPriority(activity, new AdHelper.AdCallback() {
            @Override
            public void onFinished() {

                // This runs only when AdHelper calls onFinished. The items list is indexed at that
                // moment, not at tap time.
                Intent intent = new Intent(activity, RamijiSpekActivity.class);
                intent.putExtra("title", activity.items.get(position).title);
                intent.putExtra("story", activity.items.get(position).text);
                activity.startActivity(intent);
            }
        });
    }
}
