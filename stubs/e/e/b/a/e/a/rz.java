/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.e.a;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The SDK's interstitial; c is its remote side, null until the SDK connects one. */
public class rz extends InterstitialAd {
    public lo c;
}
