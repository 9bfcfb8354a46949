package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts each loaded native ad into the NativeAdView given at construction.
 */
public final class NativeAdViewHolder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView adView;

    public NativeAdViewHolder(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

}
