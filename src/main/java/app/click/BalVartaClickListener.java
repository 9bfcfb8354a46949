/*
 * Handles a tap on a story row. It disables the tapped view for half a second and asks AdHelper
 * for an interstitial. From that callback it opens RamijiSpekActivity with the tapped entry's word
 * as the title and its meaning as the story.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.albenor.gujarativartaforkids.Activities.BalVarta_Activity;
import com.albenor.gujarativartaforkids.Activities.RamijiSpekActivity;

import app.ads.AdHelper;
import app.listener.ItemClickListener;
import app.util.EnableViewRunnable;

public class BalVartaClickListener implements ItemClickListener.OnItemClickListener {
    public final BalVarta_Activity activity;

    public BalVartaClickListener(BalVarta_Activity activity) {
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
                // The list is read only when onFinished runs, so the entry used is whatever sits
                // at position then. The next screen opens only if AdHelper calls onFinished.
                Intent intent = new Intent(activity, RamijiSpekActivity.class);
                intent.putExtra("title", activity.stories.get(position).word);
                intent.putExtra("story", activity.stories.get(position).meaning);
                activity.startActivity(intent);
            }
        });
    }
}
