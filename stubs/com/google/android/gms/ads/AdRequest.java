/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app calls. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * The stand-in answers every load on the main thread: an ad unit id in Google's own format
 * (ca-app-pub-digits/digits) loads a test ad, any other id fails with "no fill".
 */
public class AdRequest {
    public void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        boolean valid = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(3, "No fill for ad unit " + adUnitId, "com.google.android.gms.ads"));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
