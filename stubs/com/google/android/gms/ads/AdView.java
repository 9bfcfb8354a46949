/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A loaded test banner shows one line of text. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, () -> {
            TextView text = new TextView(getContext());
            text.setText("Google test banner");
            removeAllViews();
            addView(text);
            adListener.onAdLoaded();
        }, adListener::onAdFailedToLoad);
    }
}
