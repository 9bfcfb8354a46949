package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Keeps the NativeAdView given at construction and declares no methods of its own.
 */
public final class NativeAdViewHolder implements e.e.b.a.a.c0.b_2.c_2 {
    public final NativeAdView adView;

    public NativeAdViewHolder(NativeAdView adView) {
        this.adView = adView;
    }

}
