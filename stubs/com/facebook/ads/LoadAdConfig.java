/* Stand-in for Facebook Audience Network, which no registry serves: only the members this app calls. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What buildLoadAdConfig() builds. The stand-in answers every load on the main thread: a placement
 * id in Facebook's own format (digits_digits) loads a test ad, any other id fails with "no fill".
 */
public class LoadAdConfig<L extends AdListener> {
    public L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void answer(Ad ad, String placementId, Runnable loaded) {
        boolean valid = placementId != null && placementId.matches("\\d+_\\d+");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                loaded.run();
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError(1001, "No fill for placement " + placementId));
            }
        });
    }
}
