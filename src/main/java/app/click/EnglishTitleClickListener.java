/*
 * Handles a tap on an English title row. It disables the tapped view for half a second and
 * requests an interstitial through AdHelper. In the callback it starts EnglishSpekActivity with
 * the entry's original text as the title and its translation as the story.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.albenor.gujarativartaforkids.Activities.EnglishSpekActivity;
import com.albenor.gujarativartaforkids.Activities.EnglishTitleActivity;

import app.ads.AdHelper;
import app.listener.ItemClickListener;
import app.util.EnableViewRunnable;

public class EnglishTitleClickListener implements ItemClickListener.OnItemClickListener {
    public final EnglishTitleActivity activity;

    public EnglishTitleClickListener(EnglishTitleActivity activity) {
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
                // Navigation happens only inside onFinished. The remedies list is read at callback
                // time, not at tap time.
                Intent intent = new Intent(activity, EnglishSpekActivity.class);
                intent.putExtra("title", activity.remedies.get(position).original);
                intent.putExtra("story", activity.remedies.get(position).translation);
                activity.startActivity(intent);
            }
        });
    }
}
