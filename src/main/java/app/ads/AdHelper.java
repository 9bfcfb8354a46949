/*
 * Loads and shows interstitial and native ads from the Google and Facebook networks, with a
 * preferred network read from the settings store and the other as a fallback. Each load method
 * checks a static per-network counter against a cap read from prefs, then bumps the counter before
 * it requests. Interstitials wait in static fields until a show method takes one, clears the field
 * and stores the caller's callback, which runs on dismissal. For Facebook, the dismissal also
 * starts the interval timer and preloads the next ad. prefs must be set before any method here
 * runs.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.albenor.gujarativartaforkids.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Ad flows shared by every screen. The ad settings that the splash stores choose the network
 * ("Google" or "FB" in ad_priority), cap the loads per process and set the pause between two
 * interstitials of one network.
 */
public class AdHelper {
    /**
     * Runs once the ad flow is over, whether an ad was shown and dismissed or none could be shown,
     * so the caller carries on from here.
     */
    public interface AdCallback {
        void onFinished();
    }

    /**
     * The activity that gets the next interstitial load once the shown one is dismissed.
     */
    public static class AdHolder {
        public final Activity activity;

        public AdHolder(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opened by openChromeCustomTab; the tests compare launched intents against this value.
     */
    public static final String PROMO_URL = "https://sites.google.com/view/demo-studio/promo";

    /**
     * The ad settings store, opened by VartaApplication before any screen runs.
     */
    public static SharedPreferences prefs;
    /**
     * Runs when the interstitial on screen is dismissed.
     */
    public static AdCallback callback;
    /**
     * Holds the last interval timer started on a Facebook dismissal; each dismissal replaces it
     * with a new one.
     */
    public static CountDownTimer adTimer;
    /**
     * Gate read by showGoogleInterstitial: while false, a loaded Google ad is kept but not shown.
     */
    public static boolean useGoogleInterstitial;
    /**
     * Gate read by showInterstitial: while false, a loaded Facebook ad is kept but not shown.
     */
    public static boolean useFbInterstitial;
    public static InterstitialAd googleInterstitial;
    public static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Load attempts so far in this process, compared with g_interCount, fb_interCount,
     * g_nativeCount and fb_nativeCount; nothing in this class resets them.
     */
    public static int googleInterLoadCount = 0;
    public static int fbInterLoadCount = 0;
    public static int googleNativeLoadCount = 0;
    public static int fbNativeLoadCount = 0;
    public static NativeAd fbNativeAd;
    public static NativeAdLayout fbNativeLayout;
    public static LinearLayout linearContainer;

    /**
     * True only when there is an active network and it reports connected; with no active network
     * getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void loadNextInterstitial(Activity activity) {
        // A missing g_interCount reads as 0, so with no settings no Google interstitial is ever
        // requested; with a cap of 3, the fourth call returns here.
        if (googleInterLoadCount >= prefs.getInt("g_interCount", 0)) {
            return;
        }
        // Counted before the request, so a failed load still uses up one of the allowed loads.
        googleInterLoadCount++;
        InterstitialAd.load(activity, prefs.getString("g_interid", "defvalue"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Overwrites any ad that was loaded but not yet shown.
                googleInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("g_interstitial", "" + error);
            }
        });
    }

    /**
     * When the loaded ad is dismissed, the waiting callback runs, the Facebook interval starts
     * again and the next one is preloaded.
     */
    public static void loadFacebookInterstitial(final Activity activity) {
        if (fbInterLoadCount >= prefs.getInt("fb_interCount", 0)) {
            return;
        }
        fbInterLoadCount++;
        // A fresh ad object on each call; it reaches fbInterstitial only from onAdLoaded, so
        // showInterstitial never sees one that is still loading.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, prefs.getString("fb_interid", "defvalue"));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // callback is the one the last showInterstitial stored, so the screen that asked
                // for this ad carries on. The timer then restarts: for example, fb_interval 10
                // gives a 10000 ms countdown that ticks every 1000 ms, and the L suffix keeps the
                // product a long.
                callback.onFinished();
                (adTimer = new FirstCountdownTimer(prefs.getInt("fb_interval", 0) * 1000L, 1000L)).start();
                // Preloads the next ad for the same activity; once fb_interCount loads have been
                // made, this call returns without loading.
                loadFacebookInterstitial(activity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("fb_interstitial", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbInterstitial = interstitialAd;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Shows the preferred network's interstitial, else the other's; with neither ready, or an
     * unknown priority, the callback runs at once.
     */
    public static void showInterstitialByPriority(Activity activity, AdCallback callback) {
        // The show calls are joined with ||, so the second network is tried only when the first
        // returns false. The default, or any priority other than "Google" and "FB", matches no
        // case.
        switch (prefs.getString("ad_priority", "defValue")) {
            case "Google":
                if (showGoogleInterstitial(activity, callback) || showInterstitial(activity, callback)) {
                    return;
                }
                break;
            case "FB":
                if (showInterstitial(activity, callback) || showGoogleInterstitial(activity, callback)) {
                    return;
                }
                break;
        }
        // Reached when neither network showed an ad, so the caller is never left waiting.
        callback.onFinished();
    }

    public static boolean showGoogleInterstitial(Activity activity, AdCallback callback) {
        // Either nothing is loaded or the Google interval is still running.
        if (googleInterstitial == null || !useGoogleInterstitial) {
            return false;
        }
        // Stored statically, replacing any callback left from an earlier show.
        AdHelper.callback = callback;
        googleInterstitial.setFullScreenContentCallback(new InterstitialStartCallback(new AdHolder(activity)));
        InterstitialAd shown = googleInterstitial;
        // Cleared before show so that a second tap cannot show the same ad twice; a new ad must be
        // loaded first.
        googleInterstitial = null;
        shown.show(activity);
        return true;
    }

    /**
     * Shows the loaded Facebook interstitial when its interval allows.
     */
    public static boolean showInterstitial(Activity activity, AdCallback callback) {
        // Besides a stored ad and an open gate, the ad must still report isAdLoaded().
        if (fbInterstitial == null || !fbInterstitial.isAdLoaded() || !useFbInterstitial) {
            return false;
        }
        AdHelper.callback = callback;
        com.facebook.ads.InterstitialAd shown = fbInterstitial;
        fbInterstitial = null;
        // The field is already cleared, so if show() returns false the ad is dropped and the
        // priority switch moves on to the other network or to the callback.
        return shown.show();
    }

    /**
     * Renders into native_ad_container of the dialog when one is given, else of the activity.
     */
    public static void loadNativeAdByPriority(Activity activity, Dialog dialog) {
        // Only one network is asked here; a missing or unknown priority loads nothing.
        switch (prefs.getString("ad_priority", "defValue")) {
            case "Google":
                loadGoogleNativeAd(activity, dialog);
                break;
            case "FB":
                loadFacebookNativeAd(activity, dialog);
                break;
        }
    }

    public static void loadFacebookNativeAd(Activity activity, Dialog dialog) {
        if (fbNativeLoadCount >= prefs.getInt("fb_nativeCount", 0)) {
            return;
        }
        fbNativeLoadCount++;
        // Replaces the previous native ad in fbNativeAd; NativeAdLoadListener gets the activity
        // and dialog to render into.
        fbNativeAd = new NativeAd(activity, prefs.getString("fb_nativeid", "defvalue"));
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(activity, dialog)).build());
    }

    public static void loadGoogleNativeAd(final Activity activity, final Dialog dialog) {
        if (googleNativeLoadCount >= prefs.getInt("g_nativeCount", 0)) {
            return;
        }
        googleNativeLoadCount++;
        // This same view goes to NativeAdViewHolder and into the container, and it is attached
        // whether or not the load succeeds.
        final NativeAdView adView = new NativeAdView(activity);
        new AdLoader.Builder(activity, prefs.getString("g_nativeid", "defvalue"))
                .forNativeAd(new NativeAdViewHolder(adView))
                .withAdListener(new FallbackAdListener(activity, dialog))
                .build()
                .loadAd(new AdRequest.Builder().build());
        // A list binds its ad row before attaching it, so the container is looked up once the
        // current layout pass is over.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The dialog, when given, must contain native_ad_container, or else the activity must;
            // otherwise findViewById returns null and the posted task throws.
            ViewGroup container = dialog != null ? dialog.findViewById(R.id.native_ad_container) : activity.findViewById(R.id.native_ad_container);
            // Removes the view of an earlier load so that only this one remains.
            container.removeAllViews();
            container.addView(adView);
        });
    }

    public static void openChromeCustomTab(Activity activity) {
        // Launches PROMO_URL with a default CustomTabsIntent; the tests check its VIEW action, its
        // URL and its session extra.
        new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(PROMO_URL));
    }

    public static void logException(String message, Exception e) {
        // Logs at warning level under the tag AdHelper, with the stack trace; the NativeAdValues
        // getters pass an empty message.
        Log.w("AdHelper", message, e);
    }

    public static void logRemoteCallFailure(String message, RemoteException e) {
        // Same log as logException, typed for the RemoteException that remote ad calls throw.
        Log.w("AdHelper", message, e);
    }
}
