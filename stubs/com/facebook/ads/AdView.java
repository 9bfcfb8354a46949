/* Stand-in for Facebook Audience Network, which no registry serves: only the members this app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A loaded test banner shows one line of text. */
public class AdView extends LinearLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.answer(this, placementId, () -> {
            TextView text = new TextView(getContext());
            text.setText("Facebook test banner");
            removeAllViews();
            addView(text);
        });
    }
}
