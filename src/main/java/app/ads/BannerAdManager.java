/*
 * Loads one banner ad into the activity's layout from either Google or Facebook, chosen by the
 * ad_priority preference, which is read once into adPriority. loadBanner picks the first network.
 * When that network's load fails and it was the preferred one, its listener loads the other
 * network; a failure on the fallback network ends the chain, so the two never call each other in a
 * loop. Each network keeps a static load counter that is checked against a cap from
 * AdHelper.prefs, so requests stop for the rest of the process once the cap is reached.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.albenor.gujarativartaforkids.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdManager {
    public static RelativeLayout googleBannerContainer;
    public static LinearLayout fbBannerContainer;
    public static String adPriority;
    public static AdView fbBannerView;
    public static int googleLoadCount = 0;
    public static int fbLoadCount = 0;

    static {
        // Runs when the class is first used, so AdHelper.prefs must already be set by then. Later
        // changes to ad_priority are not seen by this class.
        adPriority = AdHelper.prefs.getString("ad_priority", "defValue");
    }

    public static void loadGoogleBanner(final Activity activity) {
        String bannerId = AdHelper.prefs.getString("g_bannerid", "defvalue");
        googleBannerContainer = activity.findViewById(R.id.googlebannerads);
        com.google.android.gms.ads.AdView adViewGoogle = new com.google.android.gms.ads.AdView(activity);
        googleBannerContainer.addView(adViewGoogle);
        adViewGoogle.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adViewGoogle.setAdUnitId(bannerId);

        adViewGoogle.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                char priority;
                int hashCode = adPriority.hashCode();
                if (hashCode != 2236) {
                    priority = (hashCode == 2138589785 && adPriority.equals("Google")) ? 1 : '\uffff';
                } else {
                    priority = adPriority.equals("FB") ? 0 : '\uffff';
                }
                // Under "Google" priority, Google was the first choice, so its failure falls back
                // to Facebook. Under "FB", Google was already the fallback, so nothing more is
                // loaded.
                if (priority == 1) {
                    BannerAdManager.loadFbBanner(activity);
                }
            }

            @Override
            public void onAdLoaded() {

            }
        });

        int bannerCount = AdHelper.prefs.getInt("g_bannerCount", 0);
        Log.e("g_bannerCount", "" + bannerCount);

        // The cap comes from g_bannerCount, which defaults to 0 and then blocks every Google
        // request. With a cap of 2, the first two calls load an ad; later calls add the view but
        // request nothing.
        if (googleLoadCount < bannerCount) {
            Log.e("gic", "" + googleLoadCount);
            adViewGoogle.loadAd(new AdRequest.Builder().build());
            googleLoadCount++;
        }

    }

    public static void loadFbBanner(final Activity activity) {
        fbBannerContainer = activity.findViewById(R.id.fbbannerads);
        String bannerId = AdHelper.prefs.getString("fb_bannerid", "defvalue");


        fbBannerView = new AdView(activity, bannerId, AdSize.BANNER_HEIGHT_50);
        fbBannerContainer.addView(fbBannerView);


        // Set the listeners
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("AdFail", "" + adError.getErrorMessage());
                Log.d("AdFail", adError.getErrorCode() + "");
                char priority;
                int hashCode = adPriority.hashCode();
                if (hashCode != 2236) {
                    priority = (hashCode == 2138589785 && adPriority.equals("Google")) ? 1 : '\uffff';
                } else {
                    priority = adPriority.equals("FB") ? 0 : '\uffff';
                }
                // Mirrors the Google listener: a Facebook failure under "FB" priority falls back
                // to Google, while under "Google" priority the chain stops here.
                if (priority == 0) {
                    BannerAdManager.loadGoogleBanner(activity);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        };


        int bannerCount = AdHelper.prefs.getInt("fb_bannerCount", 0);
        Log.e("gicount", "" + fbLoadCount);
        Log.e("fb_bannerCount", "" + bannerCount);

        // fb_bannerCount caps Facebook requests the same way, counted separately from Google
        // requests.
        if (fbLoadCount < bannerCount) {
            Log.e("gic", "" + fbLoadCount);

            fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(listener).build());
            fbLoadCount++;
        }

    }

    public static void loadBanner(Activity activity) {
        Log.e("ad_priority", "" + adPriority);
        char priority;
        int hashCode = adPriority.hashCode();
        if (hashCode != 2236) {
            priority = (hashCode == 2138589785 && adPriority.equals("Google")) ? 1 : '\uffff';
        } else {
            priority = adPriority.equals("FB") ? 0 : '\uffff';
        }
        // Priority 0 ("FB") loads Facebook and 1 ("Google") loads Google; an unknown or missing
        // priority loads no banner.
        if (priority != 0) {
            if (priority == 1) {
                loadGoogleBanner(activity);
            }
            return;
        }
        loadFbBanner(activity);
    }
}
